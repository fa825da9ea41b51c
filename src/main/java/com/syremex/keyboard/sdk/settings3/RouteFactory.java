/*
 * Deferred builder for setup routes. It captures a NavRoute and a variant, and invoke returns
 * createRoute's result. createRoute casts the route to the event type the variant expects and
 * copies that event's fields into a new route object.
 */
package com.syremex.keyboard.sdk.settings3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RouteFactory extends Lambda implements Function0 {
    // Selects which setup route is built from the navigation route
    public final int variant;
    public final NavRoute $route;

    /**
     * variant must match the route's class: 0 needs PrivacyPolicyEvent, 1 TermsEvent, 2 ShareAppEvent, and
     * anything else RateUsEvent. A mismatch throws ClassCastException.
     */
    public RouteFactory(NavRoute navRoute, int variant) {
        super(0);
        this.variant = variant;
        this.$route = navRoute;
    }

    /**
     * Builds a fresh object on each call. For example, variant 2 copies the message, title and
     * link of a ShareAppEvent into a new ShareApp.
     */
    public final SetupRoute createRoute() {
        switch (this.variant) {
            case 0:
                NavRoute navRoute = this.$route;
                PrivacyPolicyEvent privacyPolicyEvent = (PrivacyPolicyEvent) navRoute;
                return new Privacy(privacyPolicyEvent.getTitleRes(), privacyPolicyEvent.getLink());
            case 1:
                NavRoute termsRoute = this.$route;
                TermsEvent terms2 = (TermsEvent) termsRoute;
                return new Terms(terms2.getTitle(), terms2.getLink());
            case 2:
                NavRoute shareRoute = this.$route;
                ShareAppEvent shareApp2 = (ShareAppEvent) shareRoute;
                return new ShareApp(shareApp2.getMessage(), shareApp2.getTitle(), shareApp2.getLink());
            default:
                // Any variant other than 0, 1 or 2, negatives included, lands here and copies only
                // the link.
                return new RateUs(((RateUsEvent) this.$route).getLink());
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch makes the same createRoute call; the choice by variant happens there.
        switch (this.variant) {
            case 0:
                return createRoute();
            case 1:
                return createRoute();
            case 2:
                return createRoute();
            default:
                return createRoute();
        }
    }
}
