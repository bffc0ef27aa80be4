/*
 * Checks the main menu: the launcher intent opens MainActivity, the category grid shows each
 * title, and tapping one plays a click and opens Levels for that category's name. It also checks
 * that each of the three toggles sets its flag, rebuilds the grid adapter to carry it, and passes
 * the flags on through Levels to Game, where the font flag changes the level numbers' typeface.
 */
package com.app.path_of_knowledge

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.game.tasks.CategoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val flags = listOf("ShowRA", "UseNF", "MuteSo")

    @Before
    fun knowTheMedia() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    private fun start(): MainActivity {
        // The package's launch intent must resolve to MainActivity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    }

    private fun tapTitle(activity: MainActivity, i: Int): Intent {
        val grid = activity.findViewById<GridView>(R.id.gv_category)
        grid.adapter.getView(i, null, grid).findViewById<TextView>(R.id.categ).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun menuShowsTheTitlesAndATapOpensThatCategorysLevels() {
        val activity = start()
        val grid = activity.findViewById<GridView>(R.id.gv_category)
        val titles = context.resources.getStringArray(R.array.category_titles)
        // The grid holds one child per title, in order.
        assertEquals(titles.size, grid.childCount)
        titles.forEachIndexed { i, title -> assertEquals(title, grid.getChildAt(i).findViewById<TextView>(R.id.categ).text) }

        val page = tapTitle(activity, 1)
        assertEquals(Levels::class.java.name, page.component!!.className)
        assertEquals(context.resources.getStringArray(R.array.category_names)[1], page.getStringExtra("CategoryName"))
        // A default of true shows that all three flags arrive as false.
        flags.forEach { assertEquals(false, page.getBooleanExtra(it, true)) }
        // The adapter's click player is started with the click sound.
        val click = shadowOf((grid.adapter as CategoryAdapter).player)
        assertEquals(R.raw.click, click.sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, click.state)
    }

    @Test
    fun eachToggleFlipsItsFlagAndTheNextScreensCarryIt() {
        val activity = start()
        val grid = activity.findViewById<GridView>(R.id.gv_category)
        val set = mutableListOf(false, false, false)
        // The toggles are Font, Ra and Mute, matching useNf, showRa and muteSound; each tap turns
        // one more flag on.
        listOf(R.id.toggleFont, R.id.toggleRa, R.id.toggleMute).forEachIndexed { i, toggle ->
            val before = grid.adapter
            activity.findViewById<View>(toggle).performClick()
            set[i] = true
            assertEquals(set, listOf(activity.useNf, activity.showRa, activity.muteSound))
            val adapter = grid.adapter as CategoryAdapter
            // Each toggle replaces the adapter with a new one holding the current flags.
            assertNotSame(before, adapter)
            assertEquals(set, listOf(adapter.useNf, adapter.showRa, adapter.muteSound))
        }

        val page = tapTitle(activity, 0)
        flags.forEach { assertEquals(true, page.getBooleanExtra(it, false)) }
        // Levels is built from the intent the tap produced, so the flags reach it exactly as sent.
        val levels = Robolectric.buildActivity(Levels::class.java, page).setup().get()
        val number = levels.findViewById<GridView>(R.id.gv_levels).getChildAt(0).findViewById<TextView>(R.id.leno)
        // With UseNF set, level numbers use the nf_font typeface.
        assertEquals(ResourcesCompat.getFont(context, R.font.nf_font), number.typeface)
        number.performClick()
        val game = shadowOf(levels).nextStartedActivity
        assertEquals(Game::class.java.name, game.component!!.className)
        // Game receives all three flags as true.
        flags.forEach { assertEquals(true, game.getBooleanExtra(it, false)) }
    }
}
