// Stand-in for AndEngine GLES1 (not served by any registry): runs modifiers one after another; its listener hears Started and Finished once per run.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifierListener mListener;
    private final IEntityModifier[] mModifiers;
    private int mCurrent;
    private boolean mStarted;
    private boolean mFinished;

    public SequenceEntityModifier(IEntityModifier... pModifiers) {
        this(null, pModifiers);
    }

    /**
     * An empty list is accepted here, so the first update reports Started and then Finished at
     * once, unlike AndEngine's sequence modifier, which throws an IllegalArgumentException for an
     * empty list.
     */
    public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
        mListener = pListener;
        mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.onModifierStarted(this, pItem);
            }
        }
        float used = 0;
        while (mCurrent < mModifiers.length) {
            IEntityModifier current = mModifiers[mCurrent];
            used += current.onUpdate(pSecondsElapsed - used, pItem);
            if (!current.isFinished()) {
                break;
            }
            mCurrent++;
        }
        if (mCurrent >= mModifiers.length) {
            mFinished = true;
            if (mListener != null) {
                mListener.onModifierFinished(this, pItem);
            }
        }
        return used;
    }

    @Override
    public void reset() {
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
        mCurrent = 0;
        mStarted = false;
        mFinished = false;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }
}
