/* Stand-in for AndEngine (GLES2 AnchorCenter API): timer. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;
	private float mSecondsElapsed;
	private boolean mTriggered;

	public TimerHandler(float pTimerSeconds, ITimerCallback pCallback) {
		this(pTimerSeconds, false, pCallback);
	}

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mCallback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mTriggered)
			return;
		mSecondsElapsed += pSecondsElapsed;
		// This fires at most once per update, even after several periods have passed, while
		// AndEngine's auto-reset timer fires once for each elapsed period.
		if (mSecondsElapsed >= mTimerSeconds) {
			if (mAutoReset)
				mSecondsElapsed -= mTimerSeconds;
			else
				mTriggered = true;
			mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mTriggered = false;
		mSecondsElapsed = 0;
	}
}
