/*
 * Exercises OcrActivity against local servers. It covers downloading language data, recognising
 * text in generated PNGs, translating and saving a scan, and two failure paths. Its static helpers
 * are also used by SettingsActivityTest and must be called in order: downloadAndStart before scan,
 * since scanning needs a running engine. Background work posts its results to the main looper, so
 * every wait goes through await.
 */
package com.teltator.italiandictionary.ui.characterocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AppUtils;
import app.database.OcrDbHelper;
import app.model.OcrItem;

import com.teltator.italiandictionary.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import localservers.LocalServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OcrActivityTest {
    private OcrActivity activity;

    /** Runs the main looper until done holds (background tasks post their results to it). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 50 ms, about 30 seconds of real time. Each round runs posted
        // main-looper work, then sleeps to let background threads progress.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One last drain and a hard assert, so a timeout fails the test instead of letting it
        // continue on a false condition.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** Taps a translate button while the translator can't be reached, until its dialog closes. */
    public static void translateUnreachable(View button) throws Exception {
        String host = System.getProperty("ocr.translate.host");
        // Port 1 on the loopback address is used as an unreachable translator. The previous value
        // is restored in finally, even when the click or the wait throws.
        System.setProperty("ocr.translate.host", "http://127.0.0.1:1");
        try {
            button.performClick();
            // The shared progress dialog closing is taken as the end of the failed translate
            // attempt.
            await(() -> !AppUtils.progressDialog.isShowing());
        } finally {
            System.setProperty("ocr.translate.host", host);
        }
    }

    /** A PNG with the given lines of text, as a picked and cropped image would be. */
    static Uri image(Context context, String... lines) throws Exception {
        // Headless mode lets AWT draw without a display.
        System.setProperty("java.awt.headless", "true");
        // Height grows 60 pixels per line: two lines give 640 by 180.
        BufferedImage image = new BufferedImage(640, 60 + 60 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 640, image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 44));
        // Baselines start at 75 and step by 60 (75, 135, …), so each line sits inside its 60-pixel
        // band.
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 20, 75 + 60 * i);
        g.dispose();
        // Always the same file name, so each call overwrites the previous image.
        File file = new File(context.getCacheDir(), "scan.png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** No data yet: the scan button offers the download, which fetches it and starts the engine. */
    static void downloadAndStart(OcrActivity activity) throws Exception {
        // With no language data present the scan button shows a download dialog; accepting it
        // starts the download.
        activity.findViewById(R.id.ocr_scan).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A non-null engine means the data arrived and the engine was started on it.
        await(() -> activity.ocrEngine != null);
    }

    /** Scans the image through the cropper, read in the language of the given dialog choice. */
    static String scan(OcrActivity activity, Uri image, int language) throws Exception {
        activity.findViewById(R.id.ocr_scan).performClick();
        // Scanning first starts CropImageActivity for a result; the assert checks that the
        // cropper, not a picker, was started.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Feeds the image back as the crop result without running the cropper.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(image));
        // language is a view id inside the activity's language dialog, such as R.id.lang_one or
        // R.id.lang_two.
        activity.languageDialog.findViewById(language).performClick();
        TextView text = activity.findViewById(R.id.ocr_text);
        // Recognition runs in the background; any non-empty text counts as done.
        await(() -> text.getText().length() > 0);
        return text.getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        // Servers start before the activity is built, so the first request finds them.
        LocalServers.start();
        activity = Robolectric.buildActivity(OcrActivity.class).setup().get();
    }

    @Test
    public void scanDownloadsDataRecognisesTranslatesAndSaves() throws Exception {
        File data = new File(activity.tessDataDir, "ita.traineddata");
        // The file must be absent at first, so the download path is what creates it.
        assertFalse(data.exists());
        downloadAndStart(activity);
        assertTrue(data.length() > 0);

        String text = scan(activity, image(activity, "Il gatto e la casa"), R.id.lang_one);
        // The recognised text is passed as the assert message, so a failure shows what was read.
        assertTrue(text, text.contains("gatto e la casa"));

        activity.findViewById(R.id.ocr_translate).performClick();
        // A saved translation finishes the activity, so finishing marks the end of the save.
        await(activity::isFinishing);
        List<OcrItem> saved = new OcrDbHelper(activity).loadOcrItems();
        assertEquals(1, saved.size());
        OcrItem item = saved.get(0);
        assertEquals("Italian", item.sourceLanguage);
        assertEquals("English", item.targetLanguage);
        assertTrue(item.sourceText.contains("gatto"));
        assertTrue(item.targetText, item.targetText.contains("cat and the house"));
        assertTrue(item.image.length > 0);
    }

    @Test
    public void englishDataDownloadsAndAnEnglishImageIsRecognised() throws Exception {
        // Setting the language to eng and calling readSettings makes the next download fetch
        // eng.traineddata without recreating the activity.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.key_language_for_tesseract), "eng").commit();
        activity.readSettings();
        downloadAndStart(activity);
        assertTrue(new File(activity.tessDataDir, "eng.traineddata").length() > 0);
        String text = scan(activity, image(activity, "The cat and the house"), R.id.lang_two);
        assertTrue(text, text.contains("cat and the house"));
    }

    @Test
    public void failedTranslationSavesNothingAndTheScreenStays() throws Exception {
        // The result text and a one-byte image are set directly, giving translate something to
        // save without a scan.
        activity.showResult("Il gatto");
        activity.byteArray1 = new byte[]{1};
        translateUnreachable(activity.findViewById(R.id.ocr_translate));
        assertTrue(new OcrDbHelper(activity).loadOcrItems().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreadableLanguageDataIsDeletedAndNoEngineStarts() throws Exception {
        File data = new File(activity.tessDataDir, "ita.traineddata");
        // An empty file stands in for corrupt data. The scan must delete it and leave the engine
        // null, without offering a download.
        assertTrue(data.createNewFile());
        activity.findViewById(R.id.ocr_scan).performClick();
        await(() -> !data.exists() && activity.ocrEngine == null);
        assertNull(activity.ocrEngine);
    }
}
