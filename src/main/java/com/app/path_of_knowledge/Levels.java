/*
 * Shows the levels of the category named in the start intent as a grid. onCreate reads the
 * category and three flags from the intent extras and records the screen width. onResume counts
 * the category's levels through Game.loadLevels and reads each level's stored score from that
 * category's own preferences file. It then hands the level numbers, the scores and the flags to a
 * new LevelAdapter.
 */
package com.app.path_of_knowledge;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;

import app.game.tasks.LevelAdapter;

import java.util.ArrayList;

/**
 * Level list of one category, with the stars of each stored record.
 */
public class Levels extends Activity {
    /**
     * Static, so the width is shared by every instance and readable without one; it is overwritten
     * on each onCreate.
     */
    public static int screenWidth;
    public String categoryName;
    public boolean showRa;
    public boolean useNf;
    public boolean muteSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levels);
        categoryName = getIntent().getStringExtra("CategoryName");
        showRa = getIntent().getBooleanExtra("ShowRA", false);
        useNf = getIntent().getBooleanExtra("UseNF", false);
        muteSound = getIntent().getBooleanExtra("MuteSo", false);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rebuilt on every return, so a level just passed shows its stars and opens the next one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int count = Game.loadLevels(this, categoryName).length;
        SharedPreferences prefs = getSharedPreferences("PREFS_" + categoryName, 0);
        ArrayList<Integer> items = new ArrayList<>();
        ArrayList<String> levelScores = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(i + 1);
            // Scores are keyed by zero-based index while shown numbers start at 1: level 3 reads
            // key "2", and a level with no stored record reads "0".
            levelScores.add(prefs.getString(String.valueOf(i), "0"));
        }
        GridView gridView = findViewById(R.id.gv_levels);
        gridView.setAdapter(new LevelAdapter(this, items, levelScores, categoryName, showRa, useNf, muteSound));
    }
}
