package data;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * Logs a failure and tells the user about it on the screen's thread.
 */
public final class ErrorReporter {
    private final Activity activity;

    public ErrorReporter(Activity activity) {
        this.activity = activity;
    }

    public void report(Exception e) {
        Log.e("ErrorReporter", String.valueOf(e), e);
        activity.runOnUiThread(() -> Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show());
    }
}
