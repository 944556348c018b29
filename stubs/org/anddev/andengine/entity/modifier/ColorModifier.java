// Stand-in for AndEngine GLES1 (not served by any registry): changes red, green and blue from/to.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ColorModifier extends BaseDurationModifier {
    private final float mFromR, mToR, mFromG, mToG, mFromB, mToB;

    public ColorModifier(float pDuration, float pFromRed, float pToRed, float pFromGreen, float pToGreen,
            float pFromBlue, float pToBlue) {
        super(pDuration);
        mFromR = pFromRed;
        mToR = pToRed;
        mFromG = pFromGreen;
        mToG = pToGreen;
        mFromB = pFromBlue;
        mToB = pToBlue;
    }

    @Override
    void apply(IEntity pItem, float p) {
        pItem.setColor(mFromR + (mToR - mFromR) * p, mFromG + (mToG - mFromG) * p, mFromB + (mToB - mFromB) * p);
    }
}
