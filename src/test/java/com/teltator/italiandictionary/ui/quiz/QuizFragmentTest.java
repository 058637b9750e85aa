/*
 * Runs QuizFragment inside a bare AppCompatActivity against dict_italian.sqlite. setUp opens that
 * file from the app database path after DynamiteSelector.getStore and stores the KEY preference.
 * AsyncTask work is sent to a single background executor that the test owns, so startQuiz can wait
 * for it and then drain the main looper. The tests play a round with one right and one wrong
 * answer and let the countdown run out, then feed the result intent to ResultActivity. They also
 * script the random draws so one draw repeats, and empty the dictionary table.
 */
package com.teltator.italiandictionary.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltator.italiandictionary.R;
import com.teltator.italiandictionary.ui.result.ResultActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.database.DictionaryDatabase;
import dynamite.DynamiteSelector;

@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {
    /**
     * With only one thread, waiting on an empty task means every task queued before it has
     * finished.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private AppCompatActivity host;
    private QuizFragment quiz;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The key as HomeFragment derives and stores it.
        String key = app.getResources().getResourceEntryName(R.id.ItalianDicti0123offline) + "@";
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("KEY", key).commit();
        g4.DictionaryHolder.database = null;
        DynamiteSelector.getStore();
        // Flags 0 is SQLiteDatabase.OPEN_READWRITE, which lets emptyDictionaryShowsToast delete
        // rows.
        DictionaryDatabase.database = SQLiteDatabase.openDatabase(app.getDatabasePath("dict_italian.sqlite").getPath(), null, 0);
        // The paused AsyncTask shadow then runs tasks on background instead of its own executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    private void startQuiz() throws Exception {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        quiz = new QuizFragment();
        // commitNow attaches the fragment synchronously. The empty submit then blocks until any
        // task queued during creation is done, and idling runs the main-thread work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quiz).commitNow();
        background.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first of the four option rows whose text equals quiz.randomout when right is
     * true, or differs from it when false. It fails if no row fits.
     */
    private LinearLayout option(boolean right) {
        LinearLayout[] rows = {quiz.rlOptionA, quiz.rlOptionB, quiz.rlOptionC, quiz.rlOptionD};
        TextView[] texts = {quiz.tvOptionA, quiz.tvOptionB, quiz.tvOptionC, quiz.tvOptionD};
        for (int i = 0; i < 4; i++) {
            if (texts[i].getText().toString().equals(quiz.randomout) == right) return rows[i];
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " option");
    }

    private String text(int id) {
        return ((TextView) quiz.requireView().findViewById(id)).getText().toString();
    }

    private int color(LinearLayout row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    /**
     * The right row is found first, so after a wrong click its colour can also be checked.
     */
    private void answer(boolean right) {
        LinearLayout rightRow = option(true);
        LinearLayout row = right ? rightRow : option(false);
        row.performClick();
        // The clicked row takes the correct or incorrect colour depending on the answer.
        assertEquals(host.getColor(right ? R.color.correct : R.color.incorrect), color(row));
        // A wrong answer also shows the right one.
        assertEquals(host.getColor(R.color.correct), color(rightRow));
        // The answered row stays unclickable until the next question appears.
        assertFalse(row.isClickable());
        // The pause after an answer brings the next question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(row.isClickable());
    }

    @Test
    public void roundRunsToTheResults() throws Exception {
        startQuiz();
        assertFalse(text(R.id.tv_Test_Question).isEmpty());
        answer(true);
        assertEquals("1", text(R.id.tv_Test_True));
        answer(false);
        assertEquals("1", text(R.id.tv_Test_False));
        // After two answers attempts is 3, and the result screen later reports the same 3
        // questions.
        assertEquals(3, quiz.attempts);

        // The countdown shows the seconds left and moves the progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The tolerances of 1 second and 3 progress units absorb where the countdown ticks fall
        // relative to the idled time.
        assertEquals(30, Integer.parseInt(text(R.id.tv_Test_Timer)), 1);
        assertEquals(51, quiz.simpleProgressBar.getProgress(), 3);
        // Another 31 seconds runs the countdown out. The loop skips any other started activities
        // until it reaches the ResultActivity intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Intent next;
        do {
            next = shadowOf(host).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(ResultActivity.class.getName()));
        // The result intent is replayed into a real ResultActivity so its labels can be checked.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        assertTrue(((TextView) result.findViewById(R.id.tv_result_questions)).getText().toString().endsWith(": 3"));
        assertTrue(((TextView) result.findViewById(R.id.tv_result_correct)).getText().toString().endsWith(": 1"));
        assertTrue(((TextView) result.findViewById(R.id.tv_result_incorrect)).getText().toString().endsWith(": 1"));
    }

    @Test
    public void aFirstDistractorOnTheAnswerRowIsDrawnAgain() throws Exception {
        startQuiz();
        // The answer row 5, then the first distractor row 5, then the real draws.
        Random scripted = new Random() {
            // The first two nextInt calls return these values in order, and later calls fall back
            // to real draws.
            final int[] draws = {4, 0};
            int next;

            @Override
            public int nextInt(int bound) {
                return next < draws.length ? draws[next++] : super.nextInt(bound);
            }
        };
        // The random field is private, so reflection swaps in the scripted generator before
        // getCurrentQuestion is called directly.
        Field random = QuizFragment.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(quiz, scripted);
        quiz.getCurrentQuestion();
        // Both lookups must find a row: one holding the answer and one holding something else.
        option(true);
        option(false);
    }

    @Test
    public void emptyDictionaryShowsToast() throws Exception {
        // All rows are deleted before startQuiz. The loader then finds nothing, shows the toast,
        // dismisses the loading dialog and leaves the question empty.
        DictionaryDatabase.database.execSQL("DELETE FROM dict_italian");
        startQuiz();
        assertEquals("No Data in Database", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.loadingDialog.isShowing());
        assertEquals("", text(R.id.tv_Test_Question));
    }
}
