/*
 * Value holder for one ocr_store row with final fields: the recognised text and its language, the
 * translation and its language, the scanned image bytes and the save time.
 */
package app.model;

/**
 * One saved scan, a row of ocr_store.
 */
public final class OcrItem {
    public final String id;
    public final String sourceLanguage;
    public final String sourceText;
    public final String targetLanguage;
    public final String targetText;
    /**
     * The array is stored as passed, not copied, so later writes to it by the caller show through.
     */
    public final byte[] image;
    public final String dateTime;

    public OcrItem(String id, String sourceLanguage, String sourceText, String targetLanguage,
                   String targetText, byte[] image, String dateTime) {
        this.id = id;
        this.sourceLanguage = sourceLanguage;
        this.sourceText = sourceText;
        this.targetLanguage = targetLanguage;
        this.targetText = targetText;
        this.image = image;
        this.dateTime = dateTime;
    }
}
