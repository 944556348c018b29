// Stand-in for AndEngine GLES1 (not served by any registry): keeps the set of loaded textures (bookkeeping only, no GL).
package org.anddev.andengine.opengl.texture;

import java.util.LinkedHashSet;
import java.util.Set;

public class TextureManager {
    private final Set<ITexture> mLoaded = new LinkedHashSet<ITexture>();

    public TextureManager() {
    }

    public synchronized boolean loadTexture(ITexture pTexture) {
        return mLoaded.add(pTexture);
    }

    public synchronized void loadTextures(ITexture... pTextures) {
        for (ITexture texture : pTextures) {
            mLoaded.add(texture);
        }
    }

    public synchronized boolean unloadTexture(ITexture pTexture) {
        return mLoaded.remove(pTexture);
    }
}
