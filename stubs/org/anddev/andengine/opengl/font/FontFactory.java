// Stand-in for AndEngine GLES1 (not served by any registry): fonts from a TTF asset (only its presence is checked).
package org.anddev.andengine.opengl.font;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import android.content.Context;
import android.graphics.Typeface;

public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, float pSize,
            boolean pAntiAlias, int pColor) {
        String path = sAssetBasePath + pAssetPath;
        try {
            InputStream in = pContext.getAssets().open(path);
            in.close();
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing font asset: " + path, e);
        }
        // The font is built on Typeface.DEFAULT, whereas AndEngine loads the typeface from the
        // font asset itself.
        return new Font(pAtlas, Typeface.DEFAULT, pSize, pAntiAlias, pColor);
    }
}
