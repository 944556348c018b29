// Stand-in for AndEngine GLES1 (not served by any registry): a tiled sprite whose tile advances in onManagedUpdate.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
    private long[] mFrameDurations;
    private int mFirstTileIndex;
    private boolean mLoop;
    private boolean mAnimationRunning;
    private float mAnimationMillis;

    public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);
    }

    /** All tiles, looping. */
    public AnimatedSprite animate(long pFrameDurationEach) {
        return animate(pFrameDurationEach, true);
    }

    public AnimatedSprite animate(long pFrameDurationEach, boolean pLoop) {
        long[] durations = new long[((TiledTextureRegion) mTextureRegion).getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        return animate(durations, 0, durations.length - 1, pLoop);
    }

    /** Tiles pFirstTileIndex..pLastTileIndex, one duration (ms) each; without loop it stops on the last tile. */
    public AnimatedSprite animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        // Arrays.copyOf fills missing durations with zeros and drops extra ones, whereas AndEngine
        // throws IllegalArgumentException when the array length differs from the number of tiles.
        mFrameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
        mFirstTileIndex = pFirstTileIndex;
        mLoop = pLoop;
        mAnimationMillis = 0;
        mAnimationRunning = true;
        setCurrentTileIndex(pFirstTileIndex);
        return this;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (!mAnimationRunning) {
            return;
        }
        long total = 0;
        for (long d : mFrameDurations) {
            total += d;
        }
        mAnimationMillis += pSecondsElapsed * 1000;
        if (total <= 0) {
            return;
        }
        if (!mLoop && mAnimationMillis >= total) {
            mAnimationRunning = false;
            setCurrentTileIndex(mFirstTileIndex + mFrameDurations.length - 1);
            return;
        }
        mAnimationMillis %= total;
        float t = mAnimationMillis;
        int frame = 0;
        while (frame < mFrameDurations.length - 1 && t >= mFrameDurations[frame]) {
            t -= mFrameDurations[frame];
            frame++;
        }
        setCurrentTileIndex(mFirstTileIndex + frame);
    }
}
