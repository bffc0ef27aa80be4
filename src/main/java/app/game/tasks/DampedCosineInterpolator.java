/*
 * Eases an animation as 1 − e^(−t/decay)·cos(frequency·t), which starts at 0 and swings around 1
 * with shrinking overshoot.
 */
package app.game.tasks;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator 
{
	
	public final double decay;
	public final double frequency;
	
	public DampedCosineInterpolator(double decay, double frequency)
	{
		this.decay = decay;
		this.frequency = frequency;
	}
	
	@Override
	public final float getInterpolation(float t)
	{
		// A larger decay makes the oscillation die out more slowly.
		double i = -1.0*Math.pow(Math.E, -t/decay);
		double j = 1+i*Math.cos(frequency*t);
		return (float)j;
	}
}
