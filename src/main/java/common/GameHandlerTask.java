package common;

import android.content.Intent;

import app.game.tasks.DialogClickListener;
import app.game.tasks.GameTimer;

import com.app.path_of_knowledge.Game;

/**
 * Game step picked by opcode: 4 moves the progress bar with the timer, 5 to 7 are the result
 * dialog's menu, retry and next buttons.
 */
public final class GameHandlerTask implements Runnable {
    public final int opcode;
    public final Object target;

    public GameHandlerTask(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Opcode 4 expects a GameTimer as target; every other opcode expects a
        // DialogClickListener.
        if (opcode == 4) {
            Game game = ((GameTimer) target).owner.game;
            game.progressBar.setProgress(game.elapsedTicks);
            return;
        }
        DialogClickListener listener = (DialogClickListener) target;
        Game game = (Game) listener.dialogHolder.target;
        // The dialog is cancelled before any new screen is started.
        listener.dialog.cancel();
        // Retry and next start Game again with the same extras; next moves on one level.
        if (opcode == 6 || opcode == 7) {
            // Copying the current intent keeps every extra; only LevelNumber may change.
            Intent page = new Intent(game.getIntent());
            if (opcode == 7) page.putExtra("LevelNumber", game.levelId + 1);
            game.startActivity(page);
        }
        // Every dialog opcode finishes this Game; with opcode 5 nothing new is started first.
        game.finish();
    }
}
