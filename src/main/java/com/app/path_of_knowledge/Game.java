/*
 * Runs one quiz level of ten questions. Each question entry is split on "#" into the question text
 * and four answers, and the first answer is the correct one. startRound shuffles the answers and
 * posts GameStartTask runs that reveal the buttons one by one. onClick compares the tapped
 * button's text with the correct answer and goes on to playStageTransition or onWrongAnswer, which
 * post numbered GameUiTask steps. onPause releases the five MediaPlayers and the SoundPool and
 * onResume rebuilds them, with pauseState as the shared flag that gates playback. After the tenth
 * question the correct-answer count is saved as the level record if it beats the stored one.
 */
package com.app.path_of_knowledge;

import app.game.tasks.DampedCosineInterpolator;
import app.game.tasks.GameAnimationTask;
import app.game.tasks.GameStartTask;
import app.game.tasks.GameUiTask;
import base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public class Game extends BaseActivity implements View.OnClickListener {
    public ProgressBar progressBar;
    public TextView levelText;
    public TextView questionText;
    public TextView scoreText;
    /**
     * Holds the category's levels of ten entries from loadLevels. Only row levelId is used, copied
     * into questionList.
     */
    public String[][] questions;
    public int questionIndex = 0;
    /**
     * Holds the parts of the current entry. Index 0 is the question text, and indexes 1 to 4 are
     * the answers. Index 1 is the correct answer, and onClick compares button text against it
     * after the shuffle.
     */
    public String[] currentQuestion;
    /**
     * Only buttons 1 to 4 get the click listener and answers. Buttons 5 to 8 are only hidden in
     * startRound and given green backgrounds by resetButtonBackgrounds.
     */
    public Button answerButton1, answerButton2, answerButton3, answerButton4, answerButton5, answerButton6, answerButton7, answerButton8;
    public MediaPlayer flipSound;
    public MediaPlayer bellSound;
    public MediaPlayer chimeSound;
    public MediaPlayer alarmSound;
    public MediaPlayer buzzSound;
    public SoundPool soundPool;
    public int loadedSoundId;
    public BannerAdView bannerAd;
    /**
     * Raw list of the level's String entries, so startRound casts each read to String.
     */
    public ArrayList questionList;
    public boolean answerLocked;
    // 0 means sounds are enabled
    public int pauseState = 0;
    public int resultState = 0;
    /**
     * onResume restarts the ticking service only while this is 0 and a round is running.
     */
    public int tickingState = 0;
    /**
     * Reset to 0 at every round start. onResume and onDestroy treat a value above 0 as a round
     * whose timer is running.
     */
    public int elapsedTicks = 0;
    public boolean muteSound;
    /**
     * Holds 1 to 4 for the tapped button, and startRound resets it to 0 for each new round.
     */
    public int selectedAnswer;
    /**
     * When true, a wrong answer also posts GameUiTask step 1 one second later.
     */
    public boolean showRa;
    public CountDownTimer countDownTimer;
    public TextView progressText;
    public TextView wrongCountText;
    /**
     * Reaching exactly 3 wrong answers ends the level through GameUiTask step 2 instead of moving
     * on.
     */
    public int wrongCount;
    /**
     * Counts correct answers in this level, since playStageTransition is the only place that
     * increments it. At level end it is compared with the stored record.
     */
    public int bestScore;
    public String levelName;
    public int levelId;
    public ImageView bgImage;
    public ImageView iconImage;
    public ImageView overlayImage;

    /**
     * Created with the activity, so tasks posted to it run on the thread that built the activity.
     */
    public final Handler handler = new Handler();

    /**
     * Reads the level from the extras, binds the views and starts the first round.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        levelId = getIntent().getIntExtra("LevelNumber", 0);
        levelName = getIntent().getStringExtra("CategoryName");
        showRa = getIntent().getBooleanExtra("ShowRA", false);
        muteSound = getIntent().getBooleanExtra("MuteSo", false);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(20);
        levelText = findViewById(R.id.levelText);
        levelText.setText(String.valueOf(levelId + 1));
        questionText = findViewById(R.id.questionText);
        scoreText = findViewById(R.id.scoreText);
        progressText = findViewById(R.id.progressText);
        wrongCountText = findViewById(R.id.wrongCountText);
        answerButton1 = findViewById(R.id.btnAnswer1);
        answerButton2 = findViewById(R.id.btnAnswer2);
        answerButton3 = findViewById(R.id.btnAnswer3);
        answerButton4 = findViewById(R.id.btnAnswer4);
        answerButton5 = findViewById(R.id.btnAnswer5);
        answerButton6 = findViewById(R.id.btnAnswer6);
        answerButton7 = findViewById(R.id.btnAnswer7);
        answerButton8 = findViewById(R.id.btnAnswer8);
        overlayImage = findViewById(R.id.star1);
        bgImage = findViewById(R.id.star2);
        iconImage = findViewById(R.id.star3);
        bannerAd = findViewById(R.id.bannerAd);

        // setOnClickListener makes a view clickable again, so the buttons are disabled after it.
        // GameStartTask enables them once all four answers show.
        for (Button button : new Button[]{answerButton1, answerButton2, answerButton3, answerButton4}) {
            button.setOnClickListener(this);
            button.setClickable(false);
        }

        // A levelId at or past the number of levels throws ArrayIndexOutOfBoundsException here.
        questions = loadLevels(this, levelName);
        questionList = new ArrayList<>(Arrays.asList(questions[levelId]));
        startRound();
    }

    /**
     * The category's questions cut into levels of ten; the string array is named after the
     * category.
     */
    public static String[][] loadLevels(Context context, String category) {
        // If no array has the category's name, getIdentifier returns 0 and getStringArray throws
        // Resources.NotFoundException.
        String[] items = context.getResources().getStringArray(
                context.getResources().getIdentifier(category, "array", context.getPackageName()));
        // Integer division drops a partial last level. For example, 25 items give 2 levels, and
        // items 20 to 24 are never used.
        String[][] levels = new String[items.length / 10][];
        for (int i = 0; i < levels.length; i++) {
            // Level i takes items i*10 up to but not including i*10+10, so level 1 is items 10 to
            // 19.
            levels[i] = Arrays.copyOfRange(items, i * 10, i * 10 + 10);
        }
        return levels;
    }

    /**
     * Stops and releases the buzzer player and puts a player for the win sound in its place. The
     * new player starts only while the activity is not paused. buzzSound keeps the win sound until
     * onResume creates the buzzer again.
     */
    public static void recreateWinPlayer(Game game) {
        if (game.buzzSound.isPlaying()) {
            game.buzzSound.stop();
        }

        game.buzzSound.release();
        game.buzzSound = MediaPlayer.create(game, R.raw.win);

        if(game.pauseState == 0)
            game.buzzSound.start();
    }

    /**
     * Same swap as recreateWinPlayer, but for chimeSound and the correct-answer sound. It lasts
     * until onResume recreates the chimes player.
     */
    public static void recreateCorrectPlayer(Game game) {
        if (game.chimeSound.isPlaying()) {
            game.chimeSound.stop();
        }

        game.chimeSound.release();
        game.chimeSound = MediaPlayer.create(game, R.raw.correct);

        if(game.pauseState == 0)
            game.chimeSound.start();
    }

    /**
     * Restores blue backgrounds on the four answer buttons and green on buttons 5 to 8.
     */
    public static void resetButtonBackgrounds(Game game) {
        game.answerButton1.setBackgroundResource(R.drawable.button_background_blue);
        game.answerButton2.setBackgroundResource(R.drawable.button_background_blue);
        game.answerButton3.setBackgroundResource(R.drawable.button_background_blue);
        game.answerButton4.setBackgroundResource(R.drawable.button_background_blue);

        game.answerButton5.setBackgroundResource(R.drawable.button_background_green);
        game.answerButton6.setBackgroundResource(R.drawable.button_background_green);
        game.answerButton7.setBackgroundResource(R.drawable.button_background_green);
        game.answerButton8.setBackgroundResource(R.drawable.button_background_green);
    }

    public final void startRound() {
        selectedAnswer = 0;
        elapsedTicks = 0;

        handler.post(new GameUiTask(this, 4));

        // With questionIndex from 0 to 9 a question is shown. From 10 on, the level is finished
        // and the record is saved instead.
        if (this.questionIndex < 10) {
            // An entry needs at least five "#"-separated parts, or the reads of indexes 1 to 4
            // below throw ArrayIndexOutOfBoundsException.
            this.currentQuestion = ((String)this.questionList.get(this.questionIndex)).split("#");
            questionText.setText(this.currentQuestion[0]);

            ArrayList<String> answerArray = new ArrayList<>();
            answerArray.add(this.currentQuestion[1]);
            answerArray.add(this.currentQuestion[2]);
            answerArray.add(this.currentQuestion[3]);
            answerArray.add(this.currentQuestion[4]);

            // Shuffling puts the correct answer on a random button. That works because onClick
            // judges by text, not by position.
            Collections.shuffle(answerArray);

            // All eight buttons are hidden first, so the delayed GameStartTask runs can reveal
            // them one at a time.
            answerButton1.setVisibility(View.INVISIBLE);
            answerButton2.setVisibility(View.INVISIBLE);
            answerButton3.setVisibility(View.INVISIBLE);
            answerButton4.setVisibility(View.INVISIBLE);
            answerButton5.setVisibility(View.INVISIBLE);
            answerButton6.setVisibility(View.INVISIBLE);
            answerButton7.setVisibility(View.INVISIBLE);
            answerButton8.setVisibility(View.INVISIBLE);

            // Each of the four GameStartTask runs gets its own Animation instance with its own
            // interpolator.
            Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.anim_button);
            DampedCosineInterpolator interpolator1 = new DampedCosineInterpolator(0.1, 10.0);
            bounceAnim.setInterpolator(interpolator1);

            Animation bounceAnim2 = AnimationUtils.loadAnimation(this, R.anim.anim_button);
            DampedCosineInterpolator interpolator2 = new DampedCosineInterpolator(0.1, 10.0);
            bounceAnim2.setInterpolator(interpolator2);

            Animation bounceAnim3 = AnimationUtils.loadAnimation(this, R.anim.anim_button);
            DampedCosineInterpolator interpolator3 = new DampedCosineInterpolator(0.1, 10.0);
            bounceAnim3.setInterpolator(interpolator3);

            Animation bounceAnim4 = AnimationUtils.loadAnimation(this, R.anim.anim_button);
            DampedCosineInterpolator interpolator4 = new DampedCosineInterpolator(0.1, 10.0);
            bounceAnim4.setInterpolator(interpolator4);

            // The tasks run at 500, 850, 1200 and 1550 ms, 350 ms apart. The fourth argument
            // counts 0 to 3 alongside them.
            new Handler().postDelayed(new GameStartTask(this, answerArray, bounceAnim, 0), 500);
            new Handler().postDelayed(new GameStartTask(this, answerArray, bounceAnim2, 1), 850);
            new Handler().postDelayed(new GameStartTask(this, answerArray, bounceAnim3, 2), 1200);
            new Handler().postDelayed(new GameStartTask(this, answerArray, bounceAnim4, 3), 1550);

            // For example, questionIndex 0 shows "1 : 10".
            progressText.setText(String.valueOf(this.questionIndex + 1) + " : 10");
            return;
        }

        // One preferences file per category, keyed by level id, with the score stored as a string.
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = getSharedPreferences("PREFS_" + levelName, 0);
        String statKey = String.valueOf(levelId);
        // A missing key reads as "0". A stored value that is not a number would throw
        // NumberFormatException.
        int recordScore = Integer.parseInt(prefs.getString(statKey, String.valueOf(0)));

        // Writes only when the score beats the record. With 7 stored, a score of 8 is saved and a
        // score of 7 leaves it unchanged.
        if (recordScore < bestScore) {
            SharedPreferences.Editor editor = getSharedPreferences("PREFS_" + levelName, 0).edit();
            statKey = String.valueOf(levelId);
            String recordStr = String.valueOf(bestScore);
            editor.putString(statKey, recordStr);
            editor.apply();
        }

        new Handler().postDelayed(new GameUiTask(this, 5), 1500);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored once all ten questions are done.
        if (questionIndex < 10) {
            // All four buttons are made unclickable before judging, so the round is judged only
            // once.
            answerButton1.setClickable(false);
            answerButton2.setClickable(false);
            answerButton3.setClickable(false);
            answerButton4.setClickable(false);

            switch (v.getId()) {
                case R.id.btnAnswer1:
                    selectedAnswer = 1;

                    // Checks the button's text against the correct answer, currentQuestion[1].
                    if (Objects.equals(answerButton1.getText(), this.currentQuestion[1])) {
                        playStageTransition();
                    } else {
                        onWrongAnswer();
                    }
                    break;
                case R.id.btnAnswer2:
                    selectedAnswer = 2;

                    if (Objects.equals(answerButton2.getText(), this.currentQuestion[1])) {
                        playStageTransition();
                    } else {
                        onWrongAnswer();
                    }
                    break;
                case R.id.btnAnswer3:
                    selectedAnswer = 3;

                    if (Objects.equals(answerButton3.getText(), this.currentQuestion[1])) {
                        playStageTransition();
                    } else {
                        onWrongAnswer();
                    }
                    break;
                case R.id.btnAnswer4:
                    selectedAnswer = 4;

                    if (Objects.equals(answerButton4.getText(), this.currentQuestion[1])) {
                        playStageTransition();
                    } else {
                        onWrongAnswer();
                    }
                    break;
                default:
                    break;
            }

            // Whatever the answer, or even for an unknown view id, the round's timer is cancelled
            // and the ticking service stopped.
            this.countDownTimer.cancel();
            Intent serviceIntent = new Intent(this, SoundServiceTicking.class);
            stopService(serviceIntent);
        }
    }

    /**
     * Posts GameUiTask step 0 almost at once, then counts the miss and shows the new total.
     */
    public final void onWrongAnswer() {
        new Handler().postDelayed(new GameUiTask(this, 0), 1);

        if (showRa) {
            new Handler().postDelayed(new GameUiTask(this, 1), 1000);
        }

        wrongCount++;
        wrongCountText.setText(String.valueOf(wrongCount));

        // bellSound is swapped for the wrong-answer sound and started only while not paused. It
        // keeps that sound until onResume creates the bell again.
        if (pauseState == 0) {
            if (bellSound.isPlaying()) {
                bellSound.stop();
            }

            bellSound.release();
            bellSound = MediaPlayer.create(this, R.raw.wrong);

            if (pauseState == 0) {
                bellSound.start();
            }
        }

        // The third miss posts step 2 after 1.5 s. Any other miss posts step 3 after 2.5 s.
        if (wrongCount == 3) {
            new Handler().postDelayed(new GameUiTask(this, 2), 1500);
            return;
        }

        new Handler().postDelayed(new GameUiTask(this, 3), 2500);
    }

    /**
     * The timer is cancelled only when elapsedTicks is above zero, so in this code it is assumed to
     * exist exactly when an answer round has started.
     */
    @Override
    public final void onDestroy() {super.onDestroy();if(elapsedTicks>0)countDownTimer.cancel();}

    @Override
    public final void onPause()
    {
        // Set first so that playback checks elsewhere see the pause before the players are
        // released.
        pauseState = 1;
        // The background music only runs when sound is not muted, so it is only stopped then.
        if(!muteSound)
            stopService(new Intent(this, SoundService.class));

        stopService(new Intent(this, SoundServiceTicking.class));

        // The SoundPool is released and nulled, and onResume builds a new one.
        soundPool.pause(loadedSoundId);
        soundPool.release();
        soundPool = null;

        // Each of the five players is stopped if playing and then released. The fields keep the
        // released objects until onResume replaces them.
        if(flipSound.isPlaying()) flipSound.stop();
        flipSound.release();

        if(bellSound.isPlaying()) bellSound.stop();
        bellSound.release();

        if(chimeSound.isPlaying()) chimeSound.stop();
        chimeSound.release();

        if(buzzSound.isPlaying()) buzzSound.stop();
        buzzSound.release();

        if(alarmSound.isPlaying()) alarmSound.stop();
        alarmSound.release();
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Recreates the players with their base sounds, which undoes any win, correct or wrong
        // sound swapped in during play.
        flipSound = MediaPlayer.create(this, R.raw.pageflip);
        bellSound = MediaPlayer.create(this, R.raw.bell);
        chimeSound = MediaPlayer.create(this, R.raw.chimes);
        buzzSound = MediaPlayer.create(this, R.raw.buzzer);
        alarmSound = MediaPlayer.create(this, R.raw.alarm);

        if(!muteSound)
        startService(new Intent(this, SoundService.class));

        // The ticking sound resumes only in the middle of a round, when elapsedTicks is above 0
        // and tickingState is 0.
        if(tickingState==0 && elapsedTicks>0)
        startService(new Intent(this, SoundServiceTicking.class));


        SoundPool.Builder builder = new SoundPool.Builder();

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);

        builder.setAudioAttributes(attrBuilder.build());
        // With one stream, playing the click again stops the earlier one instead of overlapping
        // it.
        builder.setMaxStreams(1);

        soundPool = builder.build();

        // SoundPool.load is asynchronous, and the returned id refers to the click sample.
        loadedSoundId = soundPool.load(this, R.raw.click, 1);
        // Cleared last, so playback is allowed again only after every player and the SoundPool
        // exist.
        pauseState = 0;
    }


    /**
     * Posts GameUiTask step 6, counts the correct answer, and prepares four shake animations with
     * a DampedCosineInterpolator built from 0.2 and 20.
     */
    public final void playStageTransition()
    {
        new Handler().postDelayed(new GameUiTask(this, 6),1);
        bestScore++;
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation1.setInterpolator(new DampedCosineInterpolator(0.2,20));
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation2.setInterpolator(new DampedCosineInterpolator(0.2,20));
        Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation3.setInterpolator(new DampedCosineInterpolator(0.2,20));
        Animation animation4 = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation4.setInterpolator(new DampedCosineInterpolator(0.2,20));

        // The page-flip player is rebuilt each time, so the sound plays from its start, and only
        // while not paused.
        if(pauseState==0) {
            if(flipSound.isPlaying()) flipSound.stop();
            flipSound.release();
            flipSound = MediaPlayer.create(this, R.raw.pageflip);
            if (pauseState == 0) flipSound.start();
        }

        // animation1 always runs with argument 2. At counts 8, 9 and 10 the extra task uses
        // arguments 3, 0 and 1 respectively.
        new Handler().postDelayed(new GameAnimationTask(this, animation1, 2), 1500);

        // The counts 8, 9 and 10 each trigger one extra delayed animation
        if(bestScore==8) new Handler().postDelayed(new GameAnimationTask(this, animation2, 3), 1500);
        else if(bestScore==9) new Handler().postDelayed(new GameAnimationTask(this, animation3, 0), 1500);
        else if(bestScore==10) new Handler().postDelayed(new GameAnimationTask(this, animation4, 1), 1500);
    }
}
