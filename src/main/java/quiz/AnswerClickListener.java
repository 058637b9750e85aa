/*
 * Handles a tap on one of the four quiz answer rows. The listener is built with the owning
 * QuizFragment and a button index: indexes 0 to 2 select options A to C, and any other value
 * selects D. On a click it calls toggleVisibility, then compares the chosen option's text with the
 * fragment's randomout value. It colours that option's container as correct or incorrect and
 * updates the matching counter, calling Show only after a wrong answer. Every branch then starts a
 * PhaseTimer in its pause mode for the fragment's DelayCheck milliseconds, which leads into the
 * next question.
 */
package quiz;

import android.view.View;
import android.widget.TextView;

import com.teltator.italiandictionary.R;
import com.teltator.italiandictionary.ui.quiz.QuizFragment;

import util.Checks;

public final class AnswerClickListener implements View.OnClickListener {

    /**
     * Which option this listener stands for; it is fixed at construction, so each answer row needs
     * its own instance.
     */
    public final int buttonIndex;
    public final QuizFragment fragment;

    public AnswerClickListener(QuizFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        // Local copy of the field; all four branches read their views and counters from this same
        // fragment.
        QuizFragment fragment = this.fragment;
        switch (buttonIndex) {
            case 0: {
                fragment.toggleVisibility();
                TextView option = fragment.tvOptionA;
                Checks.checkNotNull(option);
                // The displayed text is converted to a String and passed with randomout to
                // Checks.areEqual, and that result alone picks the correct or incorrect branch.
                if (Checks.areEqual(option.getText().toString(), fragment.randomout)) {
                    System.out.println("correct");
                    View container = fragment.rlOptionA;
                    Checks.checkNotNull(container);
                    container.setBackgroundColor(fragment.getResources().getColor(R.color.correct));
                    fragment.TrueAnswerCount();
                } else {
                    // Wrong answer: the chosen row gets the incorrect colour, the miss is counted,
                    // and Show is called, which the correct branch does not do.
                    View container = fragment.rlOptionA;
                    Checks.checkNotNull(container);
                    container.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));
                    fragment.FalseAnswerCount();
                    fragment.Show();
                }
                // DelayCheck is read at click time, so a change to it takes effect on the next
                // answer's pause.
                long delay = fragment.DelayCheck;
                // After DelayCheck ms this pause timer cancels the quiz countdown and calls
                // startShuffle.
                new PhaseTimer(fragment, delay).start();
                return;
            }
            // Option B follows the same steps as option A, using tvOptionB and rlOptionB.
            case 1: {
                fragment.toggleVisibility();
                TextView option = fragment.tvOptionB;
                Checks.checkNotNull(option);
                if (Checks.areEqual(option.getText().toString(), fragment.randomout)) {
                    System.out.println("correct");
                    View container = fragment.rlOptionB;
                    Checks.checkNotNull(container);
                    container.setBackgroundColor(fragment.getResources().getColor(R.color.correct));
                    fragment.TrueAnswerCount();
                } else {
                    View container = fragment.rlOptionB;
                    Checks.checkNotNull(container);
                    container.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));
                    fragment.FalseAnswerCount();
                    fragment.Show();
                }
                long delay = fragment.DelayCheck;
                new PhaseTimer(fragment, delay).start();
                return;
            }
            // Option C follows the same steps as option A but prints no console message on a
            // correct answer.
            case 2: {
                fragment.toggleVisibility();
                TextView option = fragment.tvOptionC;
                Checks.checkNotNull(option);
                if (Checks.areEqual(option.getText().toString(), fragment.randomout)) {
                    View container = fragment.rlOptionC;
                    Checks.checkNotNull(container);
                    container.setBackgroundColor(fragment.getResources().getColor(R.color.correct));
                    fragment.TrueAnswerCount();
                } else {
                    View container = fragment.rlOptionC;
                    Checks.checkNotNull(container);
                    container.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));
                    fragment.FalseAnswerCount();
                    fragment.Show();
                }
                long delay = fragment.DelayCheck;
                new PhaseTimer(fragment, delay).start();
                return;
            }
            // Option D, which is also reached for any index other than 0 to 2, including negative
            // ones.
            default: {
                fragment.toggleVisibility();
                TextView option = fragment.tvOptionD;
                Checks.checkNotNull(option);
                if (Checks.areEqual(option.getText().toString(), fragment.randomout)) {
                    View container = fragment.rlOptionD;
                    Checks.checkNotNull(container);
                    container.setBackgroundColor(fragment.getResources().getColor(R.color.correct));
                    fragment.TrueAnswerCount();
                } else {
                    View container = fragment.rlOptionD;
                    Checks.checkNotNull(container);
                    container.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));
                    fragment.FalseAnswerCount();
                    fragment.Show();
                }
                long delay = fragment.DelayCheck;
                new PhaseTimer(fragment, delay).start();
                return;
            }
        }
    }
}
