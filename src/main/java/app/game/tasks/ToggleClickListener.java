/*
 * Flips one of MainActivity's public flags: mode 0 flips useNf, mode 1 flips showRa, and any other
 * mode flips muteSound. It then puts a new CategoryAdapter on gv_category. The rebuild is needed
 * because CategoryAdapter copies the flags into final fields, so the old adapter would keep
 * passing the earlier values to Levels.
 */
package app.game.tasks;

import android.view.View;
import android.widget.GridView;

import com.app.path_of_knowledge.MainActivity;
import com.app.path_of_knowledge.R;

public final class ToggleClickListener implements View.OnClickListener
{
	public final MainActivity activity;
	public final int mode;

	public ToggleClickListener(MainActivity activity, int mode)
	{	this.mode = mode;
		this.activity = activity;	}

	@Override
	public final void onClick(View v)
	{
		switch(this.mode)
		{
			case 0:
			{
				MainActivity a = this.activity;
				a.useNf = !a.useNf;
				MainActivity act = this.activity;
				GridView gridView = act.findViewById(R.id.gv_category);
				gridView.setAdapter(new CategoryAdapter(act, act.categoryTitles, act.categoryNames, act.showRa, act.useNf, act.muteSound));
				return;
			}

			case 1:
			{
				MainActivity a = this.activity;
				a.showRa = !a.showRa;
				MainActivity act = this.activity;
				GridView gridView = act.findViewById(R.id.gv_category);
				gridView.setAdapter(new CategoryAdapter(act, act.categoryTitles, act.categoryNames, act.showRa, act.useNf, act.muteSound));
				return;
			}

			default:
			{
				MainActivity a = this.activity;
				a.muteSound = !a.muteSound;
				MainActivity act = this.activity;
				GridView gridView = act.findViewById(R.id.gv_category);
				gridView.setAdapter(new CategoryAdapter(act, act.categoryTitles, act.categoryNames, act.showRa, act.useNf, act.muteSound));
			}
		}
	}
}
