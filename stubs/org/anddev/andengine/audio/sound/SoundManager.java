// Stand-in for AndEngine GLES1 (not served by any registry): the sound manager the engine hands to SoundFactory.
package org.anddev.andengine.audio.sound;

public class SoundManager {
    public SoundManager() {
    }
}
