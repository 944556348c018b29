// Stand-in for AndEngine GLES1 (not served by any registry): scales from/to about a given scale center.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleAtModifier extends ScaleModifier {
    private final float mScaleCenterX;
    private final float mScaleCenterY;

    public ScaleAtModifier(float pDuration, float pFromScale, float pToScale, float pScaleCenterX,
            float pScaleCenterY) {
        super(pDuration, pFromScale, pToScale);
        mScaleCenterX = pScaleCenterX;
        mScaleCenterY = pScaleCenterY;
    }

    @Override
    void apply(IEntity pItem, float p) {
        pItem.setScaleCenter(mScaleCenterX, mScaleCenterY);
        super.apply(pItem, p);
    }
}
