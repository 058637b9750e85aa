// Stand-in for tess-two's com.googlecode.tesseract.android.TessBaseAPI (its native libraries do not
// load on a desktop JVM): hands the work on to the machine's Tesseract, through tess4j's JNA binding
// to libtesseract.
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import com.sun.jna.Pointer;

import java.io.File;
import java.nio.ByteBuffer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

public class TessBaseAPI {
    public interface ProgressNotifier {
        void onProgressValues(ProgressValues progressValues);
    }

    public static class ProgressValues {
        private final int percent;

        ProgressValues(int percent) {
            this.percent = percent;
        }

        public int getPercent() {
            return percent;
        }
    }

    private final ProgressNotifier notifier;
    private ITessAPI.TessBaseAPI handle;

    public TessBaseAPI(ProgressNotifier notifier) {
        this.notifier = notifier;
    }

    /** datapath is the parent of tessdata/, as in tess-two. */
    public boolean init(String datapath, String language) {
        File tessdata = new File(datapath, "tessdata");
        if (!new File(datapath).exists()) throw new IllegalArgumentException("Data path does not exist!");
        if (!tessdata.isDirectory()) throw new IllegalArgumentException("Data path must contain subfolder tessdata!");
        for (String lang : language.split("\\+")) {
            if (!new File(tessdata, lang + ".traineddata").exists())
                throw new IllegalArgumentException("Data file not found at " + tessdata + "/" + lang + ".traineddata");
        }
        // the interface binding looks each function up when called, so a libtesseract older than
        // tess4j's (Debian's 5.3) still serves the calls made here
        handle = TessAPI.INSTANCE.TessBaseAPICreate();
        // Tesseract 5 takes the tessdata folder itself
        return TessAPI.INSTANCE.TessBaseAPIInit3(handle, tessdata.getPath(), language) == 0;
    }

    public void setPageSegMode(int mode) {
        TessAPI.INSTANCE.TessBaseAPISetPageSegMode(handle, mode);
    }

    public void setImage(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteBuffer rgb = ByteBuffer.allocateDirect(w * h * 3);
        for (int p : pixels) {
            int a = p >>> 24;
            // transparent pixels lie on white
            rgb.put((byte) blend(p >> 16, a)).put((byte) blend(p >> 8, a)).put((byte) blend(p, a));
        }
        rgb.flip();
        TessAPI.INSTANCE.TessBaseAPISetImage(handle, rgb, w, h, 3, w * 3);
    }

    private static int blend(int channel, int alpha) {
        return ((channel & 0xff) * alpha + 255 * (255 - alpha)) / 255;
    }

    public String getUTF8Text() {
        Pointer p = TessAPI.INSTANCE.TessBaseAPIGetUTF8Text(handle);
        String text = p == null ? "" : p.getString(0, "UTF-8");
        if (p != null) TessAPI.INSTANCE.TessDeleteText(p);
        notifier.onProgressValues(new ProgressValues(100));
        return text;
    }

    public int meanConfidence() {
        return TessAPI.INSTANCE.TessBaseAPIMeanTextConf(handle);
    }

    public void end() {
        TessAPI.INSTANCE.TessBaseAPIEnd(handle);
        TessAPI.INSTANCE.TessBaseAPIDelete(handle);
    }
}
