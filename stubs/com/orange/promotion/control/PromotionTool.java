// Stand-in for the Orange promotion SDK (not served by any registry): an ad offer wall with no
// offers, so it never reports gold.
package com.orange.promotion.control;

public class PromotionTool {
    private static PromotionTool instance;

    public static PromotionTool getInstance() {
        if (instance == null) {
            instance = new PromotionTool();
        }
        return instance;
    }

    public void checkPromotion(OnGetGoldListener listener) {
    }

    public void onResume_getGold(OnGetGoldListener listener) {
    }
}
