/*
 * Stand-in for Google Play Billing (com.android.billingclient), which is not served here and whose
 * billing service can't be had: the client never connects (BILLING_UNAVAILABLE), so RevenueCat
 * finds no purchases and the app stays unpaid. Only the members RevenueCat calls.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Never produced here: the history query answers BILLING_UNAVAILABLE. */
public final class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;
    private final String purchaseToken;
    private final long purchaseTime;
    private final ArrayList<String> products;

    PurchaseHistoryRecord(String originalJson, String signature, String purchaseToken, long purchaseTime, ArrayList<String> products) {
        this.originalJson = originalJson;
        this.signature = signature;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.products = products;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public List<String> getProducts() {
        return products;
    }

    public ArrayList<String> getSkus() {
        return products;
    }
}
