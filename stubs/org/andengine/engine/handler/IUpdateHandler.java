/* Stand-in for AndEngine (GLES2 AnchorCenter API): per-tick update handler. */
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
