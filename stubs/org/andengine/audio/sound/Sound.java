/* Stand-in for AndEngine (GLES2 AnchorCenter API): sound without a player. */
package org.andengine.audio.sound;

public class Sound {

	private boolean mPlaying;

	public void play() { mPlaying = true; }
	public void stop() { mPlaying = false; }
	public void setVolume(float pVolume) { }
}
