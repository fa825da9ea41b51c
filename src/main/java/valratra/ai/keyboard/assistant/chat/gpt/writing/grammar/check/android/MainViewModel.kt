package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.syremex.keyboard.sdk.callbacks.Loading
import com.syremex.keyboard.sdk.callbacks.ModuleMarker
import com.syremex.keyboard.sdk.callbacks.SuccessState
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig
import com.syremex.keyboard.sdk.datastore2.ThemeStyle
import com.syremex.keyboard.sdk.push.PushMessageHandler
import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings5.Appearance
import com.syremex.keyboard.sdk.settings5.LayoutType
import com.syremex.keyboard.sdk.settings5.ThemeMode
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The launcher's view model: the app's appearance and whether this keyboard is enabled
 * ([loadingState]) and chosen as the current input method ([errorState]).
 */
class MainViewModel(
    val app: Application,
    val userDataRepository: SocketPacketParser,
    val firebaseUseCase: PushMessageHandler,
) : ViewModel() {

    @JvmField
    val context: Context = app

    /** True while this keyboard is the default input method. */
    val errorState = MutableStateFlow(false)

    /** True while this keyboard is enabled in the system's input-method settings. */
    val loadingState = MutableStateFlow(false)

    /** True once RevenueCat reports an active entitlement; the app root reads it on its own, for home. */
    val isPremium = mutableStateOf(false)

    val uiState: StateFlow<ModuleMarker> = combine(
        (userDataRepository.holder as AnyWritePreferences).userPreferences.data,
        loadingState,
        errorState,
    ) { settings, isImeEnabled, isImeCurrent ->
        SuccessState(settings.appearance(), isImeEnabled, isImeCurrent)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), Loading)

    /** Asks RevenueCat, once the splash has configured it, whether the user has paid. */
    fun refreshPremium() {
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.getCustomerInfoWith(
                onError = { isPremium.value = false },
                onSuccess = { isPremium.value = it.entitlements.active.isNotEmpty() },
            )
        }
    }
}

/**
 * The app's look from the stored settings: light, dark or the system's, and the layout family; its
 * third field is the stored logout flag, as the settings mapping (MappingCollector kind 16) fills it.
 */
fun UserPreferences.appearance() = Appearance(
    layoutType = if (themeBrand == ThemeStyle.THEME_BRAND_ANDROID) LayoutType.ANDROID else LayoutType.DEFAULT,
    themeMode = when (darkThemeConfig) {
        DarkThemeConfig.DARK_THEME_CONFIG_LIGHT -> ThemeMode.LIGHT
        DarkThemeConfig.DARK_THEME_CONFIG_DARK -> ThemeMode.DARK
        else -> ThemeMode.FOLLOW_SYSTEM
    },
    isPremium = logout,
)
