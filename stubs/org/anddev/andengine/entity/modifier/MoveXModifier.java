// Stand-in for AndEngine GLES1 (not served by any registry): moves x from/to, keeping y.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveXModifier extends BaseDurationModifier {
    private final float mFrom;
    private final float mTo;

    public MoveXModifier(float pDuration, float pFromX, float pToX) {
        super(pDuration);
        mFrom = pFromX;
        mTo = pToX;
    }

    @Override
    void apply(IEntity pItem, float p) {
        pItem.setPosition(mFrom + (mTo - mFrom) * p, pItem.getY());
    }
}
