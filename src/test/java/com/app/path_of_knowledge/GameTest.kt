/*
 * Plays the quiz screen Game under Robolectric with a paused choreographer and a manually stepped
 * main looper. Timed effects such as the answer reveal, the countdown, the move to the next
 * question and the result dialog are reached by idling fixed amounts. Helpers start a level with
 * the extras the screen reads, pick a right or wrong answer, and drain the queues of started and
 * stopped services. The tests cover the reveal and countdown, scoring and stars, wrong-answer
 * marking, timeouts, saved records, dialog tiers and buttons, and how the music services and
 * players follow the activity lifecycle.
 */
package com.app.path_of_knowledge

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.core.TaggedWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The shadow application records the services started and stopped, which started() and
     * stopped() read.
     */
    private val app = shadowOf(context)
    /**
     * Expected result-line texts for a passed and a failed level, compared with the dialog's
     * resultText.
     */
    private val passed = "\u0644\u0642\u062f \u0627\u062c\u062a\u0632\u062a \u0627\u0644\u0645\u0631\u062d\u0644\u0629 \u0628\u0646\u062c\u0627\u062d!"
    private val failed = "\u0644\u0645 \u062a\u0633\u062a\u0637\u0639 \u0627\u062c\u062a\u064a\u0627\u0632 \u0627\u0644\u0645\u0631\u062d\u0644\u0629!"

    @Before
    fun setUp() {
        // Every media source gets a 60000 ms duration so the shadow players accept the sources the
        // screen loads.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        // Animation frames run only as the tests move the clock, so they don't move it themselves.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * setup() drives the activity through create, start and resume, so the first question is
     * already on screen.
     */
    private fun play(level: Int = 0, showRa: Boolean = false, mute: Boolean = false): ActivityController<Game> =
        Robolectric.buildActivity(Game::class.java, Intent(context, Game::class.java).putExtra("LevelNumber", level)
            .putExtra("CategoryName", "science").putExtra("ShowRA", showRa).putExtra("UseNF", true).putExtra("MuteSo", mute)).setup()

    /** Moves the clock in steps of 0.1 s; in one long step the countdown loses its ticks. */
    private fun idle(ms: Long) = repeat(((ms + 99) / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    /**
     * The four answer buttons; partners are the second set, and index i in one list matches index
     * i in the other.
     */
    private fun buttons(g: Game) = listOf(g.answerButton1, g.answerButton2, g.answerButton3, g.answerButton4)
    private fun partners(g: Game) = listOf(g.answerButton5, g.answerButton6, g.answerButton7, g.answerButton8)
    private fun look(v: View) = shadowOf(v.background).createdFromResId
    private fun lit(v: ImageView) = shadowOf(v.drawable).createdFromResId == R.drawable.star_on
    private fun sound(p: MediaPlayer) = shadowOf(p).let { it.sourceResId to it.state }
    /**
     * Each call empties the queue of services started so far, so a later call sees only newer
     * starts; a call whose result is unused serves to clear the queue.
     */
    private fun started() = generateSequence { app.nextStartedService?.component?.className }.toList()
    private fun stopped() = generateSequence { app.nextStoppedService?.component?.className }.toList()

    /** Waits for the four answers, taps the right or a wrong one and returns its index. */
    private fun answer(g: Game, right: Boolean): Int {
        idle(1600)
        // The right answer is element 1 of currentQuestion, so the first button whose text
        // matches, or does not match, is tapped.
        val i = buttons(g).indexOfFirst { (it.text == g.currentQuestion[1]) == right }
        buttons(g)[i].performClick()
        idle(10)
        return i
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun dialogStars() = listOf(R.id.star1, R.id.star2, R.id.star3).count { lit(dialog().findViewById(it)) }

    @Test
    fun aRoundRevealsTheShuffledAnswersAndCountsDown() {
        val g = play().get()
        // A level entry is the question followed by its answers, separated by #.
        val first = Game.loadLevels(context, "science")[0][0].split("#")
        assertEquals("1", g.levelText.text)
        assertEquals(first[0], g.questionText.text)
        // The progress text shows question 1 of 10.
        assertEquals("1 : 10", g.progressText.text)
        assertTrue(buttons(g).all { it.visibility == View.INVISIBLE && !it.isClickable })
        // After 0.6 s only the first button is shown, and it still cannot be tapped.
        idle(600)
        assertEquals(listOf(true, false, false, false), buttons(g).map { it.visibility == View.VISIBLE })
        assertFalse(g.answerButton1.isClickable)
        // By 1.6 s all four are shown and tappable, in shuffled order, and the ticking service has
        // started.
        idle(1000)
        assertTrue(buttons(g).all { it.visibility == View.VISIBLE && it.isClickable })
        assertEquals(first.drop(1).toSet(), buttons(g).map { it.text.toString() }.toSet())
        assertTrue(SoundServiceTicking::class.java.name in started())
        idle(3000)
        assertEquals(4, g.progressBar.progress)
        // The countdown bar has a maximum of 20.
        assertEquals(20, g.progressBar.max)
    }

    @Test
    fun rightAnswersScoreMoveOnAndLightTheStars() {
        val g = play().get()
        val i = answer(g, true)
        // A right answer marks the tapped button blue and its partner green, and bestScore rises
        // at once.
        assertEquals(R.drawable.button_right_blue, look(buttons(g)[i]))
        assertEquals(R.drawable.button_right_green, look(partners(g)[i]))
        assertEquals(1, g.bestScore)
        // The score text and the question counter only change after the 1.5 s pause.
        idle(1500)
        assertEquals("1", g.scoreText.text)
        assertEquals("2 : 10", g.progressText.text)
        val stars = listOf(g.overlayImage, g.bgImage, g.iconImage)
        for (score in 2..10) {
            answer(g, true)
            idle(1500)
            // The three images light at scores 8, 9 and 10; at score 9 the list is [true, true,
            // false].
            assertEquals((8..10).map { score >= it }, stars.map(::lit))
            if (score >= 8) assertEquals(R.raw.correct to State.STARTED, sound(g.chimeSound))
        }
    }

    @Test
    fun wrongAnswersAreMarkedShowTheRightOneAndTheThirdEndsTheLevel() {
        // ShowRA is on, so the right answer is revealed after a wrong one.
        val g = play(showRa = true).get()
        val i = answer(g, false)
        assertEquals(R.drawable.button_wrong_blue, look(buttons(g)[i]))
        assertEquals(R.drawable.button_wrong_green, look(partners(g)[i]))
        // A wrong answer marks both buttons, bumps the wrong count and rings the bell.
        assertEquals("1", g.wrongCountText.text)
        assertEquals(R.raw.wrong to State.STARTED, sound(g.bellSound))
        idle(1000)
        val right = buttons(g).indexOfFirst { it.text == g.currentQuestion[1] }
        assertEquals(R.drawable.button_right_blue, look(buttons(g)[right]))
        idle(1500)
        answer(g, false)
        idle(2500)
        answer(g, false)
        // The third wrong answer does not open the dialog at once; it appears 1.5 s later.
        assertNull(ShadowDialog.getLatestDialog())
        idle(1500)
        assertTrue(dialog().isShowing)
        assertEquals(failed, dialog().findViewById<TextView>(R.id.resultText).text)
    }

    @Test
    fun timeOutShowsTheResultAndStopsTheTicking() {
        val g = play().get()
        idle(1600)
        // Clears the stops that happened before the countdown, so the check below sees the
        // timeout's stop.
        stopped()
        idle(20000)
        assertTrue(dialog().isShowing)
        // The bar reaches its maximum of 20 when time runs out.
        assertEquals(20, g.progressBar.progress)
        assertTrue(SoundServiceTicking::class.java.name in stopped())
    }

    @Test
    fun endOfLevelStoresABetterRecordAndShowsTheResult() {
        val records = context.getSharedPreferences("PREFS_science", 0)
        // Records are stored per category under the level index as a string score.
        records.edit().putString("0", "10").commit()
        var g = play().get()
        // One wrong and nine right answers give 9, which does not replace the stored 10; the
        // dialog shows 2 stars for 9.
        answer(g, false)
        idle(2500)
        repeat(9) { answer(g, true); idle(1500) }
        idle(3000)
        assertEquals("10", records.getString("0", null))
        assertEquals(2, dialogStars())

        // With no record, ten right answers store 10, show 3 stars and a pass, and make Next
        // visible.
        records.edit().clear().commit()
        g = play().get()
        repeat(10) { answer(g, true); idle(1500) }
        idle(3500)
        assertEquals("10", records.getString("0", null))
        assertEquals(3, dialogStars())
        assertEquals(passed, dialog().findViewById<TextView>(R.id.resultText).text)
        assertEquals(context.getColor(R.color.passedText), dialog().findViewById<TextView>(R.id.resultText).currentTextColor)
        assertEquals(R.raw.win to State.STARTED, sound(g.buzzSound))
        assertEquals(View.VISIBLE, dialog().findViewById<View>(R.id.next).visibility)
    }

    @Test
    fun theDialogFollowsTheScoreTiers() {
        // Level 1 is used, and bestScore is set directly before the dialog is shown without
        // playing.
        val g = play(level = 1).get()
        for ((score, stars) in listOf(10 to 3, 9 to 2, 8 to 1, 7 to 0)) {
            g.bestScore = score
            TaggedWrapper(20, g).showDialog(g)
            idle(2500)
            assertEquals(stars, dialogStars())
            val text = dialog().findViewById<TextView>(R.id.resultText)
            // Scores above 7 pass: 10, 9 and 8 give 3, 2 and 1 stars, and 7 gives none and the
            // failure text.
            assertEquals(if (score > 7) passed else failed, text.text)
            assertEquals(context.getColor(if (score > 7) R.color.passedText else R.color.failedText), text.currentTextColor)
            // At level 1 the Next button stays hidden in every tier, while Retry is always shown.
            assertEquals(View.INVISIBLE, dialog().findViewById<View>(R.id.next).visibility)
            assertEquals(View.VISIBLE, dialog().findViewById<View>(R.id.retry).visibility)
        }
    }

    @Test
    fun dialogButtonsGoToTheMenuRetryOrTheNextLevel() {
        // Menu starts no activity, Retry restarts level 0, and Next opens level 1.
        for ((button, level) in listOf(R.id.menu to null, R.id.retry to 0, R.id.next to 1)) {
            val g = play().get()
            // 1.6 s for the reveal plus 20 s of countdown reach the timeout dialog.
            idle(1600 + 20000)
            dialog().findViewById<View>(button).performClick()
            // Any dialog button plays the alarm; 0.6 s later the dialog is gone and the activity
            // is finishing.
            assertEquals(R.raw.alarm to State.STARTED, sound(g.alarmSound))
            idle(600)
            assertFalse(dialog().isShowing)
            assertTrue(g.isFinishing)
            val page = shadowOf(g).nextStartedActivity
            assertEquals(level, page?.getIntExtra("LevelNumber", -1))
            if (page != null) {
                assertEquals(ComponentName(context, Game::class.java), page.component)
                assertEquals(listOf("science", true), listOf(page.getStringExtra("CategoryName"), page.getBooleanExtra("UseNF", false)))
            }
        }
    }

    @Test
    fun soundPlaysWhileTheLevelIsOpenAndStopsOnPause() {
        // Clears starts left over from earlier activity, so the next check sees only this launch.
        started()
        val controller = play()
        val g = controller.get()
        // Only the music service starts at launch; the ticking one waits for the answers to be
        // shown.
        assertEquals(listOf(SoundService::class.java.name), started())
        idle(1600)
        started()
        // Pausing stops both services, drops the sound pool and releases every player.
        controller.pause()
        assertEquals(setOf(SoundService::class.java.name, SoundServiceTicking::class.java.name), stopped().toSet())
        assertNull(g.soundPool)
        assertTrue(listOf(g.flipSound, g.bellSound, g.chimeSound, g.buzzSound, g.alarmSound).all { shadowOf(it).state == State.END })
        // Resuming restarts both services and recreates the players with their sources.
        controller.resume()
        assertEquals(listOf(SoundService::class.java.name, SoundServiceTicking::class.java.name), started())
        assertEquals(R.raw.pageflip, shadowOf(g.flipSound).sourceResId)
        // With tickingState set to 1, a pause and resume brings back only the music service.
        g.tickingState = 1
        controller.pause().resume()
        assertEquals(listOf(SoundService::class.java.name), started())

        // A muted level starts no service.
        play(mute = true)
        assertEquals(listOf<String>(), started())
        // The music service plays its track in a loop and releases the player when destroyed.
        val music = Robolectric.buildService(SoundService::class.java).create().startCommand(0, 1)
        assertEquals(R.raw.music to State.STARTED, sound(music.get().player))
        assertTrue(music.get().player.isLooping)
        val player = music.get().player
        music.destroy()
        assertEquals(State.END, shadowOf(player).state)
        val tick = Robolectric.buildService(SoundServiceTicking::class.java).create().startCommand(0, 1)
        assertEquals(R.raw.ticking, shadowOf(tick.get().player).sourceResId)
    }
}
