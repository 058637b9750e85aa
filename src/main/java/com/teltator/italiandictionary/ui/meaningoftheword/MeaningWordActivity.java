/*
 * Shows one dictionary entry: it calls DictionaryDatabase.incrementHistory and queryById with
 * AppUtils.selectedLanguage, shows the row's word, and decrypts its Base64 meaning with the key
 * stored under "KEY" in "MyPrefs". The fifth column sets the favourite state and the heart
 * drawable. The favourite, share and two speak controls each get a WordActionListener holding this
 * activity, with codes 0 to 3. TextToSpeech is created with this activity as its init listener, so
 * onInit validates the language and speakText uses that engine. onDestroy stops the engine and
 * closes the cursor.
 */
package com.teltator.italiandictionary.ui.meaningoftheword;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.teltator.italiandictionary.R;

import app.ads.AppUtils;

import callbacks.InitializationListener;

import app.database.DictionaryDatabase;

import dynamite.DynamiteSelector;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import talrilia.RemoveWordListener;
import talrilia.WordActionListener;

public final class MeaningWordActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    public static final int defaultValue = 0;
    public final String logTag = "MeaningOfWord";
    public Cursor cursor;
    public TextToSpeech textToSpeech;
    public TextView wordView;
    public TextView meaningView;
    public LinearLayout shareLayout;
    public ImageView speakIcon;
    public LinearLayout speakLayout;
    public ImageButton favButton;
    public SharedPreferences preferences;
    /**
     * This is true for any fifth-column value other than "0", including null.
     */
    public boolean isFavorite;
    /**
     * onCreate replaces this with the stored "KEY" value, and it keeps this default when no value
     * is stored.
     */
    public String encryptionKey = "";

    @Override
    public final void onCreate(Bundle bundle) {
        String Tag = logTag;
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_meaning_word);

        // All setup shares one try block. The first exception skips every later step, including
        // the listeners, so the screen is closed.
        try {
            String title = "Meaning Of Word";
            this.setTitle(title);
            MobileAds.initialize(this, new InitializationListener(8));
            AdView adView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = (new AdRequest.Builder()).build();
            adView.loadAd(adRequest);
            // The flag is cleared before loading, so only one interstitial load starts until
            // something sets it again.
            if (AppUtils.ready) {
                AppUtils.ready = false;
                AppUtils.loadInterstitialAd(this);
            }

            wordView = findViewById(R.id.tv_Meaning_Display_Word);
            meaningView = findViewById(R.id.tv_Meaning_Display_Mean);
            shareLayout = findViewById(R.id.iv_Share);
            speakIcon = findViewById(R.id.iv_Meaning_Speak);
            speakLayout = findViewById(R.id.txtspeech);
            favButton = findViewById(R.id.imageButtonAddFav);

            // The engine initializes asynchronously and reports its status later through onInit.
            textToSpeech = new TextToSpeech(this, this);
            // If getStore returns null this throws, and the outer catch closes the screen.
            Objects.requireNonNull(DynamiteSelector.getStore());
            DictionaryDatabase.incrementHistory(AppUtils.selectedLanguage);
            Objects.requireNonNull(DynamiteSelector.getStore());
            // The cursor is kept in a field so onDestroy can close it.
            cursor = DictionaryDatabase.queryById(AppUtils.selectedLanguage);
            preferences = this.getSharedPreferences("MyPrefs", 0);

            Cursor cursor = this.cursor;
            // The result of moveToFirst is ignored. On an empty result the getString calls below
            // throw, and the screen closes.
            cursor.moveToFirst();

            // A missing font asset throws here and also closes the screen.
            Typeface meaning = Typeface.createFromAsset(this.getAssets(), "fonts/CerebriSansPro-Regular.otf");
            TextView meaing = this.meaningView;

            meaing.setTypeface(meaning);
            encryptionKey = this.preferences.getString("KEY", encryptionKey);
            TextView word = this.wordView;

            word.setText(this.cursor.getString(1).trim());
            TextView meaning1 = this.meaningView;


            // The text is trimmed so surrounding whitespace does not reach the Base64 decoder.
            String meaningText = this.cursor.getString(2).trim();
            String decryptedText = null;

            // The stored meaning is Base64 text encrypted with the saved preference key
            try {
                // The key bytes are the UTF-8 encoding of the stored string. AES accepts only 16,
                // 24 or 32 bytes, and any other length makes init throw.
                Key specKey = new SecretKeySpec(encryptionKey.getBytes(StandardCharsets.UTF_8), "AES");
                Cipher secretKeySpec = Cipher.getInstance("AES/ECB/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE.
                secretKeySpec.init(2, specKey);
                // doFinal strips the PKCS5 padding; bad Base64 or bad padding throws into the
                // catch below.
                decryptedText = new String(secretKeySpec.doFinal(Base64.decode(meaningText, Base64.DEFAULT)), StandardCharsets.UTF_8);
            } catch (Exception decryptError) {
                String log = decryptError.toString();
                System.out.println(log);
                decryptedText = "";
            }
            // A failed decryption leaves the meaning empty; the favourite state and the click
            // listeners below are still set.
            Objects.requireNonNull(decryptedText);
            meaning1.setText(decryptedText);

            String cols1 = this.cursor.getColumnName(0);
            String cols2 = this.cursor.getColumnName(1);
            String cols3 = this.cursor.getColumnName(2);
            String cols4 = this.cursor.getColumnName(3);
            String cols5 = this.cursor.getColumnName(4);
            Log.e(Tag, cols1 + cols2 + cols3 + cols4 + cols5);
            // getString(4) needs at least five columns; a narrower row throws and closes the
            // screen.
            isFavorite = !Objects.equals(this.cursor.getString(4), "0");
            Log.e(Tag, " fav is : " + isFavorite);

            boolean fav = isFavorite;
            ImageButton fav1 = this.favButton;
            // ic_like_detail marks a favourite, and ic_like marks any other entry.
            fav1.setBackgroundResource(fav ? R.drawable.ic_like_detail : R.drawable.ic_like);


            favButton.setOnClickListener(new WordActionListener(this, 0));
            shareLayout.setOnClickListener(new WordActionListener(this, 1));
            speakIcon.setOnClickListener(new WordActionListener(this, 2));
            speakLayout.setOnClickListener(new WordActionListener(this, 3));


            ActionBar actionBar = this.getSupportActionBar();

            // The action bar is null when the theme provides none, so the up arrow is then
            // skipped.
            if (actionBar != null) {
                ActionBar supportActionBar = this.getSupportActionBar();
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }

            View addToFav = this.findViewById(R.id.tv_Add_to_Fav);
            addToFav.setOnClickListener(new RemoveWordListener());
        } catch (Exception exception) {
            exception.printStackTrace();
            // After finish, onDestroy still runs and releases whatever was created before the
            // failure.
            finish();
        }

    }

    /**
     * Stop and shut down the engine so its service binding is released with the activity, and
     * close the entry's cursor.
     */
    @Override public final void onDestroy() {
        // These are null when onCreate failed before creating them, hence the checks.
        if (this.textToSpeech != null) {
            this.textToSpeech.stop();
            this.textToSpeech.shutdown();}
        if (this.cursor != null) {
            this.cursor.close();
        }

        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        String message;
        // 0 is TextToSpeech.SUCCESS, and -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED;
        // any other language result returns without logging.
        if (status == 0) {
            int languageResult = this.textToSpeech.setLanguage(Locale.getDefault());
            if (languageResult != -2 && languageResult != -1) {
                return;
            }

            message = "This Language is not supported";
        } else {
            message = "Initilization Failed!";
        }
        Log.e("TTS", message);}

    public final void speakText(String text) {
        String message = "String value:- " + text;
        System.out.println(message);
        message = "String value from text view:- " + text;
        System.out.println(message);
        // A pitch of 0.6 is lower than the normal 1.0. Queue mode 0 is QUEUE_FLUSH, so new text
        // replaces anything still being spoken.
        this.textToSpeech.setPitch(0.6F);
        this.textToSpeech.speak(text, 0, null, null);
    }

}
