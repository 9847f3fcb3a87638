/* Stand-in for AndEngine (GLES2 AnchorCenter API): bounded camera (bounds unused). */
package org.andengine.engine.camera;

public class BoundCamera extends Camera {

	public BoundCamera(float pX, float pY, float pWidth, float pHeight, float pBoundMinX, float pBoundMaxX, float pBoundMinY, float pBoundMaxY) {
		super(pX, pY, pWidth, pHeight);
	}
}
