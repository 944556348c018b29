// Stand-in for the Orange promotion SDK (not served by any registry).
package com.orange.promotion.control;

public interface OnGetGoldListener {
    void getGold(int gold);
}
