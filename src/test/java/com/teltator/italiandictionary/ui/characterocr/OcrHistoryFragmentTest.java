/*
 * Hosts OcrHistoryFragment in a plain AppCompatActivity over the ocr_store table. With one row
 * inserted directly, it checks that the list shows it, that tapping opens the details screen with
 * the row's values, and that confirmed deletion empties the table and brings back the info image.
 * With no rows the info image shows and the list is hidden.
 */
package com.teltator.italiandictionary.ui.characterocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.OcrDbHelper;

import com.teltator.italiandictionary.R;
import com.teltator.italiandictionary.ui.characterocr.ocrsavedetailes.OcrListDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OcrHistoryFragmentTest {
    private OcrHistoryFragment show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OcrHistoryFragment fragment = new OcrHistoryFragment();
        // commitNow runs the transaction at once, and the idle that follows lets posted work such
        // as the list load finish before the fragment is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void listsASavedScanOpensItAndDeletesItAfterConfirming() {
        ContentValues row = new ContentValues();
        row.put("source_language", "Italian");
        row.put("sourcetext", "Il gatto");
        row.put("target_language", "English");
        row.put("targettext", "The cat");
        row.put("image", new byte[]{1, 2, 3});
        row.put("datetime", "2026-01-02 10:00:00");
        // The row is written straight into ocr_store with the column names the helper reads,
        // bypassing the app's save path.
        new OcrDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("ocr_store", null, row);
        OcrHistoryFragment fragment = show();
        RecyclerView list = fragment.getHistoryRecyclerView();
        assertEquals(View.GONE, fragment.getInfoImageView().getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // Relies on the list having laid out its first row as a child view.
        View item = list.getChildAt(0);

        item.findViewById(R.id.row).performClick();
        Intent details = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(OcrListDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Il gatto", details.getStringExtra("sourcetext"));
        // The target language travels under the key targetlan, not the column name.
        assertEquals("English", details.getStringExtra("targetlan"));

        item.findViewById(R.id.delete_history).performClick();
        Button delete = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Delete", delete.getText().toString());
        // Only the positive button deletes; the test first checks that it reads Delete.
        delete.performClick();
        // Drains work posted by the delete before the table and the info image are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(new OcrDbHelper(fragment.requireActivity()).loadOcrItems().isEmpty());
        assertEquals(View.VISIBLE, fragment.getInfoImageView().getVisibility());
    }

    @Test
    public void emptyHistoryShowsTheInfoImage() {
        OcrHistoryFragment fragment = show();
        assertEquals(View.VISIBLE, fragment.getInfoImageView().getVisibility());
        assertEquals(View.GONE, fragment.getHistoryRecyclerView().getVisibility());
    }
}
