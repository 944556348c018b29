// Stand-in for AndEngine GLES1 (not served by any registry): the touch controller type the engine stores.
package org.anddev.andengine.input.touch.controller;

public interface ITouchController {
}
