// Stand-in for AndEngine GLES1 (not served by any registry): an atlas that only records which images were placed where.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
    private final int mWidth;
    private final int mHeight;
    private final List<Placed> mPlaced = new ArrayList<Placed>();

    public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    /** Records an image at an offset; it must lie inside the atlas. */
    synchronized void place(String pAssetPath, int pX, int pY, int pWidth, int pHeight) {
        if (pX < 0 || pY < 0 || pX + pWidth > mWidth || pY + pHeight > mHeight) {
            throw new IllegalArgumentException("Image " + pAssetPath + " (" + pWidth + "x" + pHeight
                    + ") at " + pX + "," + pY + " does not fit the " + mWidth + "x" + mHeight + " atlas");
        }
        mPlaced.add(new Placed(pAssetPath, pX, pY, pWidth, pHeight));
    }

    /**
     * Name of an atlas cell for the screen printout: the placed image(s) it overlaps, then the cell,
     * e.g. "gfx/HUD/pauseButton.png[0,33 125x33]" (cell in atlas pixels).
     */
    public synchronized String getCellName(int pX, int pY, int pWidth, int pHeight) {
        StringBuilder names = new StringBuilder();
        for (Placed p : mPlaced) {
            if (pX < p.x + p.w && p.x < pX + pWidth && pY < p.y + p.h && p.y < pY + pHeight) {
                if (names.length() > 0) {
                    names.append('+');
                }
                names.append(p.path);
            }
        }
        if (names.length() == 0) {
            names.append("atlas");
        }
        return names + "[" + pX + "," + pY + " " + pWidth + "x" + pHeight + "]";
    }

    private static class Placed {
        final String path;
        final int x;
        final int y;
        final int w;
        final int h;

        Placed(String pPath, int pX, int pY, int pW, int pH) {
            path = pPath;
            x = pX;
            y = pY;
            w = pW;
            h = pH;
        }
    }
}
