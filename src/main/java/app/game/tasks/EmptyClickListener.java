/*
 * Click handler that does nothing for any position. The adapters set it on each cell's root view,
 * so taps on the cell background are taken without any action.
 */
package app.game.tasks;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener
{
	public final int position;

	public EmptyClickListener(int position)
	{	this.position = position;	}

	private final void pressFeedback(View v)
	{}

	private final void releaseFeedback(View v)
	{}

	@Override
	public final void onClick(View v)
	{
		int h;
		switch(h = this.position)
		{
			case 0:
			{
			}

			default:
			{
			}
		}
	}
}
