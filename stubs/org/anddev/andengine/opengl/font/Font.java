// Stand-in for AndEngine GLES1 (not served by any registry): a font of a given size; text is measured by estimate.
package org.anddev.andengine.opengl.font;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import android.graphics.Typeface;

public class Font {
    private final float mSize;

    public Font(BitmapTextureAtlas pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
        mSize = pSize;
    }

    /** Width of one line: full-width (CJK, symbols) chars are one size wide, others 0.55 size. */
    public float getStringWidth(String pLine) {
        float width = 0;
        for (int i = 0; i < pLine.length(); i++) {
            width += pLine.charAt(i) >= 0x2000 ? mSize : mSize * 0.55f;
        }
        return width;
    }

    public float getLineHeight() {
        return (float) Math.ceil(mSize * 1.2f);
    }
}
