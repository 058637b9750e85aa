/*
 * Exercises the saved-OCR details screen against a row that setUp writes itself. setUp starts the
 * local servers, inserts one ocr_store row with an empty target text, and launches the activity
 * with extras that mirror that row, including its database id as a string. The tests tap the
 * translate icon and wait for the target view to fill, then check what was written back to the
 * row. They also check the clipboard and share output, a translation that can't reach its server,
 * and a PDF export whose folder can't be created. The await and translateUnreachable helpers are
 * shared with the OCR activity test.
 */
package com.teltator.italiandictionary.ui.characterocr.ocrsavedetailes;

import static com.teltator.italiandictionary.ui.characterocr.OcrActivityTest.await;
import static com.teltator.italiandictionary.ui.characterocr.OcrActivityTest.translateUnreachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import app.database.OcrDbHelper;
import app.model.OcrItem;

import com.teltator.italiandictionary.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import localservers.LocalServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OcrListDetailsActivityTest {
    private OcrListDetailsActivity activity;
    private TextView target;

    @Before
    public void setUp() throws Exception {
        // The servers are started before the activity launches, so a translate tap has something
        // to reach.
        LocalServers.start();
        ContentValues row = new ContentValues();
        row.put("source_language", "Italian");
        row.put("sourcetext", "Il gatto");
        row.put("target_language", "English");
        row.put("targettext", "");
        row.put("image", new byte[]{1});
        row.put("datetime", "2026-01-02 10:00:00");
        // The id that insert returns is passed on as the "id" extra, so the activity updates this
        // row. setUp inserts only this one row, so each test reads it back as the first loaded
        // item.
        long id = new OcrDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("ocr_store", null, row);
        // The target text starts empty in both the row and the extras, so a non-empty target view
        // means a translation has arrived.
        Intent intent = new Intent().putExtra("id", String.valueOf(id)).putExtra("sourcelan", "Italian")
                .putExtra("sourcetext", "Il gatto").putExtra("targetlan", "English").putExtra("targettext", "");
        activity = Robolectric.buildActivity(OcrListDetailsActivity.class, intent).setup().get();
        target = activity.findViewById(R.id.target_text);
    }

    @Test
    public void translatesUpdatesTheRowCopiesShares() throws Exception {
        activity.findViewById(R.id.translatorimageView).performClick();
        // The translated text ends with a newline, and the same string is stored in the row's
        // targetText.
        await(() -> target.getText().length() > 0);
        assertEquals("The cat\n", target.getText().toString());
        OcrItem row = (OcrItem) new OcrDbHelper(activity).loadOcrItems().get(0);
        assertEquals("The cat\n", row.targetText);
        assertEquals("English", row.targetLanguage);

        activity.findViewById(R.id.copysource_img).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the copy icon on the source side puts the untranslated source text on the
        // clipboard.
        assertEquals("Il gatto", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.share_target).performClick();
        // The share tap starts a chooser, and the real share intent is wrapped in it under
        // EXTRA_INTENT. Its text has the newline before the translation rather than after it.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\nThe cat", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aTargetTheTranslatorLacksKeepsTheWords() throws Exception {
        // Idling the main looper after setSelection lets the spinner's selection listener run
        // before the translate tap.
        activity.languageSpinner.setSelection(Arrays.asList(activity.languageNames).indexOf("Spanish"));
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.translatorimageView).performClick();
        await(() -> target.getText().length() > 0);
        OcrItem row = (OcrItem) new OcrDbHelper(activity).loadOcrItems().get(0);
        // The source words come back unchanged with a trailing newline, and the row still records
        // Spanish as its target language.
        assertEquals("Il gatto\n", row.targetText);
        assertEquals("Spanish", row.targetLanguage);
    }

    @Test
    public void failedTranslationLeavesTheTargetEmptyAndIsNotSaved() throws Exception {
        // translateUnreachable taps the icon while the translator can't be reached. Exactly one
        // toast follows, and it is not the save confirmation, so nothing was stored.
        translateUnreachable(activity.findViewById(R.id.translatorimageView));
        assertEquals("", target.getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNotEquals("Successfully saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportWithoutItsFolderFailsAndTheScreenStays() throws Exception {
        // The export folder is looked up under the public Downloads directory.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // a link to nowhere where the folder would be: it doesn't exist, and it can't be made
        Files.createSymbolicLink(new File(downloads, "ItalianDictionaryOcr").toPath(), Paths.get("missing"));
        // The share menu item runs the export. With the folder blocked, it shows the PDF error
        // toast, and the activity must not finish.
        shadowOf(activity).clickMenuItem(R.id.shareButton);
        assertEquals("Fail to generate PDF file..", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
