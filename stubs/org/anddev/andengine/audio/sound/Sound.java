// Stand-in for AndEngine GLES1 (not served by any registry): a sound effect; no playback, it counts plays and keeps its volume.
package org.anddev.andengine.audio.sound;

public class Sound {
    private volatile float mVolume = 1;
    private volatile int mPlayCount;

    Sound() {
    }

    public synchronized void play() {
        mPlayCount++;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }

    public float getVolume() {
        return mVolume;
    }

    /** Times play() was called (for tests). */
    public int getPlayCount() {
        return mPlayCount;
    }
}
