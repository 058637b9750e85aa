// Stand-in for tess-two's com.googlecode.tesseract.android.TessBaseAPI (its native libraries do not
// load on a desktop JVM): hands the work on to the machine's Tesseract, through tess4j's JNA binding
// to libtesseract, or through Debian's `tesseract` program when that binding cannot load.
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import com.sun.jna.Pointer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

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
    private String dataPath, language;
    private int pageSegMode = 3;
    private BufferedImage image;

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
        this.dataPath = datapath;
        this.language = language;
        try {
            // the interface binding looks each function up when called, so a libtesseract older than
            // tess4j's (Debian's 5.3) still serves the calls made here
            handle = TessAPI.INSTANCE.TessBaseAPICreate();
            // Tesseract 5 takes the tessdata folder itself
            if (TessAPI.INSTANCE.TessBaseAPIInit3(handle, tessdata.getPath(), language) == 0) return true;
            TessAPI.INSTANCE.TessBaseAPIDelete(handle);
            handle = null;
            return false;
        } catch (LinkageError e) {
            handle = null;
            // the program fails on a blank image when the data cannot be loaded
            return run(new BufferedImage(8, 8, BufferedImage.TYPE_3BYTE_BGR), "stdout", "-l", language) != null;
        }
    }

    public void setPageSegMode(int mode) {
        pageSegMode = mode;
        if (handle != null) TessAPI.INSTANCE.TessBaseAPISetPageSegMode(handle, mode);
    }

    public void setImage(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        image = new BufferedImage(w, h, BufferedImage.TYPE_3BYTE_BGR);
        ByteBuffer rgb = ByteBuffer.allocateDirect(w * h * 3);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], a = p >>> 24;
            // transparent pixels lie on white
            int r = blend(p >> 16, a), g = blend(p >> 8, a), b = blend(p, a);
            image.setRGB(i % w, i / w, (r << 16) | (g << 8) | b);
            rgb.put((byte) r).put((byte) g).put((byte) b);
        }
        rgb.flip();
        if (handle != null) TessAPI.INSTANCE.TessBaseAPISetImage(handle, rgb, w, h, 3, w * 3);
    }

    private static int blend(int channel, int alpha) {
        return ((channel & 0xff) * alpha + 255 * (255 - alpha)) / 255;
    }

    public String getUTF8Text() {
        String text;
        if (handle != null) {
            Pointer p = TessAPI.INSTANCE.TessBaseAPIGetUTF8Text(handle);
            text = p == null ? "" : p.getString(0, "UTF-8");
            if (p != null) TessAPI.INSTANCE.TessDeleteText(p);
        } else {
            text = String.valueOf(run(image, "stdout", "-l", language, "--psm", String.valueOf(pageSegMode)));
        }
        if (notifier != null) notifier.onProgressValues(new ProgressValues(100));
        return text;
    }

    public int meanConfidence() {
        if (handle != null) return TessAPI.INSTANCE.TessBaseAPIMeanTextConf(handle);
        // the program's tsv output: the last column is the word, the one before it its confidence
        int sum = 0, n = 0;
        for (String row : String.valueOf(run(image, "stdout", "-l", language, "--psm", String.valueOf(pageSegMode), "tsv")).split("\n")) {
            String[] cols = row.split("\t");
            if (cols.length == 12 && cols[0].equals("5")) {
                sum += (int) Float.parseFloat(cols[10]);
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    public void end() {
        if (handle != null) {
            TessAPI.INSTANCE.TessBaseAPIEnd(handle);
            TessAPI.INSTANCE.TessBaseAPIDelete(handle);
            handle = null;
        }
    }

    /** Runs Debian's tesseract on the image; null when it fails. */
    private String run(BufferedImage img, String... args) {
        try {
            File png = File.createTempFile("ocr", ".png");
            try {
                java.util.List<String> cmd = new java.util.ArrayList<>();
                cmd.add("tesseract");
                ImageIO.write(img, "png", png);
                cmd.add(png.getPath());
                cmd.addAll(java.util.Arrays.asList(args));
                cmd.add("--tessdata-dir");
                cmd.add(new File(dataPath, "tessdata").getPath());
                Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                return process.waitFor() == 0 ? out : null;
            } finally {
                png.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
