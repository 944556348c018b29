// Stand-in for AndEngine GLES1 (not served by any registry): a music track; no playback, it keeps playing/looping/volume state.
package org.anddev.andengine.audio.music;

public class Music {
    private volatile boolean mPlaying;
    private volatile boolean mLooping;
    private volatile float mVolume = 1;

    Music() {
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        mPlaying = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }

    /** For tests. */
    public boolean isLooping() {
        return mLooping;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }

    /** For tests. */
    public float getVolume() {
        return mVolume;
    }
}
