/*
 * Binds a list of category titles to a grid, one cell inflated from the singlecategory layout per
 * item. Each cell's text view gets a MenuItemClickListener in mode 1, which opens the Levels
 * screen for the category at that position and passes along the showRa, useNf and muteSound flags
 * stored here. That listener also releases and recreates this adapter's click-sound player on
 * every tap.
 */
package app.game.tasks;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.path_of_knowledge.MainActivity;
import com.app.path_of_knowledge.R;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter
{
	/**
	 * Static, so it is shared by every adapter instance; each constructor call overwrites it.
	 */
	public static LayoutInflater inflater;
	public MediaPlayer player;
	public final MainActivity activity;
	public final ArrayList items;
	/**
	 * Read by position in the click listener, so it needs at least as many entries as items.
	 */
	public final String[] categoryNames;
	public final AlphaAnimation clickAnimation = new AlphaAnimation(1, 0.8f);
	public final boolean useNf;
	public final boolean showRa;
	public final boolean muteSound;
	
	public CategoryAdapter(MainActivity main, ArrayList items, String[] categoryNames, boolean showRa, boolean useNf, boolean muteSound)
	{	this.items = items;
		this.activity = main;
		this.categoryNames = categoryNames;
		this.showRa = showRa;
		this.useNf = useNf;
		this.muteSound = muteSound;
		this.player = MediaPlayer.create(main, R.raw.click);
		inflater = (LayoutInflater)main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int i)
	{
		// Returns the position itself, not the element at that position.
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
		if (view == null)
		{	view = inflater.inflate(R.layout.singlecategory, viewGroup, false);	}
		final TextView textView = (TextView)view.findViewById(R.id.categ);
		// Items must be CharSequence values, or this cast throws.
		textView.setText((CharSequence)this.items.get(i));
		textView.setOnClickListener(new MenuItemClickListener(this, i, 1));
		view.setOnClickListener(new EmptyClickListener(1));
		return view;
	}
}
