/*
 * Implements five callback interfaces in one class. The constructor ignores its arguments,
 * createExtractors returns an empty array, invoke does nothing, and onActivityResult reads
 * MainActivity.requestCode without using it.
 */
package com.syremex.keyboard.sdk.callbacks;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity;

import com.revenuecat.purchases.PurchasesOrchestrator;

import java.util.List;

public final class PurchaseCallbacks implements com.syremex.keyboard.sdk.activityresult.ResultCallback, com.syremex.keyboard.sdk.handlers.ObjectHandler, com.syremex.keyboard.sdk.listeners.ObjectListener, com.syremex.keyboard.sdk.extractor.ExtractorProvider, com.syremex.keyboard.sdk.billing.PurchaseUpdateListener {
    public PurchaseCallbacks(com.syremex.keyboard.sdk.resource.LoadRecord loadRecord, int firstValue, int secondValue) {
    }

    @Override
    public com.syremex.keyboard.sdk.extractor.MediaExtractor[] createExtractors() {
        // A zero-length array means callers always get no extractors.
        return new com.syremex.keyboard.sdk.extractor.MediaExtractor[0];
    }

    @Override
    public void invoke(Object value) {
    }

    @Override
    public void onActivityResult(Object result) {
        int requestCode = MainActivity.requestCode;
    }

    @Override
    public void onPurchasesUpdated(com.syremex.keyboard.sdk.billing.Purchases2 purchases, List list) {
        ((PurchasesOrchestrator.Companion) null).a(purchases, list);
    }
}
