package com.syremex.keyboard.sdk.keyboardscreens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageRoute
import com.syderix.valratra.feature.keyboardSetting.KeyboardSettingViewModel
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.composables.UiAction
import com.syremex.keyboard.sdk.navigation.NavigationHooks
import com.syremex.keyboard.sdk.theme.IconRes
import com.syremex.keyboard.sdk.ui.d4
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The keyboard screens' navigation content, as the lowered navigation (keyboardnav) calls it. */
object KeyboardScreens {
    /** The language screen; the premium flag and the lowered change/default masks are not used. */
    fun KeyboardLanguageScreen(
        modifier: Modifier?,
        onBack: () -> Unit,
        onSetupClick: () -> Unit,
        isPremium: Boolean,
        isKeyboardReady: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose { KeyboardLanguageRoute(onBack, onSetupClick, isKeyboardReady) }

    /**
     * The setting screen: a top bar with back, the graph's view model's switches drawn by the
     * lowered content (ui.d4), its setup effect opening the keyboard setup. The lowered list
     * leaves its setup item out only when both its flags hold: both are the keyboard's readiness,
     * as on the language screen.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun KeyboardSettingScreen(
        modifier: Modifier?,
        onBack: () -> Unit,
        onSetupClick: () -> Unit,
        isPremium: Boolean,
        isKeyboardReady: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        val viewModel = hiltViewModel<KeyboardSettingViewModel>()
        val state by viewModel.state.collectAsState()
        LaunchedEffect(viewModel) {
            viewModel.eventFlow.collect { if (it == NavigationHooks.KeyboardSetupHook) onSetupClick() }
        }
        val onEvent = { event: Any? -> viewModel.handleEvents(event as UiAction) }
        Scaffold(
            modifier ?: Modifier,
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.keyboard_setting)) },
                    navigationIcon = { IconButton(onBack) { Icon(painterResource(IconRes.ARROW_BACK), null) } }
                )
            }
        ) { padding -> d4(2, state, onEvent, isKeyboardReady, isKeyboardReady).invoke(padding, currentComposer, 0) }
    }
}
