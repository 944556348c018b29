// Stand-in for Umeng update (not served by any registry).
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
