/*
 * Stand-in for Google Play Billing (com.android.billingclient), which is not served here and whose
 * billing service can't be had: the client never connects (BILLING_UNAVAILABLE), so RevenueCat
 * finds no purchases and the app stays unpaid. Only the members RevenueCat calls.
 */
package com.android.billingclient.api;

public final class InAppMessageParams {
    private final java.util.List<Integer> categories;

    private InAppMessageParams(java.util.List<Integer> categories) {
        this.categories = categories;
    }

    public java.util.List<Integer> getCategories() {
        return categories;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private java.util.List<Integer> categories = new java.util.ArrayList<>();

        private Builder() {
        }


        public Builder addInAppMessageCategoryToShow(int category) {
            categories.add(category);
            return this;
        }

        public InAppMessageParams build() {
            return new InAppMessageParams(categories);
        }
    }
}
