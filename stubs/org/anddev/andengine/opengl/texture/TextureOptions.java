// Stand-in for AndEngine GLES1 (not served by any registry): texture filter options (no GL here, a name only).
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions() {
    }
}
