/*
 * Builds the category grid from the titles and names string arrays and wires three toggle buttons
 * to ToggleClickListener, picked by index: 0 font, 1 show-right-answer, 2 mute.
 */
package com.app.path_of_knowledge;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import app.game.tasks.CategoryAdapter;
import app.game.tasks.ToggleClickListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Category menu with the font, show-right-answer and mute toggles.
 */
public class MainActivity extends Activity {
    public boolean useNf;
    public boolean showRa;
    public boolean muteSound;
    public ArrayList categoryTitles;
    public String[] categoryNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        categoryTitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.category_titles)));
        categoryNames = getResources().getStringArray(R.array.category_names);
        GridView gridView = findViewById(R.id.gv_category);
        // Booleans are passed by value, so the adapter gets the flags as they are now, which is
        // false for each, since nothing sets them before this line.
        gridView.setAdapter(new CategoryAdapter(this, categoryTitles, categoryNames, showRa, useNf, muteSound));
        findViewById(R.id.toggleFont).setOnClickListener(new ToggleClickListener(this, 0));
        findViewById(R.id.toggleRa).setOnClickListener(new ToggleClickListener(this, 1));
        findViewById(R.id.toggleMute).setOnClickListener(new ToggleClickListener(this, 2));
    }
}
