// Stand-in for AndEngine GLES1 (not served by any registry): runs modifiers together; it finishes when the longest one does.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private boolean mFinished;

    /**
     * An empty modifier list is accepted here and finishes on the first update, unlike AndEngine's
     * parallel modifier, which rejects an empty list with an IllegalArgumentException.
     */
    public ParallelEntityModifier(IEntityModifier... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        float used = 0;
        boolean allFinished = true;
        for (IEntityModifier modifier : mModifiers) {
            if (!modifier.isFinished()) {
                used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
            }
            if (!modifier.isFinished()) {
                allFinished = false;
            }
        }
        mFinished = allFinished;
        return allFinished ? used : pSecondsElapsed;
    }

    @Override
    public void reset() {
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
        mFinished = false;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }
}
