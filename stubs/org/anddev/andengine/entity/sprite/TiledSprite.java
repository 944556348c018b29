// Stand-in for AndEngine GLES1 (not served by any registry): a sprite showing one tile; the tile index lives on its TiledTextureRegion.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends BaseSprite {
    public TiledSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
    }

    public int getCurrentTileIndex() {
        return ((TiledTextureRegion) mTextureRegion).getCurrentTileIndex();
    }

    public void setCurrentTileIndex(int pTileIndex) {
        ((TiledTextureRegion) mTextureRegion).setCurrentTileIndex(pTileIndex);
    }

    @Override
    public String toString() {
        return super.toString() + " tile " + getCurrentTileIndex();
    }
}
