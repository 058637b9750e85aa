/*
 * Follows the app from its launcher activity through every activity it starts during 20 simulated
 * seconds. Each newly started activity is built from its intent and replaces the current one. It
 * then reports what is on screen and renders the last activity's decor view into a fixed 1080 by
 * 1920 bitmap. Native graphics mode makes the drawing produce real pixels.
 */
package com.teltator.italiandictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches the launcher activity that the manifest names, lets the
 * splash hand over, prints which activity and fragment show and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        localservers.LocalServers.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class name comes from the manifest and is loaded by reflection. asSubclass
        // throws ClassCastException if the class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher: " + activity.getClass().getName());
        // The loop always runs all 20 iterations, even after a start. This lets a chain of
        // hand-overs be followed, since each round checks only the activity built most recently.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(target, next).setup().get();
                System.out.println("Started: " + activity.getClass().getName());
            }
        }
        // A final drain of pending tasks without moving the clock, so the last activity's posted
        // work runs before it is reported.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing activity: " + activity.getClass().getName());
        // Fragments are only listed for FragmentActivity hosts. Only visible ones are printed, so
        // hidden or detached fragments in the manager are skipped.
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    System.out.println("Showing fragment: " + fragment.getClass().getName());
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the 1080 by 1920 size whatever the content wants. Without measure
        // and layout the views would have zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. mkdirs creates target/ if it is absent
        // and does nothing if it exists.
        File out = new File(System.getProperty("user.dir"), "target/screenshot.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 is ignored by the compressor.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out);
    }
}
