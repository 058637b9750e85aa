/*
 * Drives three timed phases through one CountDownTimer subclass, chosen by the constructor used
 * and stored in mode alongside the target object. Mode 2 waits on the splash screen, then either
 * opens MainActivity or shows an app-open ad. Mode 0 is the short pause after a quiz answer, which
 * hands control back to the fragment's startShuffle. Mode 1 is the quiz countdown: it updates the
 * timer text and two progress views, and opens ResultActivity at the end. Each callback casts the
 * target back to QuizFragment or SplashActivity, so the mode and the target type must match.
 */
package quiz;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.guilhe.views.CircularProgressView;
import com.teltator.italiandictionary.MainActivity;
import com.teltator.italiandictionary.openapp.MyApplication;
import com.teltator.italiandictionary.splash.SplashActivity;
import com.teltator.italiandictionary.ui.quiz.QuizFragment;
import com.teltator.italiandictionary.ui.result.ResultActivity;

import util.Checks;

import ads.AppOpenAdManager;

import adcallbacks.AppOpenAdCallback;

public final class PhaseTimer extends CountDownTimer {
    /**
     * 0 is the answer pause, 1 is the quiz countdown and 2 is the splash; any value other than 0
     * or 1 takes the splash path in both callbacks.
     */
    public final int mode;
    public final Object target;

    // Splash screen countdown.
    public PhaseTimer(SplashActivity activity, long l_time) {
        // Ticks once a second; all of the splash work happens in onFinish.
        super(l_time, 1000L);
        mode = 2;
        target = activity;
    }

    // Pause after an answer was chosen.
    public PhaseTimer(QuizFragment fragment, long l_time) {
        // Half-second interval; each tick of this pause sets nowActive to false and calls
        // toggleVisibility again.
        super(l_time, 500L);
        mode = 0;
        target = fragment;
    }

    // Quiz countdown.
    public PhaseTimer(QuizFragment fragment, long l_time, long time) {
        // Both the total length and the tick interval come from the caller here.
        super(l_time, time);
        mode = 1;
        target = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0: {
                ((QuizFragment) target).nowActive = false;
                ((QuizFragment) target).toggleVisibility();
                return;
            }
            case 1: {
                // Whole seconds left, truncated toward zero, so 4999 ms shows as 4.
                final String s = Long.toString(millisUntilFinished / 1000L);
                final QuizFragment fragment = (QuizFragment) target;
                final TextView timerView = fragment.tvAttempts;
                Checks.checkNotNull(timerView);
                timerView.setText(s);
                final double timerProgress = fragment.mProgressStatus;
                // Progress grows only while it is at most 100, so the last step can pass 100 by up
                // to 1.6666; starting from 0, it takes 61 ticks to reach about 101.66, after which
                // nothing changes.
                if (timerProgress <= 100.0) {
                    fragment.mProgressStatus = timerProgress + 1.6666;
                    final CircularProgressView circleView = fragment.circularProgressBar;
                    Checks.checkNotNull(circleView);
                    // The circular view takes the float value with its animate flag set, while the
                    // linear bar below gets a rounded int.
                    circleView.setProgress((float) fragment.mProgressStatus, true);
                    final ProgressBar progressBar = fragment.simpleProgressBar;
                    Checks.checkNotNull(progressBar);
                    final double n = fragment.mProgressStatus;
                    // NaN is rejected, values beyond the int range are clamped, and other values
                    // round half up, so 3.3332 becomes 3 and 4.9998 becomes 5.
                    if (Double.isNaN(n)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    } else {
                        int minus;
                        if (n > 2.147483647E9d) {
                            minus = Integer.MAX_VALUE;
                        } else if (n < -2.147483648E9d) {
                            minus = Integer.MIN_VALUE;
                        } else {
                            minus = (int) Math.round(n);
                        }
                        progressBar.setProgress(minus);
                    }
                }
                return;
            }
            default: {
                final long n2 = millisUntilFinished / 1000L;
                return;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0: {
                QuizFragment fragment = (QuizFragment) target;
                // The quiz countdown is cancelled before the next question is prepared.
                CountDownTimer countDownTimer = fragment.countDownTimer;
                Checks.checkNotNull(countDownTimer);
                countDownTimer.cancel();
                // Both flags are set before startShuffle runs.
                fragment.flag = true;
                fragment.nowActive = true;
                fragment.startShuffle();
                return;
            }

            case 1: {
                QuizFragment fragment = (QuizFragment) target;
                final CountDownTimer countDownTimer = fragment.countDownTimer;
                Checks.checkNotNull(countDownTimer);
                countDownTimer.cancel();
                // flag is cleared here, the opposite of the pause path, which sets it to true.
                fragment.flag = false;
                try {
                    // Results open only while nowActive is true; the pause ticks keep it false, so
                    // a countdown that ends during an answer pause opens nothing.
                    if (((QuizFragment) target).nowActive) {
                        final Intent intent = new Intent(((QuizFragment) target).getActivity(), ResultActivity.class);
                        final Bundle extras = new Bundle();
                        // The counts are passed as strings under the keys noQue, noCorrect and
                        // noIncorrect, so the receiver must read them with getString.
                        extras.putString("noQue", String.valueOf(((QuizFragment) target).attempts));
                        extras.putString("noCorrect", String.valueOf(((QuizFragment) target).correct));
                        extras.putString("noIncorrect", String.valueOf(((QuizFragment) target).incorrect));
                        intent.putExtras(extras);
                        ((QuizFragment) target).startActivity(intent);
                    }
                } catch (final Exception exception) {
                    // Any exception while building or starting the intent is printed and ignored,
                    // which leaves the fragment on screen.
                    exception.printStackTrace();
                }

                return;
            }
            default: {
                SplashActivity activity = (SplashActivity) target;

                Application application = activity.getApplication();
                MyApplication myApplication;
                // If the application object is not a MyApplication, no ad is shown: MainActivity
                // starts directly and the splash activity finishes.
                if (application instanceof MyApplication) {
                    myApplication = (MyApplication) application;
                } else {
                    myApplication = null;
                }
                if (myApplication == null) {
                    Log.e("tag", "Failed to cast application to MyApplication.");
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(67108864);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    AppOpenAdCallback next = new AppOpenAdCallback(activity);
                    AppOpenAdManager appOpenAdManager = myApplication.appOpenAdManager;
                    // When the manager is null the helper is called to throw, and the throw that
                    // follows guarantees this branch never reaches show.
                    if (appOpenAdManager == null) {
                        Checks.throwUninitializedPropertyAccessException("appOpenAdManager");
                        throw null;
                    }

                    // The manager receives the splash activity and a callback built from it; what
                    // happens after the ad is left to that callback.
                    appOpenAdManager.show(activity, next);
                }
                return;
            }
        }
    }
}
