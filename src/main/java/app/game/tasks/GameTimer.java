/*
 * Countdown of 20 seconds that fires once per second. Each tick increments the game's elapsedTicks
 * and posts GameHandlerTask code 4 to the game's handler. On finish, it shows a TaggedWrapper
 * dialog with code 20 unless the activity is finishing, then stops the ticking sound service.
 */
package app.game.tasks;

import android.content.Intent;
import android.os.CountDownTimer;

import common.GameHandlerTask;

import app.core.TaggedWrapper;

import com.app.path_of_knowledge.Game;
import com.app.path_of_knowledge.SoundServiceTicking;

public final class GameTimer extends CountDownTimer {

    public final GameStartTask owner;

    public GameTimer(GameStartTask gameStartTask){
        // 20000 ms in total at 1000 ms intervals gives roughly twenty onTick calls before
        // onFinish.
        super(20000, 1000);
        owner = gameStartTask;
    }

    @Override
    public final void onFinish(){
        Game activity = owner.game;
        TaggedWrapper wrapper = new TaggedWrapper(20, activity);
        if (!activity.isFinishing()) wrapper.showDialog(activity);
        activity.stopService(new Intent(activity, SoundServiceTicking.class));
    }

    @Override
    public final void onTick(long millisUntilFinished){
        owner.game.elapsedTicks++;
        owner.game.handler.post(new GameHandlerTask(4, this));
    }
}
