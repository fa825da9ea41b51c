package co.tordara.android.feature.askAi.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.askai.BubbleContent
import com.syremex.keyboard.sdk.askai.CardLambdas
import com.syremex.keyboard.sdk.askai.LocationHandler
import com.syremex.keyboard.sdk.askai.LongEventLauncher
import com.syremex.keyboard.sdk.askai.OffsetChangeHandler
import com.syremex.keyboard.sdk.valratra.ChatResponse
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * An answer: its text in a card (BubbleContent variant 0) with a progress line while it streams
 * ([isLoading]), then its flag, share and copy cards (AiBubble's composable singletons). A long
 * press reports the answer and the pressed point, 48 dp lower, to [onLongPress].
 */
@Composable
fun AiBubble(
    item: ChatResponse,
    isLoading: Boolean,
    onLongPress: (ChatResponse, Dp, Dp) -> Unit,
    onFlag: () -> Unit,
    onShare: () -> Unit,
    onCopy: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(0.9f)) {
        Card(Modifier.longPresses(item, 0) { density, offset -> OffsetChangeHandler(density, onLongPress, item, true, offset) }) {
            // The chat tasks change the answer's text in place: keyed on the text, its content is
            // composed again for every streamed chunk.
            key(item.value) { BubbleContent(item, 0) }
            if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(8.dp))
        }
        if (!isLoading) {
            Row(Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Card(onClick = onFlag) { CardLambdas.flagCardLambda.invoke(this, currentComposer, 0) }
                Card(onClick = onShare) { CardLambdas.shareCardLambda.invoke(this, currentComposer, 0) }
                Card(onClick = onCopy) { CardLambdas.copyCardLambda.invoke(this, currentComposer, 0) }
            }
        }
    }
}

/** A question: its text in a card at the row's end (BubbleContent variant 1); a long press reports it and the point. */
@Composable
fun RequestBubble(item: ChatResponse, onLongPress: (ChatResponse, Dp, Dp) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        Card(Modifier.fillMaxWidth(0.8f).longPresses(item, 1) { density, offset -> LocationHandler(density, onLongPress, item, offset) }) {
            BubbleContent(item, 1)
        }
    }
}

/**
 * Long presses on the bubble of [item]: LongEventLauncher [kind] hands each pressed point on to a
 * flow, whose collector ([collector], given the press offset's state) reports it.
 */
@Composable
private fun Modifier.longPresses(
    item: ChatResponse,
    kind: Int,
    collector: (androidx.compose.ui.unit.Density, androidx.compose.runtime.MutableState<Any?>) -> kotlinx.coroutines.flow.FlowCollector<Any?>,
): Modifier {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val presses = remember { MutableSharedFlow<Any?>() }
    val offset = remember { mutableStateOf<Any?>(Offset.Zero) }
    LaunchedEffect(item, presses) { presses.collect(collector(density, offset)) }
    return pointerInput(item) { detectTapGestures(onLongPress = { LongEventLauncher(scope, presses, kind).invoke(it) }) }
}
