/*
 * Stand-in for Google Play Billing (com.android.billingclient), which is not served here and whose
 * billing service can't be had: the client never connects (BILLING_UNAVAILABLE), so RevenueCat
 * finds no purchases and the app stays unpaid. Only the members RevenueCat calls.
 */
package com.android.billingclient.api;

import java.util.List;

/** Never produced here: product queries answer BILLING_UNAVAILABLE. */
public final class ProductDetails {
    /**
     * Keeps product and offer fields handed in through package-private constructors, where Play's
     * class parses them out of the product's JSON string; each getter, in the outer and nested
     * classes, returns the stored value unchanged.
     */
    private final String productId;
    private final String productType;
    private final String title;
    private final String name;
    private final String description;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, String title, String name, String description,
            OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.name = name;
        this.description = description;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /**
     * Hashes the product id alone while keeping Object's identity equals, so two instances with
     * the same id hash alike yet are unequal, and a null id throws NullPointerException; Play's
     * class hashes and compares the JSON string instead.
     */
    @Override
    public int hashCode() {
        return productId.hashCode();
    }

    /**
     * Gives only the id, so a product with id premium prints as ProductDetails(premium); Play's
     * text also carries the product's JSON.
     */
    @Override
    public String toString() {
        return "ProductDetails(" + productId + ")";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;
        private final List<String> offerTags;
        private final PricingPhases pricingPhases;
        private final InstallmentPlanDetails installmentPlanDetails;

        SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, List<String> offerTags,
                PricingPhases pricingPhases, InstallmentPlanDetails installmentPlanDetails) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.offerTags = offerTags;
            this.pricingPhases = pricingPhases;
            this.installmentPlanDetails = installmentPlanDetails;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        public InstallmentPlanDetails getInstallmentPlanDetails() {
            return installmentPlanDetails;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final int billingCycleCount;
        private final String billingPeriod;
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final int recurrenceMode;

        PricingPhase(int billingCycleCount, String billingPeriod, String formattedPrice, long priceAmountMicros,
                String priceCurrencyCode, int recurrenceMode) {
            this.billingCycleCount = billingCycleCount;
            this.billingPeriod = billingPeriod;
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.recurrenceMode = recurrenceMode;
        }

        public int getBillingCycleCount() {
            return billingCycleCount;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }

    public static final class InstallmentPlanDetails {
        private final int commitmentPaymentsCount;
        private final int subsequentCommitmentPaymentsCount;

        InstallmentPlanDetails(int commitmentPaymentsCount, int subsequentCommitmentPaymentsCount) {
            this.commitmentPaymentsCount = commitmentPaymentsCount;
            this.subsequentCommitmentPaymentsCount = subsequentCommitmentPaymentsCount;
        }

        public int getInstallmentPlanCommitmentPaymentsCount() {
            return commitmentPaymentsCount;
        }

        public int getSubsequentInstallmentPlanCommitmentPaymentsCount() {
            return subsequentCommitmentPaymentsCount;
        }
    }
}
