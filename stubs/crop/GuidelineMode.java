// Stand-in for Android-Image-Cropper's CropImageView.Guidelines (com.theartofdev.edmodo, not served),
// under the name the app's files use.
package crop;

public enum GuidelineMode {
    OFF, ON_TOUCH, ON
}
