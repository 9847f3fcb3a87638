/* Stand-in for AndEngine (GLES2 AnchorCenter API): modifier base with listener. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

	/**
	 * One listener fixed at construction; AndEngine's modifiers keep a list that
	 * addModifierListener extends.
	 */
	private final IEntityModifierListener mListener;
	protected boolean mStarted, mFinished;

	protected EntityModifier(IEntityModifierListener pListener) {
		mListener = pListener;
	}

	@Override
	public boolean isFinished() { return mFinished; }

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}

	protected void onStarted(IEntity pItem) {
		mStarted = true;
		if (mListener != null)
			mListener.onModifierStarted(this, pItem);
	}

	protected void onFinished(IEntity pItem) {
		mFinished = true;
		if (mListener != null)
			mListener.onModifierFinished(this, pItem);
	}
}
