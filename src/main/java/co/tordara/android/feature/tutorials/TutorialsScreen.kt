/*
 * Connects the tutorials view model to its screen. An effect collects navigation effects, the
 * state is collected into the composable, and events and intents go back through
 * TutorialsEventHandler and dispatch. The screen shows a spinner until the state is Success. After
 * that it shows a skip button, a pager over the content's pages, the terms link for the welcome
 * content only, and one main button whose click and label both read the pager state.
 */
package co.tordara.android.feature.tutorials

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.actions.SwitchLambda
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.m0.ScreenContentLambda
import com.syremex.keyboard.sdk.tutorials.OnboardingContent
import com.syremex.keyboard.sdk.tutorials.OnboardingEvent
import com.syremex.keyboard.sdk.tutorials.OnboardingIntent
import com.syremex.keyboard.sdk.tutorials.Skip
import com.syremex.keyboard.sdk.tutorials.Success
import com.syremex.keyboard.sdk.tutorials.TutorialsCollector
import com.syremex.keyboard.sdk.compose4.ComposeLambda
import com.syremex.keyboard.sdk.tutorials.TutorialsEventHandler
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The tutorials route: the screen of [viewModel]'s state; its effects end the tutorials at the
 * keyboard setup or the paywall (TutorialsCollector).
 */
@Composable
fun TutorialsRoute(
    viewModel: TutorialsViewModel,
    onKeyboardSetup: () -> Unit,
    onPaywall: () -> Unit,
    onLink: (WebViewArgsModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the view model, so collection starts once per instance and is cancelled when the
    // route leaves composition or the model changes.
    LaunchedEffect(viewModel) {
        TutorialsCollector(viewModel, onKeyboardSetup, onPaywall).collect()
    }
    val state by viewModel.state.collectAsState()
    TutorialsScreen(state, TutorialsEventHandler(viewModel), viewModel::dispatch, onLink, modifier)
}

/**
 * A spinner until the content has loaded, then its pages. The button runs the first commit's click
 * (SwitchLambda kind 7): on the welcome page it accepts the terms (whose page the link opens); on
 * the tutorial pages it goes to the next page, and on the last one ends the tutorials at the
 * keyboard setup ([onEffect], ResultSkip).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TutorialsScreen(
    state: UiCommand,
    onEvent: (OnboardingEvent) -> Unit,
    onEffect: (OnboardingIntent) -> Unit,
    onLink: (WebViewArgsModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every state other than Success, including the first one, shows only the spinner. Returning
    // early keeps the pager and its remembered state out of composition until content exists.
    if (state !is Success) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    // Compared by equality with the welcome page list, so only that exact content shows the terms
    // link.
    val welcome = state.content == OnboardingContent.welcomePages
    // The page count is passed as a lambda, so the pager reads the current size of state.content
    // on each recomposition.
    val pagerState = rememberPagerState(pageCount = { state.content.size })
    val scope = rememberCoroutineScope()
    Column(modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        TextButton(onClick = { onEvent(Skip) }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.skip))
        }
        // Each page index is handed to ScreenContentLambda kind 2 together with the whole state.
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            ScreenContentLambda(state, 2).invoke(null, page, currentComposer, 0)
        }
        if (welcome) {
            val terms = state.config.links.termsOfService
            TextButton(onClick = { onLink(WebViewArgsModel(R.string.terms_of_service, terms.inApp)) }) {
                Text(stringResource(R.string.terms_of_service))
            }
        }
        // Sends the click's result by its type. OnboardingEvent values go to onEvent; anything
        // else is cast to OnboardingIntent and goes to onEffect, so a value of another type throws
        // ClassCastException.
        val onResult = { value: Any -> if (value is OnboardingEvent) onEvent(value) else onEffect(value as OnboardingIntent) }
        Button(
            onClick = { SwitchLambda(pagerState, onResult, scope, 7).invoke() },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The label receives the current state and the pager state along with the button's
            // RowScope.
            ComposeLambda(state, 6, pagerState).invoke(this, currentComposer, 0)
        }
    }
}
