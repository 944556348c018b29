// Stand-in for AndEngine GLES1 (not served by any registry): a single-image texture region.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TextureRegion extends BaseTextureRegion {
    public TextureRegion(ITexture pTexture, int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight,
            String pAssetPath) {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight, pAssetPath);
    }

    public TextureRegion deepCopy() {
        return new TextureRegion(mTexture, mTexturePositionX, mTexturePositionY, mWidth, mHeight, mAssetPath);
    }
}
