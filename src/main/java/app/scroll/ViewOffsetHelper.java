/*
 * Keeps a view together with stored top and left values. As a window-insets listener, it adds the
 * top system-bar inset to the view's height and top padding.
 */
package app.scroll;

import N.OnApplyWindowInsetsListener;
import N.WindowInsetsCompat;

import android.view.View;

public final class ViewOffsetHelper implements OnApplyWindowInsetsListener{
    public final View view;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view){
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets){
        // 7 = system bar inset types
        int insetTop = insets.mImpl.getInsets(7).top;
        int offsetTop = this.offsetTop;
        View view = this.view;
        // A negative offsetTop leaves the height alone, so -1 (MATCH_PARENT) or -2 (WRAP_CONTENT)
        // is never turned into a fixed size. With offsetTop 56 and an inset of 24, the height
        // becomes 80.
        if (offsetTop >= 0) {
            view.getLayoutParams().height = offsetTop + insetTop;
            view.setLayoutParams(view.getLayoutParams());
        }
        // Top padding becomes offsetLeft plus the inset, replacing the current top padding rather
        // than adding to it, so repeated inset passes do not stack.
        view.setPadding(view.getPaddingLeft(), offsetLeft + insetTop, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }

    public ViewOffsetHelper(View view, int offsetTop, int offsetLeft){
        this.offsetTop = offsetTop;
        this.view = view;
        this.offsetLeft = offsetLeft;
    }
}
