// Stand-in for AndEngine GLES1 (not served by any registry): an entity with an outline that collides and can be touched.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public interface IShape extends IEntity, Scene.ITouchArea {
    boolean collidesWith(IShape pOtherShape);

    void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
