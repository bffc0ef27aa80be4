/*
 * Runnable that makes a FrameLayout visible and starts an animation on it. All eleven branches,
 * opcodes 0 to 9 and the default, run the same two calls. Visibility is set before the animation
 * starts because an invisible or gone view is not drawn, so the animation would otherwise not be
 * seen.
 */
package app.game.tasks;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public final class ViewAnimationTask implements Runnable {
    /**
     * Declared as a FrameLayout, though only View methods are called on it.
     */
    public final FrameLayout view;
    public final Animation animation;
    /**
     * Chooses a branch, but every branch does the same work, so any int gives the same effect.
     */
    public final int opcode;

    public ViewAnimationTask(FrameLayout view, Animation animation, int opcode) {
        this.opcode = opcode;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:{
                // The local named activity is the FrameLayout held in view, not an Activity.
                View activity = this.view;
                // If the view was GONE, becoming VISIBLE requests a new layout, so it takes up
                // space again while it animates.
                activity.setVisibility(View.VISIBLE);
                // startAnimation installs this animation on the view, replacing any animation
                // already set, and starts it.
                activity.startAnimation(this.animation);
                return;
            }
            case 1:{
                View activity = this.view;
                activity.setVisibility(View.VISIBLE);
                activity.startAnimation(this.animation);
                return;
            }
            case 2:{
                View activity = this.view;
                activity.setVisibility(View.VISIBLE);
                activity.startAnimation(this.animation);
                return;
            }
            case 3:{
                View activity = this.view;
                activity.setVisibility(View.VISIBLE);
                activity.startAnimation(this.animation);
                return;
            }
            case 4:{
                View activity = this.view;
                activity.setVisibility(View.VISIBLE);
                activity.startAnimation(this.animation);
                return;
            }
            case 5:{
                View activity = this.view;
                activity.setVisibility(View.VISIBLE);
                activity.startAnimation(this.animation);
                return;
            }
            case 6:{
                View activity = this.view;
                activity.setVisibility(View.VISIBLE);
                activity.startAnimation(this.animation);
                return;
            }
            case 7:{
                View activity = this.view;
                activity.setVisibility(View.VISIBLE);
                activity.startAnimation(this.animation);
                return;
            }
            case 8:{
                View activity = this.view;
                activity.setVisibility(View.VISIBLE);
                activity.startAnimation(this.animation);
                return;
            }
            case 9:{
                View activity = this.view;
                activity.setVisibility(View.VISIBLE);
                activity.startAnimation(this.animation);
                return;
            }
            default:
                // Default catches every opcode outside 0 to 9, including negative values.
                View activity = this.view;
                activity.setVisibility(View.VISIBLE);
                activity.startAnimation(this.animation);
        }
    }
}
