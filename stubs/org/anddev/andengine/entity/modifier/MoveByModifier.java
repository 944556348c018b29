// Stand-in for AndEngine GLES1 (not served by any registry): moves by a relative offset (added step by step to the current position).
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveByModifier extends BaseDurationModifier {
    private final float mDeltaX;
    private final float mDeltaY;
    private float mLastPercentage;

    public MoveByModifier(float pDuration, float pDeltaX, float pDeltaY) {
        super(pDuration);
        mDeltaX = pDeltaX;
        mDeltaY = pDeltaY;
    }

    @Override
    void apply(IEntity pItem, float p) {
        float step = p - mLastPercentage;
        mLastPercentage = p;
        pItem.setPosition(pItem.getX() + mDeltaX * step, pItem.getY() + mDeltaY * step);
    }

    @Override
    public void reset() {
        super.reset();
        mLastPercentage = 0;
    }
}
