// Stand-in for AndEngine GLES1 (not served by any registry): something run on every update pass.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
