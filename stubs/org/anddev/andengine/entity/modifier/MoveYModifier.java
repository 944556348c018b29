// Stand-in for AndEngine GLES1 (not served by any registry): moves y from/to, keeping x.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveYModifier extends BaseDurationModifier {
    private final float mFrom;
    private final float mTo;

    public MoveYModifier(float pDuration, float pFromY, float pToY) {
        super(pDuration);
        mFrom = pFromY;
        mTo = pToY;
    }

    @Override
    void apply(IEntity pItem, float p) {
        pItem.setPosition(pItem.getX(), mFrom + (mTo - mFrom) * p);
    }
}
