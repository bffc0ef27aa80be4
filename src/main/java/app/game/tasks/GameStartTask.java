/*
 * Runnable that reveals the four answer slots, one slot per opcode. Opcodes 0 to 2 and the default
 * each play the loaded sound when pauseState is 0. Each also makes a button pair visible (1 with
 * 5, 2 with 6, 3 with 7, 4 with 8), puts the matching word on the first button and animates it.
 * The default branch fills the fourth slot; it also starts the ticking sound service and a
 * GameTimer, and it makes buttons 1 to 4 clickable. If the four tasks run in that order, the
 * answers become clickable only once all four words are shown.
 */
package app.game.tasks;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.app.path_of_knowledge.Game;
import com.app.path_of_knowledge.SoundServiceTicking;

import java.util.ArrayList;

public final class GameStartTask implements Runnable {
    public final Game game;
    /**
     * Needs at least four elements, each a CharSequence. Opcode n reads index n and the default
     * reads index 3, so a shorter list throws IndexOutOfBoundsException.
     */
    public final ArrayList words;
    public final Animation animation;
    public final int opcode;

    public GameStartTask(Game game, ArrayList words, Animation animation, int opcode) {
        this.opcode = opcode;
        this.game = game;
        this.words = words;
        this.animation = animation;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:{
                Game activity = this.game;
                // SoundPool.play arguments: full left and right volume, priority 0, no looping,
                // normal playback rate 1.0.
                if (activity.pauseState == 0) activity.soundPool.play(activity.loadedSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                activity.answerButton1.setVisibility(View.VISIBLE);
                activity.answerButton5.setVisibility(View.VISIBLE);
                activity.answerButton1.setText((CharSequence)words.get(0));
                activity.answerButton1.startAnimation(this.animation);
                return;
            }
            case 1:{
                Game activity = this.game;
                if (activity.pauseState == 0) activity.soundPool.play(activity.loadedSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                activity.answerButton2.setVisibility(View.VISIBLE);
                activity.answerButton6.setVisibility(View.VISIBLE);
                activity.answerButton2.setText((CharSequence)words.get(1));
                activity.answerButton2.startAnimation(this.animation);
                return;
            }
            case 2:{
                Game activity = this.game;
                if (activity.pauseState == 0) activity.soundPool.play(activity.loadedSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                activity.answerButton3.setVisibility(View.VISIBLE);
                activity.answerButton7.setVisibility(View.VISIBLE);
                activity.answerButton3.setText((CharSequence)words.get(2));
                activity.answerButton3.startAnimation(this.animation);
                return;
            }
            default:
                Game activity = this.game;
                if (activity.pauseState == 0) activity.soundPool.play(activity.loadedSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                activity.answerButton4.setVisibility(View.VISIBLE);
                activity.answerButton8.setVisibility(View.VISIBLE);
                activity.answerButton4.setText((CharSequence)words.get(3));
                activity.answerButton4.startAnimation(this.animation);
                // The ticking service, like the per-slot sound, starts only while pauseState is 0.
                if (activity.pauseState == 0) activity.startService(new Intent(activity, SoundServiceTicking.class));
                // CountDownTimer.start returns the timer itself, so countDownTimer holds the
                // running instance; the timer keeps this task to reach the Game.
                activity.countDownTimer = new GameTimer(this).start();
                // Only buttons 1 to 4 are made clickable here; buttons 5 to 8 keep their current
                // clickable state.
                activity.answerButton1.setClickable(true);
                activity.answerButton2.setClickable(true);
                activity.answerButton3.setClickable(true);
                activity.answerButton4.setClickable(true);
        }
    }
}
