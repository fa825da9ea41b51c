/*
 * Abstract base that hands subclasses the user, session and analytics services held by a shared
 * AppComponent, passing each through AppComponent.ensureInitialized before returning it.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.base.StateHolder;

public abstract class ServiceAccessor extends StateHolder {

    public final AppComponent appComponent;

    public ServiceAccessor(final AppComponent appComponent) {
        // Reading appComponent.host throws NullPointerException for a null component, so
        // construction fails before the field is set.
        super(appComponent.host);
        this.appComponent = appComponent;
    }

    public final UserService getUserService(){
        UserService userService = appComponent.userService;
        AppComponent.ensureInitialized(userService);
        return userService;
    }

    public final SessionService getSessionService(){
        SessionService sessionService = appComponent.sessionService;
        AppComponent.ensureInitialized(sessionService);
        return sessionService;
    }

    public final AnalyticsService getAnalyticsService(){
        AnalyticsService analyticsService = appComponent.analyticsService;
        AppComponent.ensureInitialized(analyticsService);
        return analyticsService;
    }
}
