// Stand-in for AndEngine GLES1 (not served by any registry): fades alpha from/to.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class AlphaModifier extends BaseDurationModifier {
    private final float mFrom;
    private final float mTo;

    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
        super(pDuration);
        mFrom = pFromAlpha;
        mTo = pToAlpha;
    }

    @Override
    void apply(IEntity pItem, float p) {
        pItem.setAlpha(mFrom + (mTo - mFrom) * p);
    }
}
