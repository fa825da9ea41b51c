/*
 * Stand-in for Google Play Billing (com.android.billingclient), which is not served here and whose
 * billing service can't be had: the client never connects (BILLING_UNAVAILABLE), so RevenueCat
 * finds no purchases and the app stays unpaid. Only the members RevenueCat calls.
 */
package com.android.billingclient.api;

/**
 * Holds the product list for a details query exactly as the builder was given it.
 */
public final class QueryProductDetailsParams {
    private final java.util.List<Product> productList;

    private QueryProductDetailsParams(java.util.List<Product> productList) {
        this.productList = productList;
    }

    public java.util.List<Product> getProductList() {
        return productList;
    }

    public static final class Product {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductType() {
            return productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            private Builder() {
            }

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                return new Product(productId, productType);
            }
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private java.util.List<Product> productList = new java.util.ArrayList<>();

        private Builder() {
        }

        /**
         * Takes any list as given, including an empty one or one mixing product types; Play's
         * setter rejects both with IllegalArgumentException.
         */
        public Builder setProductList(java.util.List<Product> productList) {
            this.productList = productList;
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }
}
