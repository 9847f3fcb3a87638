/* Stand-in for AndEngine (GLES2 AnchorCenter API): entity interface. */
package org.andengine.entity;

/**
 * Declares only a few of AndEngine's IEntity methods; the library's interface has many more.
 */
public interface IEntity {
	float getX();
	void setX(float pX);
	float getWidth();
	float getHeight();
	void setRotation(float pRotation);
	boolean isVisible();
	Object getUserData();
	void onUpdate(float pSecondsElapsed);
	boolean detachChild(IEntity pEntity);
	IEntity getParent();
	void setParent(IEntity pParent);
	float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);
	float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);
}
