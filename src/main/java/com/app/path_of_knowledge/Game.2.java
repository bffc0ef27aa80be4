package com.app.path_of_knowledge;

import app.game.tasks.GameAnimationTask;
import app.game.tasks.GameUiTask;
import app.game.tasks.DampedCosineInterpolator;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import g.j_2;

public class Game extends j_2 implements View.OnClickListener
{
    public SoundPool soundPool;
    public int loadedSoundId;
    public MediaPlayer buzzSound, chimeSound, flipSound, bellSound, alarmSound;
    public int pauseState = 0;
    public int tickingState = 0;
    public CountDownTimer countDownTimer;
    public boolean isGameOver;
    public int answerState=0;
    public int bestScore;
    public int selectedAnswer;
    /**
     * The timer is cancelled only when answerState is above zero, so in this code it is assumed to
     * exist exactly when an answer round has started.
     */
    @Override
    public final void onDestroy() {super.onDestroy();if(answerState>0)countDownTimer.cancel();}

    @Override
    public final void onPause()
    {
        pauseState = 1;
        // The background music keeps running after game over, so it is stopped here only while the
        // game is still in progress.
        if(!isGameOver)
            stopService(new Intent(this, SoundService.class));

        stopService(new Intent(this, SoundServiceTicking.class));

        // onPause releases every player and the pool, and onResume recreates them, so these fields
        // are usable only between onResume and the next onPause.
        soundPool.pause(loadedSoundId);
        soundPool.release();
        soundPool = null;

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
        flipSound = MediaPlayer.create(this, R.raw.pageflip);
        bellSound = MediaPlayer.create(this, R.raw.bell);
        chimeSound = MediaPlayer.create(this, R.raw.chimes);
        buzzSound = MediaPlayer.create(this, R.raw.buzzer);
        alarmSound = MediaPlayer.create(this, R.raw.alarm);

        if(!isGameOver)
        startService(new Intent(this, SoundService.class));

        // The ticking service is restarted only when an answer round is running and ticking was
        // not turned off.
        if(tickingState==0 && answerState>0)
        startService(new Intent(this, SoundServiceTicking.class));


        SoundPool.Builder builder = new SoundPool.Builder();

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);

        builder.setAudioAttributes(attrBuilder.build());
        // One stream means a new click cuts off the previous click instead of overlapping it.
        builder.setMaxStreams(1);

        soundPool = builder.build();

        loadedSoundId = soundPool.load(this, R.raw.click, 1);
        pauseState = 0;
    }


    public final void playStageTransition()
    {
        new Handler().postDelayed(new GameUiTask(this, 6),1);
        // bestScore counts transitions; the checks below read it after this increment, so the
        // first call sees 1.
        bestScore++;
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation1.setInterpolator(new DampedCosineInterpolator(0.2,20));
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation2.setInterpolator(new DampedCosineInterpolator(0.2,20));
        Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation3.setInterpolator(new DampedCosineInterpolator(0.2,20));
        Animation animation4 = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation4.setInterpolator(new DampedCosineInterpolator(0.2,20));

        // The flip player is released and recreated on every transition so the page-flip sound
        // restarts from the beginning; this is skipped while paused because onPause has already
        // released the players.
        if(pauseState==0) {
            if(flipSound.isPlaying()) flipSound.stop();
            flipSound.release();
            flipSound = MediaPlayer.create(this, R.raw.pageflip);
            if (pauseState == 0) flipSound.start();
        }

        // Every transition shakes one view after 1.5 s, and the same delay keeps the extra shakes
        // in step with it.
        new Handler().postDelayed(new GameAnimationTask(this, animation1, 2), 1500);

        // The counts 8, 9 and 10 each trigger one extra delayed animation
        if(bestScore==8) new Handler().postDelayed(new GameAnimationTask(this, animation2, 3), 1500);
        else if(bestScore==9) new Handler().postDelayed(new GameAnimationTask(this, animation3, 0), 1500);
        else if(bestScore==10) new Handler().postDelayed(new GameAnimationTask(this, animation4, 1), 1500);
    }
}
