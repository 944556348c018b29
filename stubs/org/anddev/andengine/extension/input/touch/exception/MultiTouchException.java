// Stand-in for AndEngine GLES1 multitouch extension (not served by any registry): thrown when multitouch is unavailable.
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
    private static final long serialVersionUID = 1L;
}
