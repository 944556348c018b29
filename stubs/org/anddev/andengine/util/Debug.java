// Stand-in for AndEngine GLES1 (not served by any registry): error logging through android.util.Log.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
    public static void e(String pMessage, Throwable pThrowable) {
        Log.e("AndEngine", pMessage, pThrowable);
    }
}
