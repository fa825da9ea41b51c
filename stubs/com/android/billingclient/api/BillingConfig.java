/*
 * Stand-in for Google Play Billing (com.android.billingclient), which is not served here and whose
 * billing service can't be had: the client never connects (BILLING_UNAVAILABLE), so RevenueCat
 * finds no purchases and the app stays unpaid. Only the members RevenueCat calls.
 */
package com.android.billingclient.api;

public final class BillingConfig {
    private final String countryCode;

    BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
