/* Stand-in for AndEngine (GLES2 AnchorCenter API): scene. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();

	/**
	 * The background is dropped here; AndEngine keeps it and draws it behind the scene.
	 */
	public void setBackground(IBackground pBackground) { }
	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }
	public void clearTouchAreas() { mTouchAreas.clear(); }
	public ArrayList<ITouchArea> getTouchAreas() { return mTouchAreas; }

	/** Offers the event to the areas containing it, last registered first, until one returns true. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		ArrayList<ITouchArea> areas = new ArrayList<>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			ITouchArea area = areas.get(i);
			if (area.contains(x, y)) {
				float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1]))
					return true;
			}
		}
		return false;
	}
}
