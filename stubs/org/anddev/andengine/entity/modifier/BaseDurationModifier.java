// Stand-in for AndEngine GLES1 (not served by any registry): shared timing of the single-value entity modifiers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Time state is shared by every entity the instance is registered on: each owner's update advances it and
 * receives the value for the new time; the exact end value is set on the update that finishes it.
 */
abstract class BaseDurationModifier implements IEntityModifier {
    private final float mDuration;
    private float mElapsed;
    private boolean mFinished;

    BaseDurationModifier(float pDuration) {
        mDuration = pDuration;
    }

    /** Applies the value at progress pPercentage (0..1) to pItem. */
    abstract void apply(IEntity pItem, float pPercentage);

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        float used = Math.max(0, Math.min(pSecondsElapsed, mDuration - mElapsed));
        mElapsed += used;
        if (mElapsed >= mDuration) {
            mFinished = true;
            apply(pItem, 1);
        } else {
            apply(pItem, mElapsed / mDuration);
        }
        return used;
    }

    @Override
    public void reset() {
        mElapsed = 0;
        mFinished = false;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }
}
