/*
 * Toolbar click handler for OcrActivity. Kind 0 opens SettingsActivity for a result, and any other
 * kind starts the crop screen. The crop screen opens only when the selected language data is ready
 * and the OCR engine exists. With ready data but no engine, it calls initOcr(null); without ready
 * data, it calls requestLanguage for the same pair. The activity receives the results with request
 * codes 797 and 203.
 */
package app.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltator.italiandictionary.ui.characterocr.OcrActivity;
import com.teltator.italiandictionary.ui.characterocr.SettingsActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import crop.CropOptions;
import crop.GuidelineMode;

import util.Checks;

public final class OcrToolbarClickListener implements View.OnClickListener {
   public final int kind;
   public final OcrActivity activity;

   public OcrToolbarClickListener(OcrActivity activity, int kind) {

      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {

      final OcrActivity activity = this.activity;
      switch (this.kind) {
         case 0:
            boolean busy = OcrActivity.skipGrayscale;

            Checks.checkNotNullParameter("this$0", activity);
            Intent it = new Intent(activity, SettingsActivity.class);
            activity.startActivityForResult(it, 797);
            break;
         default:
            busy = OcrActivity.skipGrayscale;

            Checks.checkNotNullParameter("this$0", activity);

            // isLanguageReady and requestLanguage both take selectedLanguage then ocrLanguage, in
            // the same order.
            if (activity.isLanguageReady(activity.selectedLanguage, activity.ocrLanguage)) {
               // The crop screen is opened only when an engine exists; otherwise initOcr(null)
               // runs so the engine can be built first.
               if (activity.ocrEngine != null) {
                  CropOptions imageOptions = new CropOptions();
                  CropOptions options = imageOptions;
                  // Guidelines are turned on, and validate runs on the options before they are
                  // bundled.
                  options.guidelines = GuidelineMode.ON;
                  options.validate();
                  options.validate();
                  Intent intent = new Intent();
                  intent.setClass(activity, CropImageActivity.class);
                  Bundle bundle = new Bundle();
                  // No source Uri is given under the source key; only the options bundle is
                  // passed.
                  bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                  bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",
                          imageOptions);
                  intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

                  activity.
                          startActivityForResult(intent,
                          203);
                  // Fade in and fade out replace the default transition into the crop screen.
                  activity.overridePendingTransition(android.R.anim.fade_in,
                          android.R.anim.fade_out);
               } else {
                  activity.initOcr(null);
               }
            } else {
               activity.requestLanguage(activity.selectedLanguage, activity.ocrLanguage);
            }
            break;
      }
   }
}
