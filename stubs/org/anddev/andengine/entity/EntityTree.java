// Stand-in for AndEngine GLES1 (not served by any registry): helper giving the engine's screen printout an entity's children.
package org.anddev.andengine.entity;

import java.util.Collections;
import java.util.List;

public final class EntityTree {
    private EntityTree() {
    }

    /** The live (copy-on-write) child list, in draw order. */
    public static List<IEntity> getChildren(IEntity pEntity) {
        return pEntity instanceof Entity ? ((Entity) pEntity).mChildren : Collections.<IEntity>emptyList();
    }
}
