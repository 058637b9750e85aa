/*
 * Click listener that opens OcrActivity from a fragment. onClick never reads kind and casts owner
 * to Fragment, so owner must be a Fragment attached to an activity.
 */
package actions;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teltator.italiandictionary.ui.characterocr.OcrActivity;

/**
 * Kind 5: the OCR history's scan button opens the scan screen.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ScanClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = (Fragment) owner;
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        fragment.startActivity(new Intent(fragment.requireActivity(), OcrActivity.class));
    }
}
