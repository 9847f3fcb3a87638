/* Stand-in for AndEngine (GLES2 AnchorCenter API): touch area. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	boolean contains(float pSceneX, float pSceneY);
	float[] convertSceneCoordinatesToLocalCoordinates(float pSceneX, float pSceneY);
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
