// Stand-in for AndEngine GLES1 (not served by any registry): a sprite sized from its texture region.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

public class Sprite extends BaseSprite {
    /** Takes any region (the project passes TextureRegion and BaseTextureRegion-typed values). */
    public Sprite(float pX, float pY, BaseTextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
    }
}
