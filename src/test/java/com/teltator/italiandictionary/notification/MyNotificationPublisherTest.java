/*
 * Drives the word-of-the-day chain end to end. It fires the daily alarm the app scheduled, checks
 * that the publisher stored one row and posted one notification whose text matches the dictionary
 * entry, then opens the notification's tap intent. setUp writes the key to MyPrefs before any code
 * reads it and opens the dictionary database so tests can read or empty it. Both tests expect
 * exactly one stored notification row.
 */
package com.teltator.italiandictionary.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.teltator.italiandictionary.R;
import com.teltator.italiandictionary.ui.wordoftheday.WordOfTheDayActivity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.database.NotificationDbHelper;
import dynamite.DynamiteSelector;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationPublisherTest {
    /**
     * Shared by every test. Robolectric gives each test a fresh application, so prefs and
     * databases start empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private String key;
    private SQLiteDatabase dictionary;

    @Before
    public void setUp() {
        // The key as HomeFragment derives and stores it.
        key = app.getResources().getResourceEntryName(R.id.ItalianDicti0123offline) + "@";
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("KEY", key).commit();
        // The holder's static database is cleared before getStore runs, so nothing opened by an
        // earlier test carries over. The dictionary file is only opened after these two calls.
        g4.DictionaryHolder.database = null;
        DynamiteSelector.getStore();
        dictionary = SQLiteDatabase.openDatabase(app.getDatabasePath("dict_italian.sqlite").getPath(), null, 0);
    }

    /**
     * Loads all stored notification rows, requires exactly one and positions the cursor on it, so
     * callers read columns directly.
     */
    private Cursor stored() {
        Cursor rows = new NotificationDbHelper(app).loadNotifications();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        return rows;
    }

    @Test
    public void dailyAlarmStoresPostsAndOpensTheWord() throws Exception {
        // The app schedules the receiver when it starts; firing that alarm is what the day brings.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Takes the first scheduled alarm as the app's daily one. The interval check fails if
        // another alarm was scheduled first.
        ShadowAlarmManager.ScheduledAlarm daily = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        alarms.fireAlarm(daily);
        // Firing only sends the broadcast; idling the looper lets the receiver and the work it
        // posts run.
        shadowOf(Looper.getMainLooper()).idle();

        Cursor row = stored();
        String word = row.getString(row.getColumnIndex("word"));
        String meaning = row.getString(row.getColumnIndex("meaning"));
        Cursor source = dictionary.rawQuery("SELECT italian_meaning FROM dict_italian WHERE italian_word = ?", new String[]{word});
        source.moveToFirst();
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        // The dictionary keeps meanings as Base64 of AES/ECB ciphertext under the stored key.
        // Decrypting the source row must give exactly the meaning the publisher stored, which
        // proves it stored the plain text.
        assertEquals(new String(cipher.doFinal(Base64.decode(source.getString(0), 0)), "UTF-8"), meaning);

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(word, posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(meaning, posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The saved intent of the notification's PendingIntent is what a tap would deliver, so
        // building the activity from it follows the tap path.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(background);
        WordOfTheDayActivity screen = Robolectric.buildActivity(WordOfTheDayActivity.class, tap).setup().get();
        // The executor has one thread and runs tasks in order. Waiting on an empty task therefore
        // returns only after every background step submitted before it has finished, and the idle
        // below then delivers their results.
        background.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen shows trimmed text, so both sides are trimmed before comparing.
        assertEquals(word.trim(), ((TextView) screen.findViewById(R.id.tv_wotd_word)).getText().toString());
        assertEquals(meaning.trim(), ((TextView) screen.findViewById(R.id.tv_wotd_meaning)).getText().toString());
        assertEquals(1, screen.listView.getAdapter().getCount());
    }

    @Test
    public void emptyDictionaryStoresAndPostsNoWord() {
        // Emptying the table makes the publisher's word lookup find no row.
        dictionary.execSQL("DELETE FROM dict_italian");
        app.sendBroadcast(new Intent(app, MyNotificationPublisher.class));
        shadowOf(Looper.getMainLooper()).idle();

        Cursor row = stored();
        assertEquals("", row.getString(row.getColumnIndex("word")));
        assertEquals("", row.getString(row.getColumnIndex("meaning")));
        // With no word a notification is still posted, while the stored row holds empty strings
        // for word and meaning.
        assertFalse(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }
}
