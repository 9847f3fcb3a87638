/* Stand-in for AndEngine (GLES2 AnchorCenter API): value-over-duration modifier base. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends EntityModifier {

	private final float mDuration, mFrom, mTo;
	private float mSecondsElapsed;

	protected DurationEntityModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		super(pListener);
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished)
			return 0;
		if (!mStarted)
			onStarted(pItem);
		float before = mSecondsElapsed;
		onManagedUpdate(pSecondsElapsed, pItem);
		if (mSecondsElapsed < mDuration)
			return pSecondsElapsed;
		onFinished(pItem);
		return Math.min(pSecondsElapsed, mDuration - before);
	}

	/** Advances the elapsed time (to the duration at most) and sets the value for it. */
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		// The value always moves linearly here, while AndEngine's span modifiers take an ease
		// function for it.
		onSetValue(pItem, mDuration == 0 ? mTo : mFrom + (mTo - mFrom) * mSecondsElapsed / mDuration);
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
