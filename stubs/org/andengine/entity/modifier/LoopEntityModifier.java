/* Stand-in for AndEngine (GLES2 AnchorCenter API): loop modifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(IEntityModifier pModifier) { this(pModifier, -1); }

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) {
		// No modifier or loop listener is kept here, while AndEngine's LoopEntityModifier
		// constructors accept both.
		super(null);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished)
			return 0;
		if (!mStarted)
			onStarted(pItem);
		float left = pSecondsElapsed;
		while (!mFinished) {
			left -= mModifier.onUpdate(left, pItem);
			if (!mModifier.isFinished())
				break;
			if (mLoopCount >= 0 && ++mLoop >= mLoopCount) {
				onFinished(pItem);
			} else {
				mModifier.reset();
				if (left <= 0)
					break;
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mModifier.reset();
	}
}
