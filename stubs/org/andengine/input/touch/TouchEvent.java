/* Stand-in for AndEngine (GLES2 AnchorCenter API): touch event. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final float mX, mY;
	private final int mAction;

	private TouchEvent(float pX, float pY, int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	/**
	 * This stub builds a new event on every call, whereas AndEngine's obtain hands out pooled
	 * events.
	 */
	public static TouchEvent obtain(float pX, float pY, int pAction) {
		return new TouchEvent(pX, pY, pAction);
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public boolean isActionDown() { return mAction == ACTION_DOWN; }
	public boolean isActionUp() { return mAction == ACTION_UP; }
	public boolean isActionMove() { return mAction == ACTION_MOVE; }
}
