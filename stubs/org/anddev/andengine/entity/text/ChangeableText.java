// Stand-in for AndEngine GLES1 (not served by any registry): text that can be changed, up to a maximum length (longer text is cut unless allowed).
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
    private final int mMaxLength;

    public ChangeableText(float pX, float pY, Font pFont, String pText) {
        this(pX, pY, pFont, pText, pText.length());
    }

    public ChangeableText(float pX, float pY, Font pFont, String pText, int pMaxLength) {
        super(pX, pY, pFont, pText.length() > pMaxLength ? pText.substring(0, pMaxLength) : pText);
        mMaxLength = pMaxLength;
    }

    public void setText(String pText) {
        setText(pText, false);
    }

    public void setText(String pText, boolean pAllowMaxCharactersExceeded) {
        updateText(!pAllowMaxCharactersExceeded && pText.length() > mMaxLength ? pText.substring(0, mMaxLength) : pText);
    }
}
