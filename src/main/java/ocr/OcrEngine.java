package ocr;

import com.googlecode.tesseract.android.TessBaseAPI;

/**
 * The started Tesseract engine. The API is shared: a new engine replaces it for every holder.
 */
public final class OcrEngine {
    public static TessBaseAPI api;

    public boolean initialized;
}
