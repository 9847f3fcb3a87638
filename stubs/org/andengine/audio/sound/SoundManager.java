/* Stand-in for AndEngine (GLES2 AnchorCenter API): sound manager (empty). */
package org.andengine.audio.sound;

public class SoundManager {
}
