/*
 * Wraps the SMS purchase library in static state: initSDK stores the activity, creates one shared
 * IAPListener and starts initialisation, and buy places orders only after that listener's
 * onInitFinish has set isSdkInitFinish.
 */
package com.belvaren.tiexue2015_mm.mm;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import mm.sms.purchasesdk.SMSPurchase;

public class MMSDK {

	private static MMSDK instance;

	public static MMSDK getInstance() {
		if (instance == null) {
			instance = new MMSDK();
		}
		return instance;
	}

	private MMSDK() {

	}

	public final static String[] APP_CODE = new String[] { "YOUR_PAYCODE_01",
			"YOUR_PAYCODE_02", "YOUR_PAYCODE_03", "YOUR_PAYCODE_04",
			"YOUR_PAYCODE_05", "YOUR_PAYCODE_06", "YOUR_PAYCODE_07" };

	public static SMSPurchase purchase;
	private static IAPListener mIAPListener;
	static Activity activity;
	public static boolean isSdkInitFinish = false;
	private final static String APPID = "YOUR_APP_ID", APPKEY = "YOUR_APP_KEY";

	public static void initSDK(Activity pActivity) {
		activity = pActivity;
		Log.d("MMSDK", "activity: " + activity);
		mIAPListener = new IAPListener(activity);
		Log.d("MMSDK", "mIAPListener: " + mIAPListener);
		purchase = SMSPurchase.getInstance();
		Log.d("MMSDK", "purchase: " + purchase);
		// Separate try blocks let smsInit still run if setAppInfo throws.
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			purchase.smsInit(activity, mIAPListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void buy(String payCode, MMSDKCallBack callBack) {
		if (!isSdkInitFinish) {
			Toast.makeText(activity, "SDK初始化尚未完成，请稍后再试",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// A null callBack places no order and shows no message.
		if (callBack != null) {
			// The listener is shared, so a second buy before the first result arrives sends both
			// results to the newer callback.
			mIAPListener.setCallBack(callBack);
			purchase.smsOrder(activity, payCode, mIAPListener);
		}
	}

	/**
	 * Clears the ready flag, so buy refuses orders until init finishes again.
	 */
	public void onDestroy() {
		isSdkInitFinish = false;
	}

	public interface MMSDKCallBack {
		public void paySuccess(String payCode);

		/**
		 * Receives the failure message text built in IAPListener, not a pay code.
		 */
		public void payFailed(String payCode);
	}
}
