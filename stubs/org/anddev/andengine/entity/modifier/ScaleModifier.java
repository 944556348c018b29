// Stand-in for AndEngine GLES1 (not served by any registry): scales from/to (uniform, or x and y separately).
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends BaseDurationModifier {
    private final float mFromX, mToX, mFromY, mToY;

    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale);
    }

    public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
        super(pDuration);
        mFromX = pFromScaleX;
        mToX = pToScaleX;
        mFromY = pFromScaleY;
        mToY = pToScaleY;
    }

    @Override
    void apply(IEntity pItem, float p) {
        pItem.setScale(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
    }
}
