// Stand-in for Android-Image-Cropper's CropImageOptions (com.theartofdev.edmodo, not served), under
// the name the app's files use: the options handed to the crop screen.
package crop;

import android.os.Parcel;
import android.os.Parcelable;

public class CropOptions implements Parcelable {
    public GuidelineMode guidelines = GuidelineMode.ON_TOUCH;

    public CropOptions() {
    }

    public void validate() {
        if (guidelines == null) throw new IllegalArgumentException("Cannot set guidelines to null");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the guideline mode is written to the parcel in this stub, while
        // Android-Image-Cropper's CropImageOptions writes all of its many options.
        dest.writeInt(guidelines.ordinal());
    }

    public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            CropOptions options = new CropOptions();
            options.guidelines = GuidelineMode.values()[in.readInt()];
            return options;
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };
}
