/*
 * Runnable that sets the star_on drawable on the given ImageView and starts the given animation on
 * it. Every opcode, 0 to 4 and the default, runs the same two calls, so the opcode value does not
 * change the result. The drawable is loaded with the Game held in dialogHolder.target as its
 * context, so that target must be a Game or the cast throws ClassCastException.
 */
package app.game.tasks;

import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.core.TaggedWrapper;

import com.app.path_of_knowledge.Game;
import com.app.path_of_knowledge.R;

public final class ImageAnimationTask implements Runnable {
    /**
     * Used only as the source of the Game context for loading the drawable.
     */
    public final TaggedWrapper dialogHolder;
    public final ImageView imageView;
    public final Animation animation;
    public final int opcode;

    /**
     * Any int is accepted; values outside 0 to 4 fall to the default, which behaves the same.
     */
    public ImageAnimationTask(TaggedWrapper dialogHolder, ImageView imageView, Animation animation, int opcode) {
        this.opcode = opcode;
        this.dialogHolder = dialogHolder;
        this.imageView = imageView;
        this.animation = animation;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:{
                // ContextCompat.getDrawable resolves the resource for that context. Setting the
                // image before starting the animation means the animation runs on the star, not on
                // the previous picture.
                imageView.setImageDrawable(ContextCompat.getDrawable((Game)dialogHolder.target, R.drawable.star_on));
                imageView.startAnimation(animation);
                return;
            }
            case 1:{
                imageView.setImageDrawable(ContextCompat.getDrawable((Game)dialogHolder.target, R.drawable.star_on));
                imageView.startAnimation(animation);
                return;
            }
            case 2:{
                imageView.setImageDrawable(ContextCompat.getDrawable((Game)dialogHolder.target, R.drawable.star_on));
                imageView.startAnimation(animation);
                return;
            }
            case 3:{
                imageView.setImageDrawable(ContextCompat.getDrawable((Game)dialogHolder.target, R.drawable.star_on));
                imageView.startAnimation(animation);
                return;
            }
            case 4:{
                imageView.setImageDrawable(ContextCompat.getDrawable((Game)dialogHolder.target, R.drawable.star_on));
                imageView.startAnimation(animation);
                return;
            }
            default:
                imageView.setImageDrawable(ContextCompat.getDrawable((Game)dialogHolder.target, R.drawable.star_on));
                imageView.startAnimation(animation);
        }
    }
}
