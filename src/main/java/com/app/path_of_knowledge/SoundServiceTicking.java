package com.app.path_of_knowledge;

/**
 * Plays the clock tick in a loop during the countdown.
 */
public class SoundServiceTicking extends SoundService {
    @Override
    protected int sound() {
        // Only the track differs; looping and lifecycle come from SoundService.
        return R.raw.ticking;
    }
}
