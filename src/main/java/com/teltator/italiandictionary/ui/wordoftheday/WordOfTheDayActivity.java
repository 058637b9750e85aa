package com.teltator.italiandictionary.ui.wordoftheday;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltator.italiandictionary.R;

import app.list.HistoryCursorAdapter;
import app.translate.DictionaryTask;

/**
 * The latest word of the day with its meaning on top and the past words listed below; the rows
 * are loaded by DictionaryTask, which fills these fields.
 */
public class WordOfTheDayActivity extends AppCompatActivity {
    public Cursor notificationCursor;
    public Cursor dataCursor;
    public HistoryCursorAdapter notificationAdapter;
    public ListView listView;
    public TextView titleView;
    public TextView bodyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_of_the_day);
        titleView = findViewById(R.id.tv_wotd_word);
        bodyView = findViewById(R.id.tv_wotd_meaning);
        listView = findViewById(R.id.list_wotd);
        // Any type other than 0, 1 and 2 loads the notification rows.
        new DictionaryTask(3, this).execute(new Void[0]);
    }
}
