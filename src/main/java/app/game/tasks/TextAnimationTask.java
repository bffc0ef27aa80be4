/*
 * Runnable that colours a TextView with the passedText colour, sets a fixed message and animates
 * the view. Opcodes 0, 1 and any other value all behave the same. The colour comes from the
 * resources of the Game in dialogHolder.target, so that target must be a Game.
 */
package app.game.tasks;

import android.view.animation.Animation;
import android.widget.TextView;

import app.core.TaggedWrapper;

import com.app.path_of_knowledge.Game;
import com.app.path_of_knowledge.R;

public final class TextAnimationTask implements Runnable {
    public final TaggedWrapper dialogHolder;
    public final TextView textView;
    public final Animation animation;
    /**
     * Selects a branch, but no branch differs, so any value gives the same effect.
     */
    public final int opcode;

    public TextAnimationTask(TaggedWrapper dialogHolder, TextView textView, Animation animation, int opcode) {
        this.opcode = opcode;
        this.dialogHolder = dialogHolder;
        this.textView = textView;
        this.animation = animation;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:{
                // The colour is resolved on each run from the Game's resources, not cached in the
                // task.
                textView.setTextColor(((Game)dialogHolder.target).getResources().getColor(R.color.passedText));
                // The text is set after the colour and before the animation, so the message shows
                // in its final colour from the first animated frame.
                textView.setText("\u0644\u0642\u062f \u0627\u062c\u062a\u0632\u062a \u0627\u0644\u0645\u0631\u062d\u0644\u0629 \u0628\u0646\u062c\u0627\u062d!");
                textView.startAnimation(animation);
                return;
            }
            case 1:{
                textView.setTextColor(((Game)dialogHolder.target).getResources().getColor(R.color.passedText));
                textView.setText("\u0644\u0642\u062f \u0627\u062c\u062a\u0632\u062a \u0627\u0644\u0645\u0631\u062d\u0644\u0629 \u0628\u0646\u062c\u0627\u062d!");
                textView.startAnimation(animation);
                return;
            }
            default:
                // Default catches every opcode other than 0 and 1, including negatives.
                textView.setTextColor(((Game)dialogHolder.target).getResources().getColor(R.color.passedText));
                textView.setText("\u0644\u0642\u062f \u0627\u062c\u062a\u0632\u062a \u0627\u0644\u0645\u0631\u062d\u0644\u0629 \u0628\u0646\u062c\u0627\u062d!");
                textView.startAnimation(animation);
        }
    }
}
