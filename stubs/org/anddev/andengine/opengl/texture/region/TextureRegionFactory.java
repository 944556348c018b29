// Stand-in for AndEngine GLES1 (not served by any registry): cuts a cell out of an atlas.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegionFactory {
    public static TextureRegion extractFromTexture(BitmapTextureAtlas pAtlas, int pTexturePositionX,
            int pTexturePositionY, int pWidth, int pHeight, boolean pTextureRegionBufferManaged) {
        return new TextureRegion(pAtlas, pTexturePositionX, pTexturePositionY, pWidth, pHeight,
                pAtlas.getCellName(pTexturePositionX, pTexturePositionY, pWidth, pHeight));
    }
}
