// Stand-in for AndEngine GLES1 (not served by any registry): text whose box is measured with the Font (widest line x lines).
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends RectangularShape {
    private final Font mFont;
    private String mText;

    public Text(float pX, float pY, Font pFont, String pText) {
        super(pX, pY, measureWidth(pFont, pText), measureHeight(pFont, pText));
        mFont = pFont;
        mText = pText;
    }

    void updateText(String pText) {
        mText = pText;
        mWidth = measureWidth(mFont, pText);
        mHeight = measureHeight(mFont, pText);
    }

    private static float measureWidth(Font pFont, String pText) {
        float width = 0;
        for (String line : pText.split("\n", -1)) {
            width = Math.max(width, pFont.getStringWidth(line));
        }
        return width;
    }

    private static float measureHeight(Font pFont, String pText) {
        return pText.split("\n", -1).length * pFont.getLineHeight();
    }

    @Override
    public String toString() {
        return super.toString() + " \"" + mText.replace("\n", "\\n") + "\"";
    }
}
