/*
 * Drives recognition of an image. readSettings fixes the data variant, page segmentation mode and
 * language string. startOcr checks that each language's .traineddata file exists; when one is
 * missing it asks to download and parks the image in pendingUri, which onDownloadFinished resumes.
 * initOcr starts the engine on a TessInitThread and, given an image, waits for it before recognise
 * reads the bytes, shows the bitmap and runs OcrTask kind 0. translate runs OcrTask kind 1 on the
 * shown text.
 */
package com.teltator.italiandictionary.ui.characterocr;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ValuePair;

import com.googlecode.tesseract.android.TessBaseAPI;
import com.teltator.italiandictionary.R;

import app.ads.AppUtils;
import app.database.OcrDbHelper;
import app.dictionary.search.SearchDialog;
import app.history.ImageLanguageClickListener;
import app.history.LanguageDownloadTask;
import app.history.OcrDialogClickListener;
import app.history.OcrTask;
import app.history.OcrToolbarClickListener;
import app.history.TessInitThread;

import data.ErrorReporter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import ocr.OcrEngine;

import views.ProgressView;

/**
 * The scan screen: the scan button fetches the language data when missing, starts the engine, then
 * opens the cropper; the cropped image is recognised in the chosen language, and the text can be
 * translated and saved to ocr_store.
 */
public class OcrActivity extends AppCompatActivity {
    /** Set to run the next recognition on the image as it is, without the grayscale preference. */
    public static boolean skipGrayscale;

    /**
     * Null means no engine for the current language. startOcr then starts one, and initOcr
     * recognises only if this is non-null once the init thread has finished.
     */
    public OcrEngine ocrEngine;
    /** Data variant: "best", "standard" or otherwise fast. */
    public String selectedLanguage;
    /** Tesseract language(s), e.g. "ita" or "ita+eng". */
    public String ocrLanguage;
    /**
     * Parsed from a string preference with default "3". A stored value that is not a number makes
     * readSettings throw NumberFormatException.
     */
    public int pageSegMode;
    /** The folder holding the .traineddata files; the engine is given its parent. */
    public File ocrFolder;
    /**
     * Resolves to files dir/tesseract/tessdata; the availability checks look here for each code's
     * .traineddata file.
     */
    public File tessDataDir;
    public ErrorReporter errorReporter;
    public ProgressDialog progressDialog;
    public LanguageDownloadTask languageDownloadTask;
    public ProgressView progressView;
    public ImageView imageView;
    public TextView resultText;
    public View translateButton;
    public Bitmap lastBitmap;
    public String sourceLanguageCode, targetLanguageCode, sourceLanguage, targetLanguage;
    public String sourceText = "";
    public String translatedText = "";
    public byte[] byteArray1;
    public OcrDbHelper ocrDatabase;
    /**
     * Set by chooseLanguage; startOcr and the "more" button dismiss it.
     */
    public AlertDialog languageDialog;
    /** The image waiting for its language data or engine. */
    public Uri pendingUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr);
        errorReporter = new ErrorReporter(this);
        // mkdirs creates both the tesseract and tessdata levels when they are missing.
        tessDataDir = new File(getFilesDir(), "tesseract/tessdata");
        tessDataDir.mkdirs();
        ocrFolder = tessDataDir;
        ocrDatabase = new OcrDbHelper(this);
        imageView = findViewById(R.id.ocr_image);
        progressView = findViewById(R.id.ocr_progress);
        resultText = findViewById(R.id.ocr_text);
        translateButton = findViewById(R.id.ocr_translate);
        // OcrToolbarClickListener gets kind 0 for the settings button and 1 for scan.
        findViewById(R.id.ocr_settings).setOnClickListener(new OcrToolbarClickListener(this, 0));
        findViewById(R.id.ocr_scan).setOnClickListener(new OcrToolbarClickListener(this, 1));
        translateButton.setOnClickListener(v -> translate());
        // readSettings also sets the translation language pair through setLanguages.
        readSettings();
    }

    public void readSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        selectedLanguage = prefs.getString(getString(R.string.key_tess_training_data_source), "best");
        pageSegMode = Integer.parseInt(prefs.getString(getString(R.string.key_page_seg_mode), "3"));
        if (prefs.getBoolean(getString(R.string.key_enable_multiple_lang), false)) {
            // The chosen set is copied into a TreeSet so the codes are joined in sorted order,
            // e.g. {ita, eng} becomes "eng+ita". The default set holds only ita.
            ocrLanguage = TextUtils.join("+", new TreeSet<>(prefs.getStringSet(
                    getString(R.string.key_language_for_tesseract_multi), new TreeSet<>(Arrays.asList("ita")))));
        } else {
            ocrLanguage = prefs.getString(getString(R.string.key_language_for_tesseract), "ita");
        }
        setLanguages();
    }

    /** Italian text translates to English, anything else to Italian. */
    private void setLanguages() {
        // Only the prefix counts: "ita+eng" is Italian but "eng+ita" is English. The sorted join
        // in readSettings therefore turns a multi-language choice of ita and eng into English to
        // Italian.
        boolean italian = ocrLanguage.startsWith("ita");
        sourceLanguageCode = italian ? "it" : "en";
        targetLanguageCode = italian ? "en" : "it";
        sourceLanguage = italian ? "Italian" : "English";
        targetLanguage = italian ? "English" : "Italian";
    }

    public boolean isLanguageDownloaded(String variant, String languageCode) {
        // A language counts as downloaded when its code plus .traineddata exists in tessDataDir.
        return new File(tessDataDir, languageCode + ".traineddata").exists();
    }

    public boolean isLanguageReady(String variant, String languages) {
        // Splits on a literal '+', so "ita+eng" needs both ita.traineddata and eng.traineddata; if
        // either is missing the result is false.
        for (String code : languages.split("\\+")) {
            if (!isLanguageDownloaded(variant, code)) return false;
        }
        return true;
    }

    /** Asks to download the missing language data; "Download" runs the LanguageDownloadTask. */
    public void requestLanguage(String variant, String languages) {
        // Both buttons get an OcrDialogClickListener carrying the variant and languages: kind 0
        // for Download and 1 for Cancel.
        new AlertDialog.Builder(this)
                .setTitle(R.string.download_title)
                .setMessage(getString(R.string.download_message, languages))
                .setPositiveButton(R.string.download, new OcrDialogClickListener(this, variant, languages, 0))
                .setNegativeButton(android.R.string.cancel, new OcrDialogClickListener(this, variant, languages, 1))
                .show();
    }

    /** Starts the engine for ocrLanguage; with an image, waits for it and recognises the image. */
    public void initOcr(Uri imageUri) {
        // The engine is given the tesseract folder, the parent of tessdata, as its data path.
        TessInitThread thread = new TessInitThread(this, tessDataDir.getParentFile());
        thread.start();
        // With no image, the thread runs on its own and this returns at once.
        if (imageUri == null) return;
        try {
            // join blocks the caller until initialisation ends, so the check below sees the engine
            // the thread left.
            thread.join();
        } catch (InterruptedException e) {
            errorReporter.report(e);
            return;
        }
        // If initialisation left ocrEngine null, no recognition runs.
        if (ocrEngine != null) recognise(imageUri);
    }

    public void onDownloadFinished(Object unused) {
        if (isLanguageReady(selectedLanguage, ocrLanguage)) {
            Uri uri = pendingUri;
            // Cleared before initOcr, so a later download does not replay the same image. A null
            // pendingUri just starts the engine.
            pendingUri = null;
            initOcr(uri);
        } else {
            // Shown when the file check still fails after the download.
            Toast.makeText(this, R.string.download_failed, Toast.LENGTH_LONG).show();
        }
    }

    /** Recognises the image in the given language, fetching its data or starting its engine first. */
    public void startOcr(Uri imageUri, String language) {
        if (languageDialog != null) languageDialog.dismiss();
        // A new engine is needed when none exists or the language changes, e.g. from "ita" to
        // "ita+eng".
        if (ocrEngine == null || !language.equals(ocrLanguage)) {
            // Changed before the data check, so onDownloadFinished tests and loads the new
            // language.
            ocrLanguage = language;
            setLanguages();
            if (!isLanguageReady(selectedLanguage, language)) {
                pendingUri = imageUri;
                requestLanguage(selectedLanguage, language);
                return;
            }
            initOcr(imageUri);
            return;
        }
        // Same language and a live engine: recognise straight away.
        recognise(imageUri);
    }

    private void recognise(Uri imageUri) {
        // The stream is closed by try-with-resources. Any IO or runtime failure is reported and
        // stops the scan before a bitmap is shown.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            byteArray1 = in.readAllBytes();
        } catch (IOException | RuntimeException e) {
            errorReporter.report(e);
            return;
        }
        // The whole file is decoded at full size.
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray1, 0, byteArray1.length);
        imageView.setImageBitmap(bitmap);
        new OcrTask(this, 0).execute(new Bitmap[]{bitmap});
    }

    public void onOcrCompleted(TessBaseAPI.ProgressValues values) {
        // runOnUiThread posts the update when called from another thread and runs it at once on
        // the UI thread.
        runOnUiThread(() -> progressView.setProgress(values.getPercent()));
    }

    public void showResult(String text) {
        sourceText = text;
        // translate rereads this TextView rather than sourceText.
        resultText.setText(text);
        // The translate button appears only once a result has been shown.
        translateButton.setVisibility(View.VISIBLE);
    }

    public Bitmap loadLastBitmap() {
        // decodeFile returns null when last_file.jpeg is missing or cannot be decoded.
        return BitmapFactory.decodeFile(new File(getFilesDir(), "last_file.jpeg").getPath());
    }

    /** Translates the shown text and saves the scan. */
    public void translate() {
        sourceText = resultText.getText().toString();
        // The dialog is stored in the static AppUtils.progressDialog and is not shown by this
        // method.
        AppUtils.progressDialog = new ProgressDialog(this);
        AppUtils.progressDialog.setMessage(getString(R.string.translating));
        new OcrTask(this, 1).execute(new String[]{sourceText});
    }

    /** Three quick choices, or every language through the searchable list. */
    private void chooseLanguage(Uri imageUri) {
        View view = getLayoutInflater().inflate(R.layout.ocr_language_dialog, null);
        // languages[i] pairs with ids[i]: lang_one is ita, lang_two eng and lang_three ita+eng.
        // Each listener gets index i to pick its entry.
        String[] languages = {"ita", "eng", "ita+eng"};
        int[] ids = {R.id.lang_one, R.id.lang_two, R.id.lang_three};
        for (int i = 0; i < ids.length; i++) {
            view.findViewById(ids[i]).setOnClickListener(new ImageLanguageClickListener(this, languages, imageUri, i));
        }
        // Closes this dialog and opens a SearchDialog over the full key_ocr_engine_language array.
        // ValuePair(this, imageUri) carries the activity and the image it continues with.
        view.findViewById(R.id.lang_more).setOnClickListener(v -> {
            languageDialog.dismiss();
            SearchDialog dialog = new SearchDialog(this, new ArrayList<>(Arrays.asList(
                    getResources().getStringArray(R.array.key_ocr_engine_language))), getString(R.string.choose_language));
            dialog.ocrArgs = new ValuePair(this, imageUri);
            dialog.show();
        });
        // show() returns the dialog; it is kept so startOcr and the more button can dismiss it.
        languageDialog = new AlertDialog.Builder(this).setTitle(R.string.choose_language).setView(view).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 797 rereads the settings. The engine starts now if all data is present;
        // otherwise it is dropped, so the next startOcr asks for the download.
        if (requestCode == 797) {
            readSettings();
            if (isLanguageReady(selectedLanguage, ocrLanguage)) initOcr(null);
            else ocrEngine = null;
        } else if (requestCode == 203 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            chooseLanguage(data.getData());
        }
    }
}
