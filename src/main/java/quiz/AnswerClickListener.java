package quiz;

import android.view.View;
import android.widget.TextView;

import com.teltator.italiandictionary.R;
import com.teltator.italiandictionary.ui.quiz.QuizFragment;

import o5.e_2;

/**
 * One listener per answer button. buttonIndex 0–2 selects options one to three, and any other
 * value selects option four.
 */
public final class AnswerClickListener implements View.OnClickListener {

    public final int buttonIndex;
    public final QuizFragment fragment;

    public AnswerClickListener(QuizFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        QuizFragment fragment = this.fragment;
        switch (buttonIndex) {
            case 0: {
                fragment.disableOptions();
                TextView option = fragment.optionOne;
                e_2.e(option);
                if (e_2.a(option.getText().toString(), fragment.correctAnswer)) {
                    System.out.println("correct");
                    View container = fragment.optionOneContainer;
                    e_2.e(container);
                    container.setBackgroundColor(fragment.m().getColor(R.color.correct));
                    fragment.incrementCorrect();
                } else {
                    View container = fragment.optionOneContainer;
                    e_2.e(container);
                    container.setBackgroundColor(fragment.m().getColor(R.color.incorrect));
                    fragment.incrementIncorrect();
                    fragment.showCorrectAnswer();
                }
                long delay = fragment.answerDelay;
                // After answerDelay ms this pause timer cancels the quiz countdown and calls
                // startQuiz.
                new PhaseTimer(fragment, delay).start();
                return;
            }
            case 1: {
                fragment.disableOptions();
                TextView option = fragment.optionTwo;
                e_2.e(option);
                if (e_2.a(option.getText().toString(), fragment.correctAnswer)) {
                    System.out.println("correct");
                    View container = fragment.optionTwoContainer;
                    e_2.e(container);
                    container.setBackgroundColor(fragment.m().getColor(R.color.correct));
                    fragment.incrementCorrect();
                } else {
                    View container = fragment.optionTwoContainer;
                    e_2.e(container);
                    container.setBackgroundColor(fragment.m().getColor(R.color.incorrect));
                    fragment.incrementIncorrect();
                    fragment.showCorrectAnswer();
                }
                long delay = fragment.answerDelay;
                new PhaseTimer(fragment, delay).start();
                return;
            }
            case 2: {
                fragment.disableOptions();
                TextView option = fragment.optionThree;
                e_2.e(option);
                if (e_2.a(option.getText().toString(), fragment.correctAnswer)) {
                    View container = fragment.optionThreeContainer;
                    e_2.e(container);
                    container.setBackgroundColor(fragment.m().getColor(R.color.correct));
                    fragment.incrementCorrect();
                } else {
                    View container = fragment.optionThreeContainer;
                    e_2.e(container);
                    container.setBackgroundColor(fragment.m().getColor(R.color.incorrect));
                    fragment.incrementIncorrect();
                    fragment.showCorrectAnswer();
                }
                long delay = fragment.answerDelay;
                new PhaseTimer(fragment, delay).start();
                return;
            }
            // Handles index 3 and any out-of-range index.
            default: {
                fragment.disableOptions();
                TextView option = fragment.optionFour;
                e_2.e(option);
                if (e_2.a(option.getText().toString(), fragment.correctAnswer)) {
                    View container = fragment.optionFourContainer;
                    e_2.e(container);
                    container.setBackgroundColor(fragment.m().getColor(R.color.correct));
                    fragment.incrementCorrect();
                } else {
                    View container = fragment.optionFourContainer;
                    e_2.e(container);
                    container.setBackgroundColor(fragment.m().getColor(R.color.incorrect));
                    fragment.incrementIncorrect();
                    fragment.showCorrectAnswer();
                }
                long delay = fragment.answerDelay;
                new PhaseTimer(fragment, delay).start();
                return;
            }
        }
    }
}
