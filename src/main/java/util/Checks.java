/*
 * Static helpers with no state. The check methods throw NullPointerException on a null value, and
 * throwUninitializedPropertyAccessException always throws IllegalStateException. areEqual treats
 * two nulls as equal, formatSize renders a byte count, and toGrayscale draws a desaturated copy of
 * a bitmap.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.Locale;

/**
 * The app's null checks (name first, then value) and small helpers shared by its screens.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpressionValueIsNotNull(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /** The download size as shown beside the progress, e.g. "1.5 MB". */
    public static String formatSize(int bytes) {
        // Below 1024 the exact count is shown, e.g. 1023 gives "1023 B"; negative counts also land
        // here.
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            // Locale.US keeps the decimal point a dot: 1536 gives 1536 / 1024 = 1.5, so "1.5 KB",
            // while 1572864 falls through to "1.5 MB".
            return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    public static Bitmap toGrayscale(Bitmap bitmap) {
        // The result is a new ARGB_8888 bitmap of the same size; the input bitmap is only read.
        Bitmap gray = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel to a weighted gray of its red, green and blue while keeping
        // alpha.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(bitmap, 0, 0, paint);
        return gray;
    }
}
