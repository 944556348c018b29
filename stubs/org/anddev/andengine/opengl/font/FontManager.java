// Stand-in for AndEngine GLES1 (not served by any registry): keeps the set of loaded fonts (bookkeeping only).
package org.anddev.andengine.opengl.font;

import java.util.LinkedHashSet;
import java.util.Set;

public class FontManager {
    private final Set<Font> mFonts = new LinkedHashSet<Font>();

    public FontManager() {
    }

    public synchronized void loadFont(Font pFont) {
        mFonts.add(pFont);
    }
}
