/*
 * Runnable that applies one step of answer feedback to the Game activity, chosen by opcode. Opcode
 * 0 marks the selected answer wrong and the default marks it right. Opcode 1 marks right every
 * button whose text matches the answer. Opcodes 2 and 5 show a TaggedWrapper dialog with code 20.
 * Opcode 3 resets the buttons and starts the next round, and opcode 4 copies elapsedTicks into the
 * progress bar. Each answer slot is a pair of views, a blue button 1 to 4 and a green partner 5 to
 * 8, and the two are recoloured together.
 */
package app.game.tasks;

import android.app.Activity;

import app.core.TaggedWrapper;

import com.app.path_of_knowledge.Game;
import com.app.path_of_knowledge.R;

public final class GameUiTask implements Runnable {
    public final Game game;
    public final int opcode;

    public GameUiTask(Game game, int opcode) {
        this.opcode = opcode;
        this.game = game;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:{
                Game activity = this.game;
                // selectedAnswer is 1-based: 1 maps to buttons 1 and 5, up to 4 for buttons 4 and
                // 8. Any other value, such as 0, leaves every button unchanged.
                if (activity.selectedAnswer == 1) {
                    activity.answerButton1.setBackgroundResource(R.drawable.button_wrong_blue);
                    activity.answerButton5.setBackgroundResource(R.drawable.button_wrong_green);
                }
                if (activity.selectedAnswer == 2) {
                    activity.answerButton2.setBackgroundResource(R.drawable.button_wrong_blue);
                    activity.answerButton6.setBackgroundResource(R.drawable.button_wrong_green);
                }
                if (activity.selectedAnswer == 3) {
                    activity.answerButton3.setBackgroundResource(R.drawable.button_wrong_blue);
                    activity.answerButton7.setBackgroundResource(R.drawable.button_wrong_green);
                }
                if (activity.selectedAnswer == 4) {
                    activity.answerButton4.setBackgroundResource(R.drawable.button_wrong_blue);
                    activity.answerButton8.setBackgroundResource(R.drawable.button_wrong_green);
                }
                return;
            }
            case 1:{
                Game activity = this.game;
                // Each button's displayed text is compared with currentQuestion[1], so that array
                // needs at least two entries. Every button showing that text gets the right-answer
                // backgrounds, so two matching buttons would both be marked.
                if (activity.answerButton1.getText().equals(activity.currentQuestion[1])) {
                    activity.answerButton1.setBackgroundResource(R.drawable.button_right_blue);
                    activity.answerButton5.setBackgroundResource(R.drawable.button_right_green);
                }
                if (activity.answerButton2.getText().equals(activity.currentQuestion[1])) {
                    activity.answerButton2.setBackgroundResource(R.drawable.button_right_blue);
                    activity.answerButton6.setBackgroundResource(R.drawable.button_right_green);
                }
                if (activity.answerButton3.getText().equals(activity.currentQuestion[1])) {
                    activity.answerButton3.setBackgroundResource(R.drawable.button_right_blue);
                    activity.answerButton7.setBackgroundResource(R.drawable.button_right_green);
                }
                // The test is inverted so that a non-matching fourth slot returns at once; a match
                // falls through to the recolouring.
                if (!activity.answerButton4.getText().equals(activity.currentQuestion[1])) return;
                activity.answerButton4.setBackgroundResource(R.drawable.button_right_blue);
                activity.answerButton8.setBackgroundResource(R.drawable.button_right_green);
                return;
            }
            case 2:{
                // Only isFinishing and the dialog are needed here, so the Game is used through its
                // Activity type.
                Activity activity = this.game;
                TaggedWrapper wrapper = new TaggedWrapper(20, activity);
                // The dialog is skipped once the activity is finishing, so nothing is opened over
                // a closing screen.
                if (activity.isFinishing()) return;
                wrapper.showDialog(activity);
                return;
            }
            case 3:{
                Game activity = this.game;
                // Backgrounds are reset before questionIndex advances and startRound runs, the
                // same order as opcode 2 of GameAnimationTask.
                Game.resetButtonBackgrounds(activity);
                activity.questionIndex++;
                activity.startRound();
                return;
            }
            case 4:{
                Game activity = this.game;
                // The elapsed ticks are the progress value.
                activity.progressBar.setProgress(activity.elapsedTicks);
                return;
            }
            case 5: {
                // Same dialog path as opcode 2.
                Activity activity = this.game;
                TaggedWrapper wrapper = new TaggedWrapper(20, activity);
                if (activity.isFinishing()) return;
                wrapper.showDialog(activity);
                return;
            }
            default:
                // Mirror of opcode 0 with the right-answer drawables, keyed on the same 1-based
                // selectedAnswer; a value outside 1 to 4 changes nothing.
                Game activity = this.game;
                if (activity.selectedAnswer == 1) {
                    activity.answerButton1.setBackgroundResource(R.drawable.button_right_blue);
                    activity.answerButton5.setBackgroundResource(R.drawable.button_right_green);
                }
                if (activity.selectedAnswer == 2) {
                    activity.answerButton2.setBackgroundResource(R.drawable.button_right_blue);
                    activity.answerButton6.setBackgroundResource(R.drawable.button_right_green);
                }
                if (activity.selectedAnswer == 3) {
                    activity.answerButton3.setBackgroundResource(R.drawable.button_right_blue);
                    activity.answerButton7.setBackgroundResource(R.drawable.button_right_green);
                }
                if (activity.selectedAnswer != 4) return;
                activity.answerButton4.setBackgroundResource(R.drawable.button_right_blue);
                activity.answerButton8.setBackgroundResource(R.drawable.button_right_green);
        }
    }
}
