// Stand-in for AndEngine GLES1 (not served by any registry): the music manager the engine hands to MusicFactory.
package org.anddev.andengine.audio.music;

public class MusicManager {
    public MusicManager() {
    }
}
