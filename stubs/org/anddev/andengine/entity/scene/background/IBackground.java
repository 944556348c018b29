// Stand-in for AndEngine GLES1 (not served by any registry): what a scene shows behind its children.
package org.anddev.andengine.entity.scene.background;

public interface IBackground {
}
