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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** A PNG with Italian words, as a picked and cropped image would be. */
    static Uri italianImage(Context context) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(640, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 640, 120);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 44));
        g.drawString("Il gatto e la casa", 20, 75);
        g.dispose();
        File file = new File(context.getCacheDir(), "scan.png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    @Before
    public void setUp() throws Exception {
        LocalServers.start();
        activity = Robolectric.buildActivity(OcrActivity.class).setup().get();
    }

    @Test
    public void scanDownloadsDataRecognisesTranslatesAndSaves() throws Exception {
        File data = new File(activity.tessDataDir, "ita.traineddata");
        assertFalse(data.exists());
        // no Italian data yet: the scan button offers the download
        activity.findViewById(R.id.ocr_scan).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> activity.ocrEngine != null);
        assertTrue(data.length() > 0);

        activity.findViewById(R.id.ocr_scan).performClick();
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(italianImage(activity)));
        activity.languageDialog.findViewById(R.id.lang_one).performClick();
        TextView text = activity.findViewById(R.id.ocr_text);
        await(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString(), text.getText().toString().contains("gatto e la casa"));

        activity.findViewById(R.id.ocr_translate).performClick();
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
    public void unreadableLanguageDataIsDeletedAndNoEngineStarts() throws Exception {
        File data = new File(activity.tessDataDir, "ita.traineddata");
        assertTrue(data.createNewFile());
        activity.findViewById(R.id.ocr_scan).performClick();
        await(() -> !data.exists() && activity.ocrEngine == null);
        assertNull(activity.ocrEngine);
    }
}
