/* Stand-in for AndEngine (GLES2 AnchorCenter API): timer callback. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
