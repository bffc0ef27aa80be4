/*
 * CoordinatorLayout behaviour that lays a child out through the parent and keeps a
 * ViewOffsetHelper for it, created on the first layout. After each layout it records the child's
 * top and left in the helper. It then shifts the view by the difference between its current
 * position and the recorded one.
 */
package app.scroll;

import N.ViewCompat;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ScrollHeaderBehavior extends CoordinatorLayout.Behavior{
    /**
     * Created lazily and kept, so it follows the first child laid out through this behaviour.
     */
    public ViewOffsetHelper offsetHelper;

    public ScrollHeaderBehavior(){}

    @Override
    public boolean onLayoutChild(CoordinatorLayout layout, View child, int layoutDirection){
        layoutChildInternal(layout, child, layoutDirection);
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }

        ViewOffsetHelper viewOffsetHelper = offsetHelper;
        View view = viewOffsetHelper.view;
        viewOffsetHelper.offsetTop = view.getTop();
        viewOffsetHelper.offsetLeft = view.getLeft();

        ViewOffsetHelper applyHelper = offsetHelper;
        View targetView = applyHelper.view;
        int top = targetView.getTop();
        int savedTop = applyHelper.offsetTop;
        // offsetTop was just set to this same top, so the offset is zero. For example, top 40 and
        // saved 40 give -(40 - 40) = 0, and the view stays where layout placed it.
        int topOffset = 0 - (top - savedTop);
        ViewCompat.offsetTopAndBottom(targetView, topOffset);
        View leftView = applyHelper.view;
        ViewCompat.offsetLeftAndRight(leftView, 0 - (leftView.getLeft() - applyHelper.offsetLeft));
        // Returning true tells CoordinatorLayout that this behaviour has laid out the child
        // itself.
        return true;
    }

    /**
     * Public and non-final, so a subclass can override it; this base version asks
     * CoordinatorLayout for its default placement.
     */
    public void layoutChildInternal(CoordinatorLayout layout, View child, int layoutDirection){
        layout.onLayoutChild(child, layoutDirection);
    }
}
