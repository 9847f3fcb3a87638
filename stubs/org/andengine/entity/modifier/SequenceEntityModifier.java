/* Stand-in for AndEngine (GLES2 AnchorCenter API): sequence modifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) { this(null, pModifiers); }

	/** The listener starts with the first modifier and finishes after the last. */
	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		// Unlike AndEngine, which throws IllegalArgumentException for an empty modifier list, this
		// stub accepts one.
		super(pListener);
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished)
			return 0;
		if (!mStarted)
			onStarted(pItem);
		float left = pSecondsElapsed;
		while (!mFinished) {
			IEntityModifier modifier = mModifiers[mIndex];
			left -= modifier.onUpdate(left, pItem);
			if (!modifier.isFinished())
				break;
			if (++mIndex == mModifiers.length)
				onFinished(pItem);
			else if (left <= 0)
				break;
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (IEntityModifier modifier : mModifiers)
			modifier.reset();
	}
}
