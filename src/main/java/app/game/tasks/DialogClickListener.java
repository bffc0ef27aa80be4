/*
 * Button click handler for a game dialog that replaces the Game activity's alarm sound with a
 * fresh MediaPlayer and then schedules a GameHandlerTask 600 ms later. The opcode picks the task
 * code: 5, 6 or 7. In the default branch, once levelId has reached the number of questions, the
 * handler instead closes the dialog and finishes the activity.
 */
package app.game.tasks;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import common.GameHandlerTask;

import app.core.TaggedWrapper;

import com.app.path_of_knowledge.Game;
import com.app.path_of_knowledge.R;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Its target is cast to Game on every click, so it must hold the Game activity.
     */
    public final TaggedWrapper dialogHolder;
    public final Dialog dialog;
    /**
     * Opcodes 0 and 1 post GameHandlerTask codes 5 and 6; any other value takes the default
     * branch, which uses code 7.
     */
    public final int opcode;

    public DialogClickListener(TaggedWrapper dialogHolder, Dialog dialog, int opcode) {
        this.opcode = opcode;
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (opcode){
            case 0:{
                Game activity = (Game)dialogHolder.target;
                if (!activity.alarmSound.isPlaying()) activity.alarmSound.stop();
                // The old player is released before it is replaced, so afterwards alarmSound
                // refers to a new player that has not been released.
                activity.alarmSound.release();
                activity.alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.alarm);
                // The sound starts only while pauseState is 0; otherwise the new player stays
                // idle.
                if (activity.pauseState == 0 ) activity.alarmSound.start();
                // Handler() binds to the looper of the thread that handled the click, and the task
                // runs there after 600 ms.
                new Handler().postDelayed(new GameHandlerTask(5, this), 600);
                return;
            }
            case 1:{
                Game activity = (Game)dialogHolder.target;
                if (!activity.alarmSound.isPlaying()) activity.alarmSound.stop();
                activity.alarmSound.release();
                activity.alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.alarm);
                if (activity.pauseState == 0 ) activity.alarmSound.start();
                new Handler().postDelayed(new GameHandlerTask(6, this), 600);
                return;
            }
            default:
                Game activity = (Game)dialogHolder.target;
                // When levelId is at or past questions.length, there is no next level. For
                // example, with 10 questions and levelId 10, the dialog is cancelled and the
                // activity finishes without touching the sound.
                if (activity.levelId >= activity.questions.length) {
                    this.dialog.cancel();
                    activity.finish();
                    return;
                }
                if (!activity.alarmSound.isPlaying()) activity.alarmSound.stop();
                activity.alarmSound.release();
                activity.alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.alarm);
                if (activity.pauseState == 0) activity.alarmSound.start();
                new Handler().postDelayed(new GameHandlerTask(7,this), 600);
        }
    }
}
