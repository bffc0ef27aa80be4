/*
 * Checks the Levels screen: one numbered cell per level of a category, sized from the screen
 * width, with stars and an open or locked state taken from the per-category records. Tapping an
 * open cell starts Game with the level index and the carried flags, while a locked cell shows a
 * toast and starts nothing. Records written while the screen is paused show after resume.
 */
package com.app.path_of_knowledge

import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import app.game.tasks.LevelAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LevelsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Records are kept in a preferences file per category, keyed by level index.
     */
    private val records = context.getSharedPreferences("PREFS_science", 0)

    @Before
    fun knowTheMedia() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    private fun open(): ActivityController<Levels> = Robolectric.buildActivity(Levels::class.java,
        Intent(context, Levels::class.java).putExtra("CategoryName", "science").putExtra("ShowRA", true)).setup()

    private fun cells(levels: Levels): List<View> {
        val grid = levels.findViewById<GridView>(R.id.gv_levels)
        // Each cell is built fresh by the adapter instead of read from laid-out children.
        return (0 until grid.adapter.count).map { grid.adapter.getView(it, null, grid) }
    }

    private fun stars(cell: View) = listOf(R.id.star1, R.id.star2, R.id.star3)
        .count { shadowOf(cell.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.star_on }

    /**
     * An open cell is recognised by its number being drawn in the innerBorder colour.
     */
    private fun isOpen(cell: View) =
        cell.findViewById<TextView>(R.id.leno).currentTextColor == context.getColor(R.color.innerBorder)

    private fun tap(levels: Levels, cell: View): Intent? {
        cell.findViewById<TextView>(R.id.leno).performClick()
        // Returns null when the tap started no activity.
        return shadowOf(levels).nextStartedActivity
    }

    @Test
    fun levelListShowsNumberedCellsAndOpensOnlyOpenLevels() {
        val levels = open().get()
        val cells = cells(levels)
        assertEquals(Game.loadLevels(context, "science").size, cells.size)
        assertEquals(context.resources.displayMetrics.widthPixels, Levels.screenWidth)
        cells.forEachIndexed { i, cell ->
            val number = cell.findViewById<TextView>(R.id.leno)
            assertEquals("${i + 1}", number.text)
            // Five cells share the width minus 125 pixels; a 320-pixel screen would give (320 -
            // 125) / 5 = 39.
            assertEquals((Levels.screenWidth - 125) / 5, number.layoutParams.width)
            assertEquals(0, stars(cell))
        }
        // Without records only the first level is open.
        assertEquals(listOf(true, false), cells.map(::isOpen))

        assertNull(tap(levels, cells[1]))
        // A locked level starts nothing and shows a toast instead.
        assertEquals("يجب عليك اجتياز المرحلة السابقة اولا", ShadowToast.getTextOfLatestToast())
        val game = tap(levels, cells[0])!!
        assertEquals(Game::class.java.name, game.component!!.className)
        assertEquals(0, game.getIntExtra("LevelNumber", -1))
        assertEquals("science", game.getStringExtra("CategoryName"))
        // Reading with a default of true shows that ShowRA arrives as true while the other two
        // arrive as false.
        assertEquals(listOf(true, false, false), listOf("ShowRA", "UseNF", "MuteSo").map { game.getBooleanExtra(it, true) })
    }

    @Test
    fun starsAndLocksFollowTheRecords() {
        val levels = open().get()
        val scores = arrayListOf("10", "9", "8", "7", "0")
        // An adapter built directly with records 10, 9, 8, 7 and 0 for five levels.
        val adapter = LevelAdapter(levels, ArrayList(scores), scores, "science", false, false, false)
        val grid = levels.findViewById<GridView>(R.id.gv_levels)
        val cells = scores.indices.map { adapter.getView(it, null, grid) }
        // Stars follow the tiers 10, 9 and 8. Index 4 stays locked because the record before it is
        // 7, while index 3 opens after an 8.
        assertEquals(listOf(3, 2, 1, 0, 0), cells.map(::stars))
        assertEquals(listOf(true, true, true, true, false), cells.map(::isOpen))
    }

    @Test
    fun returningAfterAPassShowsTheStarsAndOpensTheNextLevel() {
        val controller = open()
        assertEquals(listOf(false), cells(controller.get()).drop(1).map(::isOpen))
        // A record of 9 is written while the screen is open.
        records.edit().putString("0", "9").commit()
        // Pausing and resuming reloads the records, which brings 2 stars and unlocks level 1.
        controller.pause().resume()
        val cells = cells(controller.get())
        assertEquals(2, stars(cells[0]))
        assertEquals(true, isOpen(cells[1]))
        assertEquals(1, tap(controller.get(), cells[1])!!.getIntExtra("LevelNumber", -1))
    }
}
