/* Stand-in for AndEngine (GLES2 AnchorCenter API): camera. */
package org.andengine.engine.camera;

public class Camera {

	private final float mXMin, mYMin, mXMax, mYMax;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mXMax = pX + pWidth;
		mYMax = pY + pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getWidth() { return mXMax - mXMin; }
	public float getHeight() { return mYMax - mYMin; }
	/**
	 * This is empty here, while AndEngine's Camera updates its HUD and any chased entity.
	 */
	public void onUpdate(float pSecondsElapsed) { }
}
