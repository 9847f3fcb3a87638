/* Stand-in for AndEngine (GLES2 AnchorCenter API): music manager (empty). */
package org.andengine.audio.music;

public class MusicManager {
}
