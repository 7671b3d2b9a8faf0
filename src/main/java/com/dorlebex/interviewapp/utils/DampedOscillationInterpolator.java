/*
 * Maps animation progress through a decaying cosine oscillation around 1.
 */
package com.dorlebex.interviewapp.utils;

import android.view.animation.Interpolator;

public class DampedOscillationInterpolator implements Interpolator {

	double decay = 1.0;
	double frequency = 10.0;


	public DampedOscillationInterpolator(double decay,double frequency) {
		this.decay = decay;
		this.frequency= frequency;
	}

	@Override
	public float getInterpolation(float input) {
		float output;

		// Output is 1 - e^(-input/decay)·cos(frequency·input), so an input of 0 gives 0.
		output =(float) (-1 * Math.pow(Math.E, -input/decay) * Math.cos(frequency * input) + 1);

		return output;
	}


}
