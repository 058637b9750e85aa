/*
 * Shows one saved OCR record passed in through Intent extras: its source language and text, its
 * target language and translated text, and a spinner of target languages. onCreate looks up the
 * views, tints and wires the copy, share and translate icons, selects the stored target language
 * in the spinner, and sets the shared AppUtils.languageCode from the source language. The options
 * menu item writes the current source text to a one-page PDF in a folder under Downloads.
 * onRequestPermissionsResult handles only permissionRequestCode; it shows a toast on a grant and
 * closes the screen otherwise.
 */
package com.teltator.italiandictionary.ui.characterocr.ocrsavedetailes;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.format.Time;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.TargetLanguageSelectedListener;

import com.teltator.italiandictionary.R;

import androidx.appcompat.app.AppCompatActivity;

import app.database.OcrDbHelper;

import app.translate.ActionClickListener;
import app.translate.WordClickListener;

import app.ads.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class OcrListDetailsActivity extends AppCompatActivity {
    public static final int CLASS_INIT = 0;

    /**
     * Matched against the request code in onRequestPermissionsResult; results for any other code
     * are ignored.
     */
    public final int permissionRequestCode = 101;
    public OcrDbHelper dbHelper;
    public String pendingText = "";
    /**
     * Filled from the "id" extra through String.valueOf, so a missing extra becomes the
     * four-letter text "null" rather than a null reference.
     */
    public String recordId = "";

    public Spinner languageSpinner;
    public EditText sourceEditText;
    public TextView targetTextView;
    /**
     * Kept in the same order as languageCodes, so one position picks the matching pair, e.g.
     * position 36 is "Italian" and "it".
     */
    public String[] languageNames;
    public String[] languageCodes;
    public TextView sourceLangLabel, sourceLangLabel1, targetLanguageTextView, targetLangLabel1;
    public int selectedPosition;

    public ImageView copySourceButton, shareSourceButton, copyTargetButton, shareTargetButton;
    public String sourceLanguageCode, targetLanguageCode;
    /** The target language chosen in the spinner, kept with the translation. */
    public String targetLanguage;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ocr_list_details);
        setTitle("Ocr Details");
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.ic_appbar_bg);
        Bitmap.createScaledBitmap(decodeResource, 140, 140, false);
        this.languageSpinner = (Spinner) findViewById(R.id.spinner2);
        this.languageNames = new String[]{"Afrikaans", "Albanian", "Armenian", "Arabic", "Amharic", "Azerbaijani", "Basque", "Bengali", "Belarusian", "Bosnian", "Bulgarian", "Catalan", "Chinese Simplified", "Chinese Traditional", "Croatian", "Czech", "Danish", "Dutch", "English", "Esperanto", "Estonian", "Filipino", "Finnish", "French", "Galician", "Georgian", "German", "Greek", "Gujarati", "Haitian Creole", "Hebrew", "Hindi", "Hungarian", "Icelandic", "Indonesian", "Irish", "Italian", "Japanese", "Kannada", "Korean", "Latin", "Latvian", "Lithuanian", "Macedonian", "Malay", "Maltese", "Malayalam", "Maori", "Marathi", "Mongolian", "Norwegian", "Nepali", "Persian", "Polish", "Portuguese", "Punjabi", "Romanian", "Russian", "Serbian", "Slovak", "Slovenian", "Spanish", "Swahili", "Swedish", "Tamil", "Telugu", "Thai", "Turkish", "Ukrainian", "Urdu", "Vietnamese", "Welsh", "Yiddish"};
        this.languageCodes = new String[]{"af", "sq", "hy", "ar", "am", "az", "eu", "bn", "be", "bs", "bg", "ca", "zh-CN", "zh-TW", "hr", "cs", "da", "nl", "en", "eo", "et", "tl", "fi", "fr", "gl", "ka", "de", "el", "gu", "ht", "iw", "hi", "hu", "is", "id", "ga", "it", "ja", "kn", "ko", "la", "lv", "lt", "mk", "ms", "mt", "ml", "mi", "mr", "mn", "no", "ne", "fa", "pl", "pt", "pa", "ro", "ru", "sr", "sk", "sl", "es", "sw", "sv", "ta", "te", "th", "tr", "uk", "ur", "vi", "cy", "yi"};
        Context applicationContext = getApplicationContext();
        this.dbHelper = new OcrDbHelper(applicationContext);
        String languageCode = AppUtils.languageCode;
        // Stored in a static AppUtils field, so the dialog from the most recently created screen
        // replaces any earlier one; it is only configured here, not shown, and back-press cannot
        // cancel it.
        AppUtils.progressDialog = new ProgressDialog(this);
        AppUtils.progressDialog.setMessage("Translating...");
        Dialog dialog = AppUtils.progressDialog;
        dialog.setCancelable(false);
        String[] names = this.languageNames;
        // Built from languageNames, so spinner positions are the same as the array indexes.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item, names);
        Spinner spinner = this.languageSpinner;
        spinner.setAdapter(arrayAdapter);

        View findViewById = findViewById(R.id.sourelan_text);
        this.sourceLangLabel = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.sourelan_text1);
        this.sourceLangLabel1 = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.source_text);
        this.sourceEditText = (EditText) findViewById3;
        View findViewById4 = findViewById(R.id.target_lan_text);
        this.targetLanguageTextView = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.target_lan_text2);
        this.targetLangLabel1 = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.target_text);
        this.targetTextView = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.copysource_img);
        this.copySourceButton = (ImageView) findViewById7;
        View findViewById8 = findViewById(R.id.share_source);
        this.shareSourceButton = (ImageView) findViewById8;
        View findViewById9 = findViewById(R.id.copy_target);
        this.copyTargetButton = (ImageView) findViewById9;
        View findViewById10 = findViewById(R.id.share_target);
        this.shareTargetButton = (ImageView) findViewById10;

        View findViewById11 = findViewById(R.id.translatorimageView);
        ((ImageView) findViewById11).setOnClickListener(new ActionClickListener(this, 0));

        ImageView imageView = this.copySourceButton;
        // All four action icons get the same fontcolor tint.
        imageView.setColorFilter(getResources().getColor(R.color.fontcolor));
        ImageView imageView2 = this.shareSourceButton;
        imageView2.setColorFilter(getResources().getColor(R.color.fontcolor));
        ImageView imageView3 = this.copyTargetButton;
        imageView3.setColorFilter(getResources().getColor(R.color.fontcolor));
        ImageView imageView4 = this.shareTargetButton;
        imageView4.setColorFilter(getResources().getColor(R.color.fontcolor));
        Intent intent = getIntent();
        this.recordId = String.valueOf(intent.getStringExtra("id"));
        String stringExtra = intent.getStringExtra("sourcelan");
        String stringExtra2 = intent.getStringExtra("sourcetext");
        String stringExtra3 = intent.getStringExtra("targetlan");
        String stringExtra4 = intent.getStringExtra("targettext");
        Spinner spinner2 = this.languageSpinner;
        String[] names2 = this.languageNames;
        // indexOf gives the position of the stored target name, e.g. "Italian" gives 36, and gives
        // -1 when the extra is missing or not in the list.
        spinner2.setSelection(ArraysKt.indexOf(names2, stringExtra3));
        TextView textView = this.sourceLangLabel;
        textView.setText(stringExtra);
        TextView textView2 = this.sourceLangLabel1;
        textView2.setText(stringExtra);
        getSourceEditText().setText(stringExtra2);
        // The source text is either English or Italian
        AppUtils.languageCode = (stringExtra != null && stringExtra.equals("English")) ? "en" : "it";
        TextView textView3 = this.targetLanguageTextView;
        textView3.setText(stringExtra3);
        TextView textView4 = this.targetLangLabel1;
        textView4.setText(stringExtra3);
        TextView textView5 = this.targetTextView;
        textView5.setText(stringExtra4);

        ImageView imageView5 = this.copySourceButton;
        // These listeners get the extra texts as read here, not the live contents of
        // sourceEditText or targetTextView.
        imageView5.setOnClickListener(new WordClickListener(this, 0, stringExtra2));
        ImageView imageView6 = this.copyTargetButton;
        imageView6.setOnClickListener(new WordClickListener(this, 1, stringExtra4));
        ImageView imageView7 = this.shareSourceButton;
        imageView7.setOnClickListener(new ActionClickListener(this, 1));
        ImageView imageView8 = this.shareTargetButton;
        imageView8.setOnClickListener(new ActionClickListener(this, 2));
        Spinner spinner3 = this.languageSpinner;
        spinner3.setOnItemSelectedListener(new TargetLanguageSelectedListener(3, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the shareButton item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            // Exports the source text as a PDF into the Downloads folder
            if (menuItem.getItemId() == R.id.shareButton) {
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File file = new File(externalStoragePublicDirectory, "ItalianDictionaryOcr");
                // mkdir creates only the last folder, so the public Downloads directory must
                // already exist for this to succeed.
                if (!file.exists()) {
                    if (!file.mkdir()) {
                        Log.d("Alex", "Not Created");
                        file = null;
                        // Without the folder there is nowhere to write the PDF.
                        Toast.makeText(getApplicationContext(), "Fail to generate PDF file..", 0).show();
                        return super.onOptionsItemSelected(menuItem);
                    } else {
                        Log.d("Alex", "Created " + file.getAbsolutePath());
                        StringBuilder sb = new StringBuilder();
                        sb.append("Created ");
                        sb.append(file);
                        Log.d("Alex", sb.toString());
                    }
                }
                Time time = new Time();
                time.setToNow();
                int minute = time.minute;
                int yearDay = time.yearDay;
                int year = time.year;
                String text = getSourceEditText().getText().toString();
                // Minute, zero-based day of year and year are joined with no separators, e.g.
                // minute 5 and day 40 give "OCR-540" followed by the year digits; different times
                // can therefore give the same name.
                String fileName = "OCR-" + minute + yearDay + year;
                File file2 = new File(file, Intrinsics.stringPlus(fileName, ".pdf"));
                Log.d("Alex", "Love " + file);
                // createNewFile returns false without error if the file already exists, and the
                // stream below then truncates that file and writes over it.
                file2.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                PdfDocument pdfDocument = new PdfDocument();
                // 595 by 842 points is the A4 page size, and this is page number 1.
                PdfDocument.PageInfo create = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
                PdfDocument.Page startPage = pdfDocument.startPage(create);
                Canvas canvas = startPage.getCanvas();
                TextPaint textPaint = new TextPaint();
                // The width is 100 less than the page, matching the 50-point translate applied on
                // each side; line spacing uses multiplier 1.0 with no extra space and no padding.
                Layout layout = new StaticLayout(text, textPaint, canvas.getWidth() - 100, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                // save and restore limit the translate to the text drawing.
                canvas.save();
                // Draw the text with a 50 point margin
                float margin = 50;
                canvas.translate(margin, margin);
                layout.draw(canvas);
                canvas.restore();
                // The page must be finished before writeTo, which rejects a document that still
                // has an open page.
                pdfDocument.finishPage(startPage);
                try {
                    pdfDocument.writeTo(fileOutputStream);
                    // The long toast shows the full path of the written file.
                    Toast.makeText(getApplicationContext(), String.valueOf(file2), 1).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Fail to generate PDF file..", 0).show();
                }
                // Releases the document and the file whether or not writing succeeded.
                pdfDocument.close();
                fileOutputStream.close();
            }
            return super.onOptionsItemSelected(menuItem);
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement is never reached. It lets IOException
            // from createNewFile, the stream or close leave this method unchanged even though it
            // is not declared.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check keeps the index reads below from running on an empty result array. A
        // grant needs the first and second results both equal to PackageManager.PERMISSION_GRANTED
        // (0), and anything else shows a toast and closes the screen.
        if (requestCode == this.permissionRequestCode && (!(grantResults.length == 0))) {
            if (grantResults[0] == 0 && grantResults[1] == 0) {
                Toast.makeText(this, "Permission Granted..", 0).show();
                return;
            } else {
                Toast.makeText(this, "Permission Denied..", 0).show();
                finish();
                return;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final EditText getSourceEditText() {
        // Read by the PDF export so the file holds the text as currently edited.
        return this.sourceEditText;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Java erases T, so this cast is not checked at run time and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
