/*
 * Builds the main settings screen state and routes its actions. The state combines the load use
 * case's output, wrapped as a result, with the preferences mapped to settings.
 * InitialLoadCoroutine, built around this store, is the transform that turns each pair into a
 * state. Actions become navigation hooks, routes built by RouteFactory, a theme coroutine or a
 * purchase restore through the shared Purchases instance.
 */
package com.syderix.valratra.feature.setting

import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.di.asResult
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiAction
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.navigation.NavigationHooks
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.settings3.ApplyThemeCoroutine
import com.syremex.keyboard.sdk.settings3.ErrorSettingsRoute
import com.syremex.keyboard.sdk.settings3.InitialLoadCoroutine
import com.syremex.keyboard.sdk.settings3.KeyboardSettingRoute
import com.syremex.keyboard.sdk.settings3.KeyboardSetupRoute
import com.syremex.keyboard.sdk.settings3.LanguageRoute
import com.syremex.keyboard.sdk.settings3.NavRoute
import com.syremex.keyboard.sdk.settings3.PrivacyPolicyEvent
import com.syremex.keyboard.sdk.settings3.PurchaseCallback
import com.syremex.keyboard.sdk.settings3.RateUsEvent
import com.syremex.keyboard.sdk.settings3.RestorePurchaseRoute
import com.syremex.keyboard.sdk.settings3.RestoreRoute
import com.syremex.keyboard.sdk.settings3.RouteFactory
import com.syremex.keyboard.sdk.settings3.SettingsInitial
import com.syremex.keyboard.sdk.settings3.SetTheme
import com.syremex.keyboard.sdk.settings3.ShareAppEvent
import com.syremex.keyboard.sdk.settings3.StateChangeRoute
import com.syremex.keyboard.sdk.settings3.SupportRoute
import com.syremex.keyboard.sdk.settings3.TermsEvent
import com.syremex.keyboard.sdk.settings3.ThemeRoute
import com.syremex.keyboard.sdk.settings3.mapSettings
import com.syremex.keyboard.sdk.usecase.LoadUseCase
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingViewModel(
    val userDataRepository: SocketPacketParser,
    loadUseCase: LoadUseCase,
) : BaseStore<UiAction>() {

    /**
     * As with any combine, nothing is emitted until both flows have produced a value, and
     * SettingsInitial is shown until then. After that, each new value from either flow reruns the
     * transform.
     */
    override val state = combine(
        loadUseCase.asFlow().asResult(),
        (userDataRepository.holder as AnyWritePreferences).userPreferences.data.mapSettings(),
        InitialLoadCoroutine(this),
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(500),
            initialValue = SettingsInitial
        )

    override fun handleEvent(event: UiAction) {
        // Any action that is not a NavRoute throws ClassCastException here.
        handleEvent(event as NavRoute)
    }

    override fun initialState(): UiCommand {
        return SettingsInitial
    }

    fun handleEvent(event: NavRoute) {
        when (event) {
            is LanguageRoute -> {
                dispatch(NavigationHooks.LanguageHook)
            }

            is ThemeRoute -> {
                dispatch(NavigationHooks.ThemeHook)
            }

            is PrivacyPolicyEvent -> {
                // RouteFactory builds a route from the event and an index that differs per event:
                // 0 for privacy policy, 1 for terms, 2 for share and 3 for rate us.
                dispatch(RouteFactory(event, 0).createRoute())
            }

            is TermsEvent -> {
                dispatch(RouteFactory(event, 1).createRoute())
            }

            is ShareAppEvent -> {
                dispatch(RouteFactory(event, 2).createRoute())
            }

            is RateUsEvent -> {
                dispatch(RouteFactory(event, 3).createRoute())
            }

            is SetTheme -> {
                val theme = event.theme
                // The theme is applied in viewModelScope and is cancelled if the store is cleared.
                viewModelScope.launch(block = ApplyThemeCoroutine(this, theme))
            }

            // ErrorSettingsRoute and StateChangeRoute are matched as single objects by equality,
            // while the other branches match by type.
            ErrorSettingsRoute -> dispatch(KeyboardSetupRoute.a)
            is RestoreRoute -> dispatch(NavigationHooks.RestoreHook)
            is KeyboardSettingRoute -> dispatch(NavigationHooks.KeyboardSettingHook)
            StateChangeRoute -> dispatch(NavigationHooks.StateChangeHook)
            is SupportRoute -> dispatch(NavigationHooks.SupportHook)
            is RestorePurchaseRoute -> Purchases.sharedInstance.restorePurchases(PurchaseCallback(this))
        }
    }

}
