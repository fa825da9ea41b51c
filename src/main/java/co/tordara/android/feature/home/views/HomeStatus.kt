package co.tordara.android.feature.home.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.home.HomeResult
import com.syremex.keyboard.sdk.home.SetupClicked
import com.syremex.keyboard.sdk.compose4.ComposeLambda
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton

/**
 * The keyboard's state on the home screen: ready to type, or not set up yet with the Setup button
 * (its label is ComposableLambdaSingleton.keyboardStatusSetupButtonContent).
 */
@Composable
fun KeyboardStatus(state: HomeResult, onEvent: (Any?) -> Unit, isPremium: Boolean, isKeyboardReady: Boolean) {
    StatusCard(if (isKeyboardReady) "Keyboard is ready" else "Keyboard is not set up") {
        if (!isKeyboardReady) {
            @Suppress("UNCHECKED_CAST")
            Button(onClick = { onEvent(SetupClicked) }, content = ComposableLambdaSingleton.keyboardStatusSetupButtonContent as @Composable RowScope.() -> Unit)
        }
    }
}

/**
 * The user's plan on the home screen: premium, or free with the Upgrade button, which is the first
 * commit's lowered row (ComposeLambda kind 5: the filled button sends UpgradeClicked).
 */
@Composable
fun SubscriptionStatus(isKeyboardReady: Boolean, isPremium: Boolean, onEvent: (Any?) -> Unit) {
    StatusCard(if (isPremium) "Premium plan" else "Free plan") {
        if (!isPremium) {
            Row { ComposeLambda(null, 5, onEvent).invoke(this, currentComposer, 0) }
        }
    }
}

@Composable
private fun StatusCard(title: String, action: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            action()
        }
    }
}

/** One in-app feature on the home screen: its icon in [color], title and subtitle; tapping opens it. */
@Composable
fun FeatureItem(title: String, subtitle: String, icon: Int, color: Long, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(icon), contentDescription = title, Modifier.size(40.dp), colorFilter = ColorFilter.tint(Color(color)))
            Spacer(Modifier.width(16.dp))
            Column {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
