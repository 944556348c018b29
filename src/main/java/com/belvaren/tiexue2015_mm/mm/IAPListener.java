/*
 * Receives the purchase library's init and billing results, marks the SDK ready, and forwards each
 * billing outcome to the callback most recently given to setCallBack.
 */
package com.belvaren.tiexue2015_mm.mm;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {
	private Activity context;
	private final String TAG = "IAPListener";
	private MMSDK.MMSDKCallBack callBack;

	public IAPListener(Context context) {
		// The context must be an Activity, or this cast throws ClassCastException.
		this.context = (Activity) context;
	}

	public void setCallBack(MMSDK.MMSDKCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d("tag", "Init finish, status code = " + code);
		MMSDK.isSdkInitFinish = true;
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		// Codes 1001 and 1214 count as success; a null result map then calls neither callback.
		if (code == 1001 || code == 1214) {
			if (arg1 != null) {
				String paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}
				// The pay code is passed on even when it is null or blank.
				callBack.paySuccess(paycode);
			}
		} else {
			result = "订购结果：" + SMSPurchase.getReason(code);
			callBack.payFailed(result);
		}
		System.out.println(result);
	}
}
