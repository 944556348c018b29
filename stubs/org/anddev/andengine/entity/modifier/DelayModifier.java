// Stand-in for AndEngine GLES1 (not served by any registry): waits, changing nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class DelayModifier extends BaseDurationModifier {
    public DelayModifier(float pDuration) {
        super(pDuration);
    }

    @Override
    void apply(IEntity pItem, float p) {
    }
}
