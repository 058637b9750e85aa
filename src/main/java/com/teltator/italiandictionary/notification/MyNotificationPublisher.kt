/*
 * Posts a daily word notification: when the alarm broadcast arrives, onReceive picks one random
 * row from the dict_italian table, decrypts its meaning with AES, and saves the id, word and
 * meaning to AppUtils fields and to the default shared preferences of store.context. It then
 * records the word, meaning and current day in notification_store and shows a notification that
 * opens WordOfTheDayActivity. The AppUtils fields carry the values from the lookup to the insert
 * and the notification. scheduleDaily in the companion sets the repeating alarm that sends these
 * broadcasts.
 */
package com.teltator.italiandictionary.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager
import android.util.Base64
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.teltator.italiandictionary.R
import com.teltator.italiandictionary.ui.wordoftheday.WordOfTheDayActivity
import app.database.DictionaryDatabase
import app.database.NotificationDbHelper
import dynamite.DynamiteSelector
import app.ads.AppUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class MyNotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        Log.d("parul=>3", "onReceive")
        Log.d("parul=>4", context.toString())

        DictionaryDatabase(context)
        DynamiteSelector.getStore()
        val store = DynamiteSelector.getStore()

        Log.d("nepali  random; ", "enterr")

        val path = context.getDatabasePath("dict_italian.sqlite").path

        val relatedword = "SELECT * FROM dict_italian ORDER BY RANDOM() LIMIT 1"

        // Cleared first so that a failed lookup leaves empty strings instead of the previous word,
        // because every later step reads these fields rather than local variables.
        AppUtils.pendingText = ""
        AppUtils.lastText = ""
        val db1: SQLiteDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE)

        try {
            val data1: Cursor = db1.rawQuery(relatedword, null)
            // On an empty table moveToFirst returns false and the getString calls throw
            // CursorIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException caught
            // below, so the fields stay empty.
            data1.moveToFirst()
            val colnameId = data1.getColumnIndex("id")
            AppUtils.testLabel = data1.getString(colnameId)
            val colname1 = data1.getColumnIndex("italian_word")
            AppUtils.pendingText = data1.getString(colname1)
            val colname2 = data1.getColumnIndex("italian_meaning")

            val strToDecrypt = data1.getString(colname2)
            var result: ByteArray? = null
            // Meanings are stored as Base64 AES/ECB ciphertext. Any failure in decoding, key setup
            // or padding gives an empty byte array, so the meaning becomes an empty string and the
            // broadcast still runs to the end.
            try {
                // The key HomeFragment stored under "KEY", as every other reader takes it.
                val key: String = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("KEY", "")!!
                val secretKey = SecretKeySpec(key.toByteArray(), "AES")
                val c = Cipher.getInstance("AES/ECB/PKCS5Padding")
                c!!.init(Cipher.DECRYPT_MODE, secretKey)
                result = c.doFinal(Base64.decode(strToDecrypt, Base64.DEFAULT))
            } catch (ex: Exception) {
                System.out.println(ex.toString())
                result = ByteArray(0)
            }
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            AppUtils.lastText = String(result!!)

            // Remember the picked word of the day
            val preferences = PreferenceManager.getDefaultSharedPreferences(store.context)
            val editor = preferences.edit()
            editor.putString("ID", AppUtils.testLabel)
            editor.putString("WORD", AppUtils.pendingText)
            editor.putString("MEAN", AppUtils.lastText)
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply()

            Log.d("nepali : data1 ", data1.toString())
            if (data1.count == 0) {
                Log.d("nepali : ", "Data Not Avalable Please Add the data")
            }

        } catch (ex: IndexOutOfBoundsException) {
            Log.d("nepali : ", "Data Not Avalable Please Add the data")
        }

        val notificationDbHelper = NotificationDbHelper(context)
        val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The pattern keeps only the zero-padded year, month and day, so all rows written on the
        // same day share one datetime value.
        val current = LocalDateTime.now()
        val dates = current.format(formatter)
        Log.d("parul=>6 date", dates)

        val word: String = AppUtils.pendingText
        val meaning: String = AppUtils.lastText

        val values = ContentValues()
        values.put("word", word)
        values.put("meaning", meaning)
        values.put("datetime", dates)

        val db = notificationDbHelper.writableDatabase

        // insert returns the new row id, or -1 on failure. The row is written even when the word
        // and meaning are empty.
        val newRowId = db.insert("notification_store", null, values)

        Log.d("nepali: innsert", newRowId.toString())
        db.close()
        notificationDbHelper.loadNotifications()

        val name: CharSequence = "CHANNEL_NAME"
        val description = "CHANNEL_DESP"
        val hVal = NotificationManager.IMPORTANCE_DEFAULT
        // Creating a channel whose id already exists only updates its name and description, so
        // every broadcast keeps using one channel.
        val channel = NotificationChannel("CHANNEL_ID", name, hVal)
        channel.description = description
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        val contentTitle: CharSequence = AppUtils.pendingText
        val contentText: CharSequence = AppUtils.lastText
        val notifyIntent = Intent(context, WordOfTheDayActivity::class.java)
        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TASK removes
        // any existing task so that the activity opens as its root.
        notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE is required when targeting API level 31 or higher.
        val notifyPendingIntent = PendingIntent.getActivity(
            context, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, "CHANNEL_ID")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(notifyPendingIntent)
            .setAutoCancel(true)

        val m: NotificationManagerCompat = NotificationManagerCompat.from(context)
        // toInt keeps only the low 32 bits of the millisecond clock, so the id can be negative.
        // Different milliseconds give different ids, so each broadcast adds a new notification
        // instead of replacing the previous one.
        val id = System.currentTimeMillis().toInt() /* ID of notification */

        m.notify(id, builder.build())
    }

    companion object {
        // Called where the app starts: one inexact daily alarm, set only if none is pending yet.
        @JvmStatic
        fun scheduleDaily(context: Context) {
            val intent = Intent(context, MyNotificationPublisher::class.java)
            // With FLAG_NO_CREATE the call returns null unless a matching broadcast PendingIntent
            // with request code 0 already exists, and a non-null result is taken to mean the alarm
            // is already set.
            if (PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) != null) return
            val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The first delivery is one day from now, followed by roughly one per day. RTC_WAKEUP
            // wakes the device, and inexact repeating lets the system shift each delivery to batch
            // it with other alarms.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pending)
        }
    }
}
