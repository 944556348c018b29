// Stand-in for AndEngine GLES1 (not served by any registry): a sheet of cols x rows tiles; the current tile index lives here.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion {
    private final int mTileColumns;
    private final int mTileRows;
    private int mCurrentTileIndex;

    public TiledTextureRegion(ITexture pTexture, int pTexturePositionX, int pTexturePositionY, int pWidth,
            int pHeight, int pTileColumns, int pTileRows, String pAssetPath) {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight, pAssetPath);
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    @Override
    public TiledTextureRegion deepCopy() {
        TiledTextureRegion copy = new TiledTextureRegion(mTexture, mTexturePositionX, mTexturePositionY, mWidth,
                mHeight, mTileColumns, mTileRows, mAssetPath);
        copy.mCurrentTileIndex = mCurrentTileIndex;
        return copy;
    }

    public int getTileWidth() {
        return mWidth / mTileColumns;
    }

    public int getTileHeight() {
        return mHeight / mTileRows;
    }

    public int getTileCount() {
        return mTileColumns * mTileRows;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    /**
     * This stub only stores the index, with no range check, while AndEngine also moves the
     * region's texture coordinates to that tile.
     */
    public void setCurrentTileIndex(int pTileIndex) {
        mCurrentTileIndex = pTileIndex;
    }
}
