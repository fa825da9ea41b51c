/*
 * Draws the setting screen and its three dialogs: theme, restore purchases and rate us.
 * settingScreen collects the view model's state, remembers one visibility flag per dialog, and
 * shares those flags with a SettingEventCollector that is launched once per view model. A single
 * SettingEventDispatcher is built from the view model and handed to the screen, the theme dialog
 * and the restore confirm, so every selection goes out the same way. settingsRoute draws the top
 * bar and hands the content to SettingScreenContent. menuItem and actionItem draw single rows, and
 * the rate flow's loading flag outlives its dialog.
 */
package com.syremex.keyboard.sdk.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.syderix.valratra.core.designsystem.component.AnyWriteAlertDialog
import com.syderix.valratra.core.designsystem.component.AnyWriteDialog
import com.syremex.keyboard.sdk.settings3.Destinations
import com.syremex.keyboard.sdk.settings3.Failure
import com.syremex.keyboard.sdk.settings3.RestorePurchaseRoute
import com.syremex.keyboard.sdk.settings3.SetTheme
import com.syremex.keyboard.sdk.settings3.Success
import com.syremex.keyboard.sdk.settings3.reviewFlowCoroutine
import com.syremex.keyboard.sdk.settings5.ThemeMode
import com.syremex.keyboard.sdk.widgets.LoadingView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syderix.valratra.feature.setting.SettingViewModel
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.dots.AboutItem
import com.syremex.keyboard.sdk.dots.MainMenuItem
import com.syremex.keyboard.sdk.settings3.ItemClickAction
import com.syremex.keyboard.sdk.settings3.NavRoute
import com.syremex.keyboard.sdk.settings3.ScreenRoute
import com.syremex.keyboard.sdk.settings3.SettingEventCollector
import com.syremex.keyboard.sdk.settings3.SettingEventDispatcher
import com.syremex.keyboard.sdk.settings3.SettingScreenContent
import com.syremex.keyboard.sdk.theme.IconRes
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The setting screen's composables as the lowered code calls them (explicit composer, changed and
 * default masks), with Compose's trace hooks it checks around each lambda.
 */
object ComposerTracing {
    /**
     * Reports whether a Compose trace is running, so callers can skip the start and end calls when
     * none is.
     */
    @JvmStatic fun isTracingEnabled(): Boolean = androidx.compose.runtime.isTraceInProgress()
    /**
     * Uses the info string's hash as the trace key and -1 for both dirty masks, so equal info
     * strings share a key.
     */
    @JvmStatic fun traceEventStart(info: String) = androidx.compose.runtime.traceEventStart(info.hashCode(), -1, -1, info)
    /**
     * Closes the most recent traceEventStart, so each start needs exactly one matching end.
     */
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()

    /** The setting route: state and effects of [viewModel], the screen drawn from its state. */
    @JvmStatic
    fun settingScreen(
        viewModel: SettingViewModel, onBack: () -> Unit, onLinkClick: (WebViewArgsModel) -> Unit, onSetupClick: () -> Unit,
        onKeyboardSettingsClick: () -> Unit, onKeyboardLanguagesClick: () -> Unit, onUpgradeClick: () -> Unit,
        onSupportClick: () -> Unit, isPremium: Boolean, isKeyboardReady: Boolean, version: String,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose {
        // Recomposes on each new value from the view model's state flow; the value is cast to
        // ScreenRoute below.
        val state by viewModel.state.collectAsState()
        // The same context goes to the event collector and the review manager.
        val context = LocalContext.current
        // Remembered so each flag survives recomposition; all three start false, so no dialog
        // shows on first composition.
        val themeVisible = remember { mutableStateOf(false) }
        val restoreVisible = remember { mutableStateOf(false) }
        val rateAppVisible = remember { mutableStateOf(false) }
        // Keyed on viewModel: the collection runs once per view model and is cancelled when this
        // leaves composition or the view model changes.
        LaunchedEffect(viewModel) {
            // The collector gets the dialog flags and callbacks, so the view model's events can
            // drive dialogs and navigation.
            SettingEventCollector(
                viewModel, onKeyboardLanguagesClick, onLinkClick, onSetupClick, onKeyboardSettingsClick, onUpgradeClick,
                onSupportClick, context, themeVisible, restoreVisible, rateAppVisible
            ).collect()
        }
        // Rebuilt on each recomposition around the same viewModel; this one instance is passed to
        // the rows, the theme dialog and the restore confirm.
        val onSelect = SettingEventDispatcher(viewModel)
        // The state must be a ScreenRoute; any other type fails this cast.
        settingsRoute(state as ScreenRoute, onSelect, onBack, isPremium, isKeyboardReady, version, currentComposer, 0)
        // The dialog is drawn only while the flag is set; its own buttons clear the flag.
        if (themeVisible.value) themeDialog(state as ScreenRoute, themeVisible, onSelect)
        if (restoreVisible.value) {
            // Both buttons clear the flag first, so the dialog is gone before the restore route is
            // sent.
            AnyWriteAlertDialog(
                stringResource(R.string.restore_purchases), stringResource(R.string.restore_purchases_message),
                stringResource(R.string.restore_purchases), stringResource(R.string.cancel),
                onConfirm = { restoreVisible.value = false; onSelect(RestorePurchaseRoute.a) },
                onDismiss = { restoreVisible.value = false },
            )
        }
        // Declared outside the rate branch on purpose: confirming clears rateAppVisible, and a
        // flag remembered inside that branch would be dropped with the dialog.
        val reviewLoading = remember { mutableStateOf(false) }
        if (rateAppVisible.value) {
            // On confirm, the dialog closes, loading turns on, and the review flow is requested. A
            // failed task passes a null result, and the loading flag goes to reviewFlowCoroutine,
            // since nothing here clears it.
            AnyWriteAlertDialog(
                stringResource(R.string.rate_us), stringResource(R.string.rate_us_message),
                stringResource(R.string.rate_us), stringResource(R.string.not_now),
                onConfirm = {
                    rateAppVisible.value = false
                    reviewLoading.value = true
                    val manager = reviewManager(context)
                    manager.requestReviewFlow().addOnCompleteListener { task ->
                        reviewFlowCoroutine(if (task.isSuccessful) task.result else null, manager, context, reviewLoading)
                    }
                },
                onDismiss = { rateAppVisible.value = false },
            )
        }
        // The loading view stays up for as long as reviewLoading is true.
        if (reviewLoading.value) LoadingView(stringResource(R.string.image_viewer_loading))
    }

    /** The Play review manager the rate dialog asks; tests hand in Play review's fake manager. */
    @JvmField var reviewManager: (Context) -> ReviewManager = { ReviewManagerFactory.create(it) }

    /** The theme dialog: one radio row per theme, the current one checked; a tap stores the theme and closes. */
    @Composable
    private fun themeDialog(state: ScreenRoute, visible: MutableState<Boolean>, onSelect: (NavRoute) -> Unit) {
        // Only Success and Failure carry a theme; for SettingsInitial or any other route, current
        // is null and no radio is checked.
        val current = when (state) {
            is Success -> state.theme
            is Failure -> state.theme
            else -> null
        }
        // Confirm is labelled cancel, and both confirm and dismiss only close the dialog without
        // changing the theme.
        AnyWriteDialog(
            title = stringResource(R.string.keyboard_theme), message = null, confirmText = stringResource(R.string.cancel),
            onConfirm = { visible.value = false }, onDismiss = { visible.value = false },
        ) {
            Column {
                // One row per ThemeMode constant, in declaration order.
                for (mode in ThemeMode.values()) {
                    // The row and its radio share this lambda, so a tap on either closes the
                    // dialog and then sends SetTheme.
                    val select = { visible.value = false; onSelect(SetTheme(mode)) }
                    // clickable comes before padding, so the padded area also takes taps.
                    Row(Modifier.fillMaxWidth().clickable(onClick = select).padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Exactly one radio is checked when current is set, and none when it is
                        // null.
                        RadioButton(selected = mode == current, onClick = select)
                        Text(stringResource(themeTitle(mode)))
                    }
                }
            }
        }
    }

    /**
     * An exhaustive when over the enum, so a new ThemeMode constant will not compile until it gets
     * a title here.
     */
    private fun themeTitle(mode: ThemeMode): Int = when (mode) {
        ThemeMode.FOLLOW_SYSTEM -> R.string.system_default
        ThemeMode.LIGHT -> R.string.light
        ThemeMode.DARK -> R.string.dark
    }

    /** The screen: a top bar with back, the rows of [state] below it. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun settingsRoute(
        state: ScreenRoute, onSelect: (NavRoute) -> Unit, onBack: () -> Unit, isPremium: Boolean, isKeyboardReady: Boolean,
        version: String, composer: Composer, changed: Int,
    ) = composer.compose {
        val context = LocalContext.current
        // Scaffold hands its inner padding to the content lambda as it, and SettingScreenContent
        // applies it below the top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.setting_title)) },
                    navigationIcon = { IconButton(onBack) { Icon(painterResource(IconRes.ARROW_BACK), null) } }
                )
            },
            content = { SettingScreenContent(context, state, version, onSelect, isPremium, isKeyboardReady).invoke(it) }
        )
    }

    /** A main menu row: icon, title and subtitle; a tap goes through [ItemClickAction]. */
    @JvmStatic
    fun menuItem(
        state: ScreenRoute, modifier: Modifier?, item: MainMenuItem, onClick: (MainMenuItem) -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        // A null modifier falls back to a plain Modifier. The tap goes through ItemClickAction,
        // which wraps the item and onClick.
        Row(
            (modifier ?: Modifier).fillMaxWidth().clickable(onClick = ItemClickAction(item, onClick) as () -> Unit).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A decorative 24 dp icon with no content description.
            Image(painterResource(item.icon.resId), null, Modifier.size(24.dp))
            Column(Modifier.padding(start = 16.dp)) {
                Text(stringResource(item.title))
                Text(stringResource(item.subtitle))
            }
            // The row's own tap skips Subscription (ItemClickAction); without an active
            // subscription its Upgrade button (the first commit's upgrade item) hands it on.
            if (item == MainMenuItem.Subscription && state is Success && !state.loadResponse.subscription.isActive) {
                // The weighted spacer pushes the button to the row's end.
                Spacer(Modifier.weight(1f))
                // Calls onClick directly, skipping ItemClickAction, so the Subscription item still
                // reaches the caller.
                Button({ onClick(item) }) { Destinations.keyboardSettingKey.invoke(this, currentComposer, 0) }
            }
        }
    }

    /** An about row: icon and title; a tap hands the item to [onClick]. */
    @JvmStatic
    fun actionItem(modifier: Modifier?, item: AboutItem, onClick: (AboutItem) -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            // Same row shape as menuItem, but the tap goes straight to onClick and there is no
            // subtitle.
            Row(
                (modifier ?: Modifier).fillMaxWidth().clickable { onClick(item) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(item.icon.resId), null, Modifier.size(24.dp))
                Text(stringResource(item.title), Modifier.padding(start = 16.dp))
            }
        }
}
