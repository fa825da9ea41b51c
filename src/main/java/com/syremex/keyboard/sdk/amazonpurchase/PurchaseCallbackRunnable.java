/*
 * Defers a purchasing-listener callback. The constructor stores the listener, request id and type.
 * run casts the listener to ProductDataHandler or UserDataHandler and passes it, with the request
 * id, to that class's static a. If the listener is not of the class that the type selects, run
 * throws ClassCastException.
 */
package com.syremex.keyboard.sdk.amazonpurchase;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.RequestId;
import com.revenuecat.purchases.amazon.handler.ProductDataHandler;
import com.revenuecat.purchases.amazon.handler.UserDataHandler;

public final class PurchaseCallbackRunnable implements Runnable {
    public final RequestId requestId;
    public final PurchasingListener listener;
    public final int callbackType;

    public PurchaseCallbackRunnable(PurchasingListener purchasingListener, RequestId requestId, int callbackType) {
        this.callbackType = callbackType;
        this.listener = purchasingListener;
        this.requestId = requestId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 goes to the product data handler, any other type to the user data handler.
        if (this.callbackType != 0) {
            UserDataHandler.a((UserDataHandler) this.listener, this.requestId);
        } else {
            ProductDataHandler.a((ProductDataHandler) this.listener, this.requestId);
        }
    }
}
