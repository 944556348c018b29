package com.belvaren.tiexue2015_mm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * Tests only: a billing answer that pays every order. A test puts it into MMSDK.purchase after
 * the game has started; the game itself only ever has the refusing stand-in.
 */
public class PaidPurchase extends SMSPurchase {
    public final List<String> orders = new ArrayList<String>();

    @Override
    public int smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
        orders.add(payCode);
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("Paycode", payCode);
        listener.onBillingFinish(1001, result);
        return 0;
    }
}
