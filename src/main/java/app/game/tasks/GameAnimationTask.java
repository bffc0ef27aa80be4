/*
 * Runnable, posted to the Game activity, whose opcode selects one step. Opcodes 0, 1 and the
 * default swap bgImage, iconImage or overlayImage to the star_on drawable, animate it, and call
 * Game.recreateCorrectPlayer only when pauseState is 0. Opcode 2 instead shows bestScore in
 * scoreText, animates it, resets the answer buttons, advances questionIndex and starts the next
 * round.
 */
package app.game.tasks;

import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.app.path_of_knowledge.Game;
import com.app.path_of_knowledge.R;

public final class GameAnimationTask implements Runnable {
    public final Game game;
    public final Animation animation;
    public final int opcode;

    public GameAnimationTask(Game game, Animation animation, int opcode) {
        this.opcode = opcode;
        this.game = game;
        this.animation = animation;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:{
                Game activity = this.game;
                activity.bgImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.star_on));
                activity.bgImage.startAnimation(this.animation);
                // While pauseState is nonzero, this early return lets the star animation run but
                // skips recreating the player.
                if (activity.pauseState != 0)return;
                Game.recreateCorrectPlayer(activity);
                return;
            }
            case 1:{
                Game activity = this.game;
                activity.iconImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.star_on));
                activity.iconImage.startAnimation(this.animation);
                if (activity.pauseState != 0)return;
                Game.recreateCorrectPlayer(activity);
                return;
            }
            case 2:{
                Game activity = this.game;
                // String.valueOf turns the int score into the text shown, for example 120 becomes
                // "120".
                activity.scoreText.setText(String.valueOf(activity.bestScore));
                activity.scoreText.startAnimation(this.animation);
                Game.resetButtonBackgrounds(activity);
                // startRound runs after the increment, so it sees the new questionIndex.
                activity.questionIndex++;
                activity.startRound();
                return;
            }
            default:
                Game activity = this.game;
                activity.overlayImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.star_on));
                activity.overlayImage.startAnimation(this.animation);
                if (activity.pauseState != 0)return;
                Game.recreateCorrectPlayer(activity);
        }
    }
}
