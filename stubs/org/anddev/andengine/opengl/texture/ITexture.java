// Stand-in for AndEngine GLES1 (not served by any registry): a texture the TextureManager loads.
package org.anddev.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();
}
