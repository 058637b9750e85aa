/*
 * Click handler whose action, fixed at construction, picks one of four behaviours on the given
 * MeaningWordActivity. Action 0 toggles the favourite state of the row for
 * AppUtils.selectedLanguage and updates the like button. Action 1 shares the current word and its
 * decrypted meaning through a chooser, action 2 speaks the word view text, and any other action
 * speaks the meaning view text. Each branch reads activity fields that must be set before the
 * click.
 */
package talrilia;

import android.content.Intent;
import android.database.Cursor;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.ads.AppUtils;
import app.database.DictionaryDatabase;

import com.teltator.italiandictionary.R;
import com.teltator.italiandictionary.ui.meaningoftheword.MeaningWordActivity;

import dynamite.DynamiteSelector;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import util.Checks;

public final class WordActionListener implements View.OnClickListener {
    public final int action;
    public final MeaningWordActivity activity;

    public WordActionListener(MeaningWordActivity meaningWordActivity, int i) {
        this.action = i;
        this.activity = meaningWordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MeaningWordActivity meaningWordActivity = this.activity;
        switch (i) {
            case 0:
                int defaultValue0 = MeaningWordActivity.defaultValue;
                Checks.checkNotNullParameter("this$0", meaningWordActivity);
                // getStore runs before each static DictionaryDatabase call so that the shared
                // database is created on first use; the returned instance itself is not used.
                Checks.checkNotNull(DynamiteSelector.getStore());
                // When column 4 of the row equals "0", the row goes to setFavorite and isFavorite
                // becomes true; any other value clears both, so repeated clicks alternate between
                // the two states.
                if (Checks.areEqual(DictionaryDatabase.queryById(AppUtils.selectedLanguage).getString(4), "0")) {
                    Checks.checkNotNull(DynamiteSelector.getStore());
                    DictionaryDatabase.setFavorite(AppUtils.selectedLanguage);
                    meaningWordActivity.isFavorite = true;
                } else {
                    meaningWordActivity.isFavorite = false;
                    Checks.checkNotNull(DynamiteSelector.getStore());
                    DictionaryDatabase.clearFavorite(AppUtils.selectedLanguage);
                    Log.d("Key : ", "Word Zero : " + AppUtils.selectedLanguage);
                }
                boolean favorite = meaningWordActivity.isFavorite;
                View favButton = meaningWordActivity.favButton;
                Checks.checkNotNull(favButton);
                // The drawable follows isFavorite as set above, not a fresh read of the row.
                favButton.setBackgroundResource(favorite ? R.drawable.ic_like_detail : R.drawable.ic_like);
                return;
            case 1:
                int defaultValue1 = MeaningWordActivity.defaultValue;
                Checks.checkNotNullParameter("this$0", meaningWordActivity);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/html");
                StringBuilder sb = new StringBuilder("Word :- ");
                Cursor cursor = meaningWordActivity.cursor;
                Checks.checkNotNull(cursor);
                String string = cursor.getString(1);
                Checks.checkExpressionValueIsNotNull("getString(...)", string);
                // Trim leading and trailing characters up to and including the space
                int length = string.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= length) {
                    // A character counts as blank when compare against 32 is not positive, so
                    // control characters are trimmed too. Example: for "  cat \n", start moves to
                    // 2 and length falls from 6 to 4, giving "cat"; an all-blank string ends with
                    // start one past length and yields an empty word.
                    boolean isSpace = Checks.compare(string.charAt(!startFound ? start : length), 32) <= 0;
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isSpace) {
                            break;
                        }
                        length--;
                    }
                }
                sb.append(string.subSequence(start, length + 1).toString()).append("\n Meaning Of Word:- ");
                Cursor cursor2 = meaningWordActivity.cursor;
                Checks.checkNotNull(cursor2);
                String string2 = cursor2.getString(2);
                Checks.checkExpressionValueIsNotNull("getString(...)", string2);
                // Same trim for the meaning column, whose Base64 text is decrypted below.
                int length2 = string2.length() - 1;
                int start2 = 0;
                boolean startFound2 = false;
                while (start2 <= length2) {
                    boolean isSpace2 = Checks.compare(string2.charAt(!startFound2 ? start2 : length2), 32) <= 0;
                    if (!startFound2) {
                        if (!isSpace2) {
                            startFound2 = true;
                        } else {
                            start2++;
                        }
                    } else {
                        if (!isSpace2) {
                            break;
                        }
                        length2--;
                    }
                }
                String encodedMeaning = string2.subSequence(start2, length2 + 1).toString();
                String key = meaningWordActivity.encryptionKey;
                byte[] decrypted = null;
                try {
                    Checks.checkNotNull(key);
                    // The key string's UTF-8 bytes form the AES key directly, so their count must
                    // be a valid AES key size, or init throws and the catch applies.
                    byte[] bytes = key.getBytes(kotlin.text.Charsets.UTF_8);
                    Checks.checkExpressionValueIsNotNull("this as java.lang.String).getBytes(charset)", bytes);
                    SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    // Mode 2 is Cipher.DECRYPT_MODE; with ECB and PKCS5 padding each 16-byte block
                    // is decrypted on its own, and doFinal strips the padding.
                    cipher.init(2, secretKeySpec);
                    // Flag 0 is Base64.DEFAULT; malformed Base64, a wrong key or bad padding all
                    // land in the catch.
                    decrypted = cipher.doFinal(Base64.decode(encodedMeaning, 0));
                } catch (Exception e) {
                    // On any failure the meaning is shared empty.
                    System.out.println(e.toString());
                    decrypted = new byte[0];
                }
                Checks.checkNotNull(decrypted);
                Charset charset = kotlin.text.Charsets.UTF_8;
                // The shared text is "Word :- ", the trimmed word, "\n Meaning Of Word:- " and the
                // meaning decoded as UTF-8.
                intent.putExtra("android.intent.extra.TEXT", sb.append(new String(decrypted, charset)).toString());
                meaningWordActivity.startActivity(Intent.createChooser(intent, "Share using"));
                return;
            case 2:
                int defaultValue2 = MeaningWordActivity.defaultValue;
                Checks.checkNotNullParameter("this$0", meaningWordActivity);
                TextView textView = meaningWordActivity.wordView;
                Checks.checkNotNull(textView);
                // speakText gets the view's current text, not the cursor value.
                meaningWordActivity.speakText(textView.getText().toString());
                return;
            default:
                int defaultValue3 = MeaningWordActivity.defaultValue;
                Checks.checkNotNullParameter("this$0", meaningWordActivity);
                TextView textView2 = meaningWordActivity.meaningView;
                Checks.checkNotNull(textView2);
                // Any action other than 0, 1 or 2 ends here and speaks the meaning view.
                meaningWordActivity.speakText(textView2.getText().toString());
                return;
        }
    }
}
