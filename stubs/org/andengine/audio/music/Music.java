/* Stand-in for AndEngine (GLES2 AnchorCenter API): music without a player. */
package org.andengine.audio.music;

public class Music {

	private boolean mPlaying;

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public void seekTo(int pMilliseconds) { }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(boolean pLooping) { }
}
