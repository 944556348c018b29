// Stand-in for AndEngine GLES1 (not served by any registry): regions sized from the asset image's bounds; no pixels are decoded.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import android.content.Context;
import android.graphics.BitmapFactory;

public class BitmapTextureAtlasTextureRegionFactory {
    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
            int pTexturePositionX, int pTexturePositionY) {
        // The asset path is opened exactly as given, whereas AndEngine's factory puts the base
        // path set with its setAssetBasePath in front of it.
        int[] size = readImageSize(pContext, pAssetPath);
        pAtlas.place(pAssetPath, pTexturePositionX, pTexturePositionY, size[0], size[1]);
        return new TextureRegion(pAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1], pAssetPath);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
            String pAssetPath, int pTexturePositionX, int pTexturePositionY, int pTileColumns, int pTileRows) {
        int[] size = readImageSize(pContext, pAssetPath);
        pAtlas.place(pAssetPath, pTexturePositionX, pTexturePositionY, size[0], size[1]);
        return new TiledTextureRegion(pAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1],
                pTileColumns, pTileRows, pAssetPath);
    }

    /** {width, height} of an image asset; a missing or unreadable asset throws IllegalArgumentException. */
    private static int[] readImageSize(Context pContext, String pPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            InputStream in = pContext.getAssets().open(pPath);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing image asset: " + pPath, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Not an image: " + pPath);
        }
        return new int[] {options.outWidth, options.outHeight};
    }
}
