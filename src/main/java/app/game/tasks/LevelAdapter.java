/*
 * Renders one grid cell per level. Each cell shows a one-based level number, three star images
 * chosen from that level's score string, and a square text view sized from the screen width. A
 * level is styled as playable when the previous level's score is above 7, and the first level
 * always is. MenuItemClickListener in mode 0 checks the same rule before it starts Game for the
 * tapped level.
 */
package app.game.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.app.path_of_knowledge.Levels;
import com.app.path_of_knowledge.R;

import java.util.ArrayList;

public final class LevelAdapter extends BaseAdapter
{
	public static LayoutInflater inflater;
	/**
	 * Decimal score strings, parsed with Integer.parseInt. The list must have an entry for every
	 * position in items, because getView reads index i and i−1. A non-numeric entry throws
	 * NumberFormatException.
	 */
	public final ArrayList levelScores;
	public final String categoryName;
	public final ArrayList items;
	public MediaPlayer player;
	public final boolean useNf;
	public final boolean showRa;
	/**
	 * Serves as the Context for resources, and the click listener uses it to start Game.
	 */
	public final Levels activity;
	public final AlphaAnimation clickAnimation = new AlphaAnimation(1, 0.8f);
	public final boolean muteSound;
	
	public LevelAdapter(Levels activity, ArrayList items, ArrayList levelScores, String categoryName, boolean showRa, boolean useNf, boolean muteSound)
	{	this.items = items;
		this.levelScores = levelScores;
		this.activity = activity;
		this.categoryName = categoryName;
		this.showRa = showRa;
		this.useNf = useNf;
		this.muteSound = muteSound;
		player = MediaPlayer.create(activity, R.raw.click);
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return i;
	}

	@Override
	public final long getItemId(int i)
	{
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewGroup)
	{
		// A recycled view is reused as is. Every star, background and text color below is set
		// again for each position, so nothing from a previous level carries over.
		if (view == null)
		{	view = inflater.inflate(R.layout.singlelevel, viewGroup, false);	}
		final LinearLayout level = (LinearLayout)view.findViewById(R.id.level);
		final LinearLayout leMe = (LinearLayout)view.findViewById(R.id.leMe);
		final TextView textView = (TextView)view.findViewById(R.id.leno);
		final ImageView star1 = (ImageView)view.findViewById(R.id.star1);
		final ImageView star2 = (ImageView)view.findViewById(R.id.star2);
		final ImageView star3 = (ImageView)view.findViewById(R.id.star3);
		// Position 0 is shown as "1".
		String leno = String.valueOf(i+1);
		textView.setText(leno);
		if (useNf)
		{	textView.setTypeface(ResourcesCompat.getFont(this.activity, R.font.nf_font));	}
		// A score of 10 or more gives three stars, 9 gives two, 8 gives one, and 7 or less gives
		// none. For example, "9" fails the > 9 check and passes > 8, so stars 1 and 2 are lit.
		if (Integer.parseInt((String)levelScores.get(i)) > 9)
		{	star1.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_on));
			star2.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_on));
			star3.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_on));
		}
		else{if (Integer.parseInt((String)levelScores.get(i)) > 8)
			{	star1.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_on));
				star2.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_on));
				star3.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_off));
			}
			else{if (Integer.parseInt((String)levelScores.get(i)) > 7)
				{	star1.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_on));
					star2.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_off));
					star3.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_off));
				}
				else{star1.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_off));
					star2.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_off));
					star3.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.star_off));}}}
		// The text view is made square from the static Levels.screenWidth. With a width of 1080,
		// (1080 − 125) / 5 = 191 pixels, using integer division.
		ViewGroup.LayoutParams params = textView.getLayoutParams();
		params.width = (Levels.screenWidth - 125)/5;
		params.height = (Levels.screenWidth - 125)/5;
		textView.setLayoutParams(params);
		textView.invalidate();
		// A later level gets the numbers background and the innerBorder color only when the
		// previous level's score is above 7. For example, a previous score of "8" qualifies and
		// "7" does not; in that case the linkbackg style is used.
		if (i>0)
		{	if (Integer.parseInt((String)levelScores.get(i-1)) > 7)
			{	textView.setBackgroundResource(R.drawable.numbers);
				Resources resource = this.activity.getResources();
				textView.setTextColor(resource.getColor(R.color.innerBorder));
			}
			else{textView.setBackgroundResource(R.drawable.linkbackg);
				Resources resource = this.activity.getResources();
				textView.setTextColor(resource.getColor(R.color.linkText));}
		}
		else{textView.setBackgroundResource(R.drawable.numbers);
			Resources resource = this.activity.getResources();
			textView.setTextColor(resource.getColor(R.color.innerBorder));}
		// Mode 0 sends the tap to the level branch of the listener, which casts the adapter back
		// to LevelAdapter.
		textView.setOnClickListener(new MenuItemClickListener(this, i, 0));
		view.setOnClickListener(new EmptyClickListener(0));
		return view;
	}
}
