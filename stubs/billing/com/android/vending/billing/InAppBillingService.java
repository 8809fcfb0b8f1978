/*
 * Stand-in for the store's in-app billing service, which no registry here serves: only the calls
 * that InAppPurchaseHelper makes. This store sells nothing: a purchase is answered with "item
 * unavailable", and the inventory owns nothing.
 */
package com.android.vending.billing;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class InAppBillingService {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String BUY_INTENT = "BUY_INTENT";
	public static final String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";

	public InAppBillingService(Context context) {
	}

	/** The store's purchase screen for the sku, under BUY_INTENT, when the store sells it. */
	public Bundle getBuyIntent(String packageName, String sku) {
		Bundle answer = new Bundle();
		answer.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE);
		return answer;
	}

	/** The skus owned, under INAPP_PURCHASE_ITEM_LIST. */
	public Bundle getPurchases(String packageName) {
		Bundle answer = new Bundle();
		answer.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
		answer.putStringArrayList(INAPP_PURCHASE_ITEM_LIST, new ArrayList<String>());
		return answer;
	}
}
