/* Stand-in for AndEngine (GLES2 AnchorCenter API): entity. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {

	private float mX, mY, mWidth, mHeight, mAnchorX = 0.5f, mAnchorY = 0.5f, mScaleX = 1, mScaleY = 1, mRotation;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true;
	private Object mUserData;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<IEntityModifier> mModifiers = new ArrayList<>();

	public Entity() { }

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setSize(float pWidth, float pHeight) { mWidth = pWidth; mHeight = pHeight; }
	public void setAnchorCenterX(float pX) { mAnchorX = pX; }
	public void setAnchorCenterY(float pY) { mAnchorY = pY; }
	public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public void setColor(float pRed, float pGreen, float pBlue) { mRed = pRed; mGreen = pGreen; mBlue = pBlue; }
	public void setColor(Color pColor) { setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue()); mAlpha = pColor.getAlpha(); }
	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	public float getAlpha() { return mAlpha; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public Object getUserData() { return mUserData; }
	public void setUserData(Object pUserData) { mUserData = pUserData; }

	/**
	 * This does not check for an existing parent, unlike AndEngine, which throws
	 * IllegalStateException when the entity already has one.
	 */
	public void attachChild(IEntity pEntity) {
		pEntity.setParent(this);
		mChildren.add(pEntity);
	}

	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity))
			return false;
		pEntity.setParent(null);
		return true;
	}

	public void detachChildren() {
		for (IEntity child : mChildren)
			child.setParent(null);
		mChildren.clear();
	}

	public boolean detachSelf() { return mParent != null && mParent.detachChild(this); }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	public IEntity getParent() { return mParent; }
	public void setParent(IEntity pParent) { mParent = pParent; }
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	public void registerEntityModifier(IEntityModifier pModifier) { mModifiers.add(pModifier); }
	public void clearEntityModifiers() { mModifiers.clear(); }

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Walks copies and skips what an earlier callback removed, so callbacks may change the lists. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers))
			if (mUpdateHandlers.contains(handler))
				handler.onUpdate(pSecondsElapsed);
		for (IEntityModifier modifier : new ArrayList<>(mModifiers)) {
			if (mModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished())
					mModifiers.remove(modifier);
			}
		}
		for (IEntity child : new ArrayList<>(mChildren))
			if (child.getParent() == this)
				child.onUpdate(pSecondsElapsed);
	}

	// AnchorCenter: (x, y) is where the anchor lies in the parent; local space starts at the lower
	// left corner and is scaled about the anchor. Rotation is left out.
	public float[] convertLocalCoordinatesToSceneCoordinates(float pLocalX, float pLocalY) {
		float x = mX + (pLocalX - mAnchorX * mWidth) * mScaleX;
		float y = mY + (pLocalY - mAnchorY * mHeight) * mScaleY;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}

	/**
	 * This also ignores rotation, which AndEngine's inverse transform applies.
	 */
	public float[] convertSceneCoordinatesToLocalCoordinates(float pSceneX, float pSceneY) {
		float[] p = mParent == null ? new float[] { pSceneX, pSceneY } : mParent.convertSceneCoordinatesToLocalCoordinates(pSceneX, pSceneY);
		p[0] = (p[0] - mX) / mScaleX + mAnchorX * mWidth;
		p[1] = (p[1] - mY) / mScaleY + mAnchorY * mHeight;
		return p;
	}
}
