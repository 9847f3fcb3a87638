/* Stand-in for AndEngine (GLES2 AnchorCenter API): sound without a player. */
package org.andengine.audio.sound;

public class Sound {

	public void play() { }
}
