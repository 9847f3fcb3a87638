/* Stand-in for AndEngine (GLES2 AnchorCenter API): modifier. */
package org.andengine.util.modifier;

public interface IModifier<T> {

	/** Returns the seconds used: all of them until it finishes, then what finishing took. */
	float onUpdate(float pSecondsElapsed, T pItem);
	boolean isFinished();
	void reset();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);
		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
