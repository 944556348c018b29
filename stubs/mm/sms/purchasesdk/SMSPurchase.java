// Stand-in for the China Mobile MM SMS billing SDK (not served by any registry): init finishes,
// and with no billing service every order is answered unpaid, with a failure code and no result.
package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

public class SMSPurchase {
    private static final String TAG = "SMSPurchase";
    private static final int INIT_OK = 100;
    private static final int ORDER_NOT_PAID = 1201;
    private static SMSPurchase instance;

    public static SMSPurchase getInstance() {
        if (instance == null) {
            instance = new SMSPurchase();
        }
        return instance;
    }

    protected SMSPurchase() {
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void smsInit(Context context, OnSMSPurchaseListener listener) {
        listener.onInitFinish(INIT_OK);
    }

    public int smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
        Log.i(TAG, "order " + payCode + ": " + getReason(ORDER_NOT_PAID));
        listener.onBillingFinish(ORDER_NOT_PAID, null);
        return 0;
    }

    public static String getReason(int code) {
        if (code == ORDER_NOT_PAID) {
            return "not paid: no billing service (code " + code + ")";
        }
        return "billing code " + code;
    }
}
