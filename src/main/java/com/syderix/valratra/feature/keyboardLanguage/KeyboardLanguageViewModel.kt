/*
 * Drives the keyboard language screen. The store starts in a loading state, and construction at
 * once launches a refresh job that fills in the language list. UI actions are routed to
 * navigation, analytics logging, download, delete, layout-detail and default-layout handlers.
 * Download listeners report back through updateDownloadProgress, which rewrites one entry of the
 * loaded list as downloading or installed, and at 100 percent also asks for that language's layout
 * details.
 */
package com.syderix.valratra.feature.keyboardLanguage

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import co.quavinia.syremex.core.languages.LanguagesHelper
import com.syremex.keyboard.sdk.valratra.DownloadingState
import com.syremex.keyboard.sdk.valratra.Installed
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent
import com.syremex.keyboard.sdk.logging.Logger.logEvent
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiAction
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.language.applyLanguage
import com.syremex.keyboard.sdk.language.DeleteLanguageAction
import com.syremex.keyboard.sdk.language.DownloadLanguageAction
import com.syremex.keyboard.sdk.language.LanguageDetailState
import com.syremex.keyboard.sdk.language.LanguageDownloadListener
import com.syremex.keyboard.sdk.language.LanguageRefreshJob
import com.syremex.keyboard.sdk.language.LanguageSelectedCallback
import com.syremex.keyboard.sdk.language.LanguagesLoaded
import com.syremex.keyboard.sdk.language.LoadingState
import com.syremex.keyboard.sdk.language.RefreshLanguages
import com.syremex.keyboard.sdk.language.SetLayoutDefaultAction
import com.syremex.keyboard.sdk.language.ShowLayoutDialogAction
import com.syremex.keyboard.sdk.navigation.NavigationHooks
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KeyboardLanguageViewModel(val userDataRepository: SocketPacketParser) : BaseStore<UiAction>() {

    init {
        // Runs during construction, so the screen leaves LoadingState without waiting for any UI
        // action.
        loadLanguages(true)
    }

    override fun handleEvent(event: UiAction) {
        // Any action that is not a LanguageDetailState throws ClassCastException here.
        handleUiEvent(event as LanguageDetailState)
    }

    override fun initialState(): UiCommand {
        return LoadingState.INSTANCE
    }

    fun loadLanguages(refresh: Boolean): Job =
        viewModelScope.launch(block = LanguageRefreshJob(refresh, this, null) as suspend CoroutineScope.() -> Unit)

    fun handleUiEvent(event: LanguageDetailState) {
        when (event) {
            RefreshLanguages -> dispatch(NavigationHooks.RefreshLanguagesHook)
            is DownloadLanguageAction -> {
                val bundle = Bundle().apply { putString("language", event.item.languageName) }
                logEvent(AnalyticsEvent.download_keyboard_language, bundle)
                val item = event.item
                // Shows the row as 0 percent before the download starts, since 0 * 100 / 1 = 0.
                updateDownloadProgress(item, 0L, 1L)
                LanguagesHelper.downloadLanguage(
                    item.code,
                    LanguageDownloadListener(this, item)
                )
            }

            is DeleteLanguageAction -> {
                val bundle = Bundle().apply { putString("language", event.item.languageName) }
                logEvent(AnalyticsEvent.delete_keyboard_language, bundle)
                // The list is reloaded only when deleteLanguage returns a non-null result.
                LanguagesHelper.deleteLanguage(event.item.code)?.let { loadLanguages(true) }
            }

            is ShowLayoutDialogAction -> {
                val item = event.item
                LanguagesHelper.languageResourceDetails(
                    item.code,
                    LanguageSelectedCallback(this, item)::invoke
                )
            }

            is SetLayoutDefaultAction -> {
                val item = event.item
                // Runs in viewModelScope, so applying the layout is cancelled if the store is
                // cleared.
                viewModelScope.launch { applyLanguage(item, event.layout, this@KeyboardLanguageViewModel) }
            }
        }
    }

    fun updateDownloadProgress(
        language: LanguageModel,
        downloaded: Long,
        total: Long
    ) {
        // Division is done on Long before conversion, so fractions are dropped: 512 of 2048 gives
        // 25.0 and 1 of 3 gives 33.0. A total of zero throws ArithmeticException.
        val progress = (downloaded * 100 / total).toFloat()
        // Progress is dropped unless a loaded list is on screen.
        if (publicState.value is LanguagesLoaded) {
            val mutableList = (publicState.value as LanguagesLoaded).langItem.toMutableList()
            // The language must be present in the loaded list, since an index of -1 would make the
            // assignment below throw.
            val index = mutableList.indexOfFirst { it.code == language.code }
            // Only exactly 100 counts as finished, which happens when downloaded equals total.
            val isDownloadComplete = progress == 100f
            mutableList[index] =
                mutableList[index].copy(state = if (isDownloadComplete) Installed(null) else DownloadingState(progress))
            // A finished download also requests the language's layout details.
            if (isDownloadComplete) {
                LanguagesHelper.languageResourceDetails(
                    language.code,
                    LanguageSelectedCallback(language, this)::invoke
                )
            }
            // Publishes a new immutable list rather than changing the old one, so observers see a
            // new state.
            setState { LanguagesLoaded(mutableList.toImmutableList()) }
        }
    }

}
