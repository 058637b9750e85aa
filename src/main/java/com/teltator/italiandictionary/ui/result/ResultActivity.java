/*
 * Displays the quiz result: after inflating activity_result it reads three string extras from the
 * starting intent and sets each TextView to its localized label, ": " and the received value.
 */
package com.teltator.italiandictionary.ui.result;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltator.italiandictionary.R;

/**
 * Shows the counts the quiz sends as strings under "noQue", "noCorrect" and "noIncorrect".
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // getString returns null for a missing or non-string extra, and the concatenation then
        // shows it as "null".
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.tv_result_questions)).setText(getString(R.string.result_questions) + ": " + extras.getString("noQue"));
        ((TextView) findViewById(R.id.tv_result_correct)).setText(getString(R.string.quiz_correct) + ": " + extras.getString("noCorrect"));
        ((TextView) findViewById(R.id.tv_result_incorrect)).setText(getString(R.string.quiz_incorrect) + ": " + extras.getString("noIncorrect"));
    }
}
