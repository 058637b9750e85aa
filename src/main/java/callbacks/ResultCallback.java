package callbacks;

/**
 * Marks a callback that the OCR engine reports its results to.
 */
public interface ResultCallback {
}
