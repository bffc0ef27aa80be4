/*
 * One click listener serves both grids. Mode 0 expects a LevelAdapter and starts Game for a level;
 * any other mode expects a CategoryAdapter and starts Levels for a category. Each tap plays a
 * click by releasing the adapter's MediaPlayer and storing a newly created one in its player
 * field. Extras are sent under "CategoryName", "ShowRA", "UseNF" and "MuteSo", and the level
 * branch also sends "LevelNumber".
 */
package app.game.tasks;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.app.path_of_knowledge.Game;
import com.app.path_of_knowledge.Levels;
import com.app.path_of_knowledge.R;

public final class MenuItemClickListener implements View.OnClickListener
{
	public final BaseAdapter adapter;
	public final int position;
	public final int mode;

	public MenuItemClickListener(BaseAdapter adapter, int position, int mode)
	{
		this.mode = mode;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		switch(mode)
		{
			case 0:
			{	LevelAdapter ad = (LevelAdapter)adapter;
				
				// The old player is released whether or not it was playing. The replacement is
				// stored back on the adapter so the next tap releases it in turn.
				if (!ad.player.isPlaying())
				{	ad.player.stop();  			}
				ad.player.release();
				ad.player = MediaPlayer.create(ad.activity, R.raw.click);
				ad.player.start();
				final AlphaAnimation clickAnimation = ad.clickAnimation;
				// The zero-based position is sent unchanged as LevelNumber, so the first level
				// sends 0.
				int i = this.position;
				if (i == 0)
				{	view.startAnimation(clickAnimation);
					Intent page = new Intent(ad.activity, Game.class);
					page.putExtra("LevelNumber", i);
					page.putExtra("CategoryName", ad.categoryName);
					page.putExtra("ShowRA", ad.showRa);
					page.putExtra("UseNF", ad.useNf);
					page.putExtra("MuteSo", ad.muteSound);
					ad.activity.startActivity(page);
				}
				// This is the same rule LevelAdapter uses for styling: a previous score of "8"
				// starts Game, while "7" shows the toast instead.
				if (i > 0)
				{	if (Integer.parseInt((String)ad.levelScores.get(i-1)) > 7)
					{	view.startAnimation(clickAnimation);
						Intent page = new Intent(ad.activity, Game.class);
						page.putExtra("LevelNumber", i);
						page.putExtra("CategoryName", ad.categoryName);
						page.putExtra("ShowRA", ad.showRa);
						page.putExtra("UseNF", ad.useNf);
						page.putExtra("MuteSo", ad.muteSound);
						ad.activity.startActivity(page);
					}
					else{Toast toast = Toast.makeText(ad.activity, "يجب عليك اجتياز المرحلة السابقة اولا", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();}
				}
				break;
			}

			default:
			{	CategoryAdapter ad = (CategoryAdapter)adapter;
				view.startAnimation(ad.clickAnimation);	
				Intent page = new Intent(ad.activity, Levels.class);
				int i = position;
				// Sends the name at this index from categoryNames, not the displayed title from
				// items.
				page.putExtra("CategoryName", ad.categoryNames[i]);
				page.putExtra("ShowRA", ad.showRa);
				page.putExtra("UseNF", ad.useNf);
				page.putExtra("MuteSo", ad.muteSound);
				ad.activity.startActivity(page);
				// In this branch the sound is restarted after startActivity, the reverse of the
				// level branch.
				if (!ad.player.isPlaying())
				{	ad.player.stop();	}
				ad.player.release();
				ad.player = MediaPlayer.create(ad.activity, R.raw.click);
				ad.player.start();
			}
		}
	}
}
