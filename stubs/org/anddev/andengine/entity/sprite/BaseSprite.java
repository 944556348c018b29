// Stand-in for AndEngine GLES1 (not served by any registry): a rectangular shape showing a texture region (nothing is drawn).
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

public abstract class BaseSprite extends RectangularShape {
    final BaseTextureRegion mTextureRegion;

    BaseSprite(float pX, float pY, float pWidth, float pHeight, BaseTextureRegion pTextureRegion) {
        super(pX, pY, pWidth, pHeight);
        mTextureRegion = pTextureRegion;
    }

    @Override
    public String toString() {
        return super.toString() + " " + mTextureRegion.getAssetPath();
    }
}
