/*
 * Drives horizontal drag-to-dismiss for a SwipeDismissBehavior, reading its swipeDirection, alpha
 * distances, viewDragHelper and onDismiss. Capture records startLeft, and the fade, clamping and
 * release logic all measure from it. swipeDirection 0 and 1 each allow one side, mirrored in
 * right-to-left layouts. Other values allow dragging both ways, but on release only 2 turns a
 * fling into a dismissal.
 */
package app.swipe;

import androidx.customview.widget.ViewDragHelper;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends ViewDragHelper.Callback
{
	public final SwipeDismissBehavior behavior;
	/**
	 * −1 means no pointer holds a view. It is set on capture and cleared on release.
	 */
	public int activePointerId;
	/**
	 * The view's left edge at capture, used as the baseline for alpha, clamping and the settle
	 * target.
	 */
	public int startLeft;

	public SwipeDismissDragCallback(SwipeDismissBehavior sdb)
	{	this.behavior = sdb;
		this.activePointerId = -1;	}

	@Override
	public final int getViewHorizontalDragRange(View view)
	{	return view.getWidth();	}

	@Override
	public final void onViewCaptured(View view, int i)
	{
		activePointerId = i;
		startLeft = view.getLeft();
		ViewParent parent = view.getParent();
		if (parent != null)
		{
			// The flag is true only for the duration of the request, so code reacting during that
			// call can tell the request came from this drag.
			behavior.requestingDisallowInterceptTouchEvent = true;
			parent.requestDisallowInterceptTouchEvent(true);
			behavior.requestingDisallowInterceptTouchEvent = false;
		}
	}

	@Override
	public final void onViewDragStateChanged(int i){}

	@Override
	public final void onViewPositionChanged(View view, int i, int i1)
	{
		float width = (float) view.getWidth();
		// Both distances are fractions of the width. With width 400, start 0.1 and end 0.6, they
		// are 40 and 240 pixels; a 140-pixel drag gives alpha 1 − 100/200 = 0.5.
		float alphaStartSwipeDistance = behavior.alphaStartSwipeDistance*width;
		float alphaEndSwipeDistance = behavior.alphaEndSwipeDistance*view.getWidth();
		float f = (float) Math.abs(i-startLeft);
		if (f <= alphaStartSwipeDistance)
		{	view.setAlpha(1.0f);	}
		else
		{	if (f >= alphaEndSwipeDistance)
			{	view.setAlpha(0.0f);	}
			else
			{	float alpha = 1-((f-alphaStartSwipeDistance)/(alphaEndSwipeDistance-alphaStartSwipeDistance));
				alpha = Math.max(0.0f, alpha);
				alpha = Math.min(1.0f, alpha);
				view.setAlpha(alpha);
			}
		}
	}

	@Override
	public final void onViewReleased(View v, float xvel, float yvel)
	{
		boolean iShouldDismiss;
		activePointerId = -1;
		int width = v.getWidth();
		int targetX;
		// On a fling, swipeDirection 0 in a left-to-right layout dismisses only for positive xvel;
		// right-to-left reverses this, and 1 mirrors 0. Direction 2 dismisses on any fling, and
		// other values never do.
		if (xvel != 0.0f)
		{	boolean f;
			// Right-to-left layout reverses which fling sign counts as forward.
			if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
				f = true;
			else
				f = false;
			int swipeDirection = behavior.swipeDirection;
			if (swipeDirection == 2){
				iShouldDismiss = true;
			}
			else
			{
				// l is true when the fling does not point in an allowed direction
				boolean l;
				boolean k;
				if (swipeDirection == 0)
				{	if (f)
					{	if (xvel < 0.0f)
							k = true;
						else
							k = false;
						l = !k;
					} 
					else
					{	if (xvel > 0.0f)
							k = true;
						else
							k = false;
						l = !k;}
				}
				else
				{
					if (swipeDirection != 1)
						l = true;
					else
					{
						if (f)
						{	 	if (xvel > 0.0f)
								k = true;
							else
								k = false;
							l = !k;}
						else{	if (xvel < 0.0f)
								k = true;
							else
								k = false;
							l = !k;}
					}
				}
				iShouldDismiss = !l;
			}
		}
		else
		{	int left = v.getLeft() - this.startLeft;
			int roundedInt = Math.round(((float)v.getWidth()) * 0.5f);
			if (Math.abs(left) >= roundedInt)
				iShouldDismiss = true;
			else
				iShouldDismiss = false;
		}
		// A dismissed view slides a full width away, to the left for a leftward fling and
		// otherwise to whichever side of startLeft it is on. With startLeft 0 and width 300, left
		// 170 targets 300; a view that is not dismissed returns to startLeft.
		if (iShouldDismiss)
		{	if (xvel < 0.0f)
			{	targetX = this.startLeft - width;	}
			else
			{	int ll = v.getLeft();
				if (ll >= this.startLeft)
				{	targetX = this.startLeft + width;	}
				else
				{	targetX = this.startLeft - width;	}
			}
		}
		else
		{	targetX = this.startLeft;	}
		// The settle runnable is posted only while the drag helper reports that settling still
		// needs to continue; a view already at its target is dismissed at once.
		if (behavior.viewDragHelper.settleCapturedViewAt(targetX, v.getTop()))
		{	SwipeDismissBehavior.SettleRunnable settleRunnable = new SwipeDismissBehavior.SettleRunnable(behavior, v, iShouldDismiss);
			v.postOnAnimation(settleRunnable);
		}
		else if (iShouldDismiss && behavior.getOnDismiss() != null)
		{	behavior.getOnDismiss().invoke(v);	}
	}

	@Override
	public final int clampViewPositionHorizontal(View v, int i)
	{		
		boolean f;
		if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
			f = true;
		else
			f = false;
		int min;
		int max;

		int swipeDirection = this.behavior.swipeDirection;

		// For startLeft 0, width 300 and direction 0 in a left-to-right layout, the range is [0,
		// 300]: a proposed −50 becomes 0 and 350 becomes 300.
		if (swipeDirection == 0)
		{	if (f)
			{	min = this.startLeft - v.getWidth();
				max = this.startLeft;
			}
			else
			{	min = this.startLeft;
				max = min + v.getWidth();	}
		}
		else
		{
			if (swipeDirection != 1)
			{	min = this.startLeft - v.getWidth();
				max = this.startLeft + v.getWidth();
			}
			else
			{	if (f)
				{	min = this.startLeft;
					max = min + v.getWidth();	}
				else
				{	min = this.startLeft - v.getWidth();
					max = this.startLeft;
				}
			}
		}
		int max2 = Math.max(min, i);
		return Math.min(max2, max);
	}

	@Override
	public final int clampViewPositionVertical(View v, int i)
	{	return v.getTop();	}

	@Override
	public final boolean tryCaptureView(View v, int i)
	{
		boolean hAPI;
		// Capture is allowed when no pointer is active or it is the same pointer, and only if the
		// behavior accepts this view.
		if (this.activePointerId == -1)
			hAPI = true;
		else
		{	if (this.activePointerId == i)
				hAPI = true;
			else
				hAPI = false;
		}
		return hAPI && this.behavior.canSwipeDismissView(v);
	}
}
