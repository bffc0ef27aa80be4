/*
 * Plays a raw sound resource on a loop while the service runs; subclasses change the track by
 * overriding sound().
 */
package com.app.path_of_knowledge;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the background music in a loop while it runs.
 */
public class SoundService extends Service {
    public MediaPlayer player;

    protected int sound() {
        return R.raw.music;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        player = MediaPlayer.create(this, sound());
        player.setLooping(true);
        player.start();
        // START_STICKY asks the system to restart the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        player.stop();
        player.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
}
