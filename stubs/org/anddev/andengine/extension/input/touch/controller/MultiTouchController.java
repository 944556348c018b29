// Stand-in for AndEngine GLES1 multitouch extension (not served by any registry): a touch controller with nothing to set up.
package org.anddev.andengine.extension.input.touch.controller;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.controller.ITouchController;

public class MultiTouchController implements ITouchController {
    public MultiTouchController() throws MultiTouchException {
    }
}
