/* Stand-in for AndEngine (GLES2 AnchorCenter API): entity interface. */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	void setX(float pX);
	void setY(float pY);
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	float getRotation();
	void setRotation(float pRotation);
	boolean isVisible();
	void setVisible(boolean pVisible);
	Object getUserData();
	void setUserData(Object pUserData);
	void onUpdate(float pSecondsElapsed);
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	boolean detachSelf();
	IEntity getParent();
	void setParent(IEntity pParent);
	void registerUpdateHandler(IUpdateHandler pHandler);
	void registerEntityModifier(IEntityModifier pModifier);
	float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);
	float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);
}
