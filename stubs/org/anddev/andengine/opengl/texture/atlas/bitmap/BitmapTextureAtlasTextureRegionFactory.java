// Stand-in for AndEngine GLES1 (not served by any registry): regions sized from the asset image's header; no pixels are decoded.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import android.content.Context;
import android.graphics.BitmapFactory;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
            int pTexturePositionX, int pTexturePositionY) {
        String path = sAssetBasePath + pAssetPath;
        int[] size = readImageSize(pContext, path);
        pAtlas.place(path, pTexturePositionX, pTexturePositionY, size[0], size[1]);
        return new TextureRegion(pAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1], path);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
            String pAssetPath, int pTexturePositionX, int pTexturePositionY, int pTileColumns, int pTileRows) {
        String path = sAssetBasePath + pAssetPath;
        int[] size = readImageSize(pContext, path);
        pAtlas.place(path, pTexturePositionX, pTexturePositionY, size[0], size[1]);
        return new TiledTextureRegion(pAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1],
                pTileColumns, pTileRows, path);
    }

    /** {width, height} of a PNG or JPEG asset; a missing or unreadable asset throws IllegalArgumentException. */
    private static int[] readImageSize(Context pContext, String pPath) {
        byte[] data;
        try {
            InputStream in = pContext.getAssets().open(pPath);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                data = out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing image asset: " + pPath, e);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            return new int[] {options.outWidth, options.outHeight};
        }
        int[] size = readHeaderSize(data);
        if (size == null) {
            throw new IllegalArgumentException("Not a PNG or JPEG image: " + pPath);
        }
        return size;
    }

    /** Reads the size from a PNG IHDR chunk or a JPEG SOFn marker. */
    private static int[] readHeaderSize(byte[] d) {
        if (d.length >= 24 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return new int[] {int32(d, 16), int32(d, 20)};
        }
        if (d.length >= 4 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) {
            int i = 2;
            while (i + 9 < d.length) {
                if ((d[i] & 0xFF) != 0xFF) {
                    return null;
                }
                int marker = d[i + 1] & 0xFF;
                if (marker == 0xFF) {
                    i++;
                    continue;
                }
                if (marker == 0xD8 || marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
                    i += 2;
                    continue;
                }
                if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                    return new int[] {int16(d, i + 7), int16(d, i + 5)};
                }
                i += 2 + int16(d, i + 2);
            }
        }
        return null;
    }

    private static int int16(byte[] d, int i) {
        return ((d[i] & 0xFF) << 8) | (d[i + 1] & 0xFF);
    }

    private static int int32(byte[] d, int i) {
        return ((d[i] & 0xFF) << 24) | ((d[i + 1] & 0xFF) << 16) | ((d[i + 2] & 0xFF) << 8) | (d[i + 3] & 0xFF);
    }
}
