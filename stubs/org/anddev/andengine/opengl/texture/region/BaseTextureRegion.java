// Stand-in for AndEngine GLES1 (not served by any registry): a rectangle of a texture, sized from its image.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public abstract class BaseTextureRegion {
    final ITexture mTexture;
    final int mTexturePositionX;
    final int mTexturePositionY;
    final int mWidth;
    final int mHeight;
    final String mAssetPath;

    BaseTextureRegion(ITexture pTexture, int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight,
            String pAssetPath) {
        mTexture = pTexture;
        mTexturePositionX = pTexturePositionX;
        mTexturePositionY = pTexturePositionY;
        mWidth = pWidth;
        mHeight = pHeight;
        mAssetPath = pAssetPath;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /** The image's asset path (or atlas image(s) plus cell), for the screen printout. */
    public String getAssetPath() {
        return mAssetPath;
    }
}
