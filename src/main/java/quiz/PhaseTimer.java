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

import o5.e_2;

import ads.AppOpenAdManager;

import adcallbacks.AppOpenAdCallback;

/**
 * One timer class with three behaviours chosen by mode: 0 is the answer pause, 1 the quiz
 * countdown and 2 the splash delay. Each constructor pairs its mode with the target type that the
 * casts expect.
 */
public final class PhaseTimer extends CountDownTimer {
    public final int mode;
    public final Object target;

    // Splash screen countdown.
    public PhaseTimer(SplashActivity activity, long l_time) {
        // Ticks once a second.
        super(l_time, 1000L);
        mode = 2;
        target = activity;
    }

    // Pause after an answer was chosen.
    public PhaseTimer(QuizFragment fragment, long l_time) {
        // Ticks every 500 ms.
        super(l_time, 500L);
        mode = 0;
        target = fragment;
    }

    // Quiz countdown.
    public PhaseTimer(QuizFragment fragment, long l_time, long time) {
        super(l_time, time);
        mode = 1;
        target = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0: {
                ((QuizFragment) target).quizActive = false;
                ((QuizFragment) target).disableOptions();
                return;
            }
            case 1: {
                // Whole seconds left, truncated, so 4999 ms shows "4".
                final String s = Long.toString(millisUntilFinished / 1000L);
                final QuizFragment fragment = (QuizFragment) target;
                final TextView timerView = fragment.timerView;
                e_2.e(timerView);
                timerView.setText(s);
                final double timerProgress = fragment.timerProgress;
                // Adds 1.6666 per tick while progress is at most 100. From 0, sixty ticks reach
                // 99.996, and the next tick takes it past 100 and stops it.
                if (timerProgress <= 100.0) {
                    fragment.timerProgress = timerProgress + 1.6666;
                    final CircularProgressView circleView = fragment.circleView;
                    e_2.e(circleView);
                    CircularProgressView.e(circleView, (float) fragment.timerProgress, true, 4);
                    final ProgressBar progressBar = fragment.progressBar;
                    e_2.e(progressBar);
                    final double n = fragment.timerProgress;
                    // Rounds to an int clamped to the int range, and NaN throws. For example,
                    // 1.6666 shows as 2.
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
                // The splash countdown does nothing on a tick.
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
                CountDownTimer countDownTimer = fragment.countDownTimer;
                e_2.e(countDownTimer);
                countDownTimer.cancel();
                // Both flags are set before startQuiz runs.
                fragment.pending = true;
                fragment.quizActive = true;
                fragment.startQuiz();
                return;
            }

            case 1: {
                QuizFragment fragment = (QuizFragment) target;
                final CountDownTimer countDownTimer = fragment.countDownTimer;
                e_2.e(countDownTimer);
                countDownTimer.cancel();
                fragment.pending = false;
                try {
                    // The result screen opens only while the quiz is active. The counts are passed
                    // as strings under "noQue", "noCorrect" and "noIncorrect". Any exception is
                    // printed and swallowed so that finishing never crashes.
                    if (((QuizFragment) target).quizActive) {
                        final Intent intent = new Intent(((QuizFragment) target).e(), ResultActivity.class);
                        final Bundle extras = new Bundle();
                        extras.putString("noQue", String.valueOf(((QuizFragment) target).attemptCount));
                        extras.putString("noCorrect", String.valueOf(((QuizFragment) target).trueCount));
                        extras.putString("noIncorrect", String.valueOf(((QuizFragment) target).falseCount));
                        intent.putExtras(extras);
                        ((QuizFragment) target).V(intent);
                    }
                } catch (final Exception exception) {
                    exception.printStackTrace();
                }

                return;
            }
            default: {
                SplashActivity activity = (SplashActivity) target;

                Application application = activity.getApplication();
                MyApplication myApplication;
                if (application instanceof MyApplication) {
                    myApplication = (MyApplication) application;
                } else {
                    myApplication = null;
                }
                // If the application is not MyApplication, the splash goes straight to
                // MainActivity and closes itself.
                if (myApplication == null) {
                    Log.e("tag", "Failed to cast application to MyApplication.");
                    Intent intent = new Intent(activity, MainActivity.class);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
                    intent.setFlags(67108864);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    AppOpenAdCallback next = new AppOpenAdCallback(activity);
                    AppOpenAdManager appOpenAdManager = myApplication.appOpenAdManager;
                    // A missing ad manager ends in an exception instead of navigation.
                    if (appOpenAdManager == null) {
                        e_2.W("appOpenAdManager");
                        throw null;
                    }

                    appOpenAdManager.show(activity, next);
                }
                return;
            }
        }
    }
}
