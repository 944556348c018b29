// Stand-in for AndEngine GLES1 (not served by any registry): a background made of one entity, in camera space behind the scene's children.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.IEntity;

public class EntityBackground implements IBackground {
    private final IEntity mEntity;

    public EntityBackground(IEntity pEntity) {
        mEntity = pEntity;
    }

    /** For the engine's screen printout. */
    public IEntity getEntity() {
        return mEntity;
    }
}
