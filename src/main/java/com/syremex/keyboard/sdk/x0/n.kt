package com.syremex.keyboard.sdk.x0

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.i3.m
import com.syremex.keyboard.sdk.tutorials.Success
import com.syremex.keyboard.sdk.tutorials.TutorialContent

/**
 * The content of one tutorials page's ConstraintLayout (TutorialsScreen.kt:132, built by
 * m0.ScreenContentLambda variant 2): marks the content as run, resets the layout's scope, shows
 * page [page] of [content] (its image, the dark one in a dark theme, over its description) and
 * reports helpers that changed.
 */
internal class n(
    @JvmField val remeasure: State<*>,
    @JvmField val scope: m,
    @JvmField val onHelpersChanged: () -> Unit,
    @JvmField val content: Success,
    @JvmField val page: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (remeasure as MutableState<Any?>).value = Unit
        val previousHelpers = scope.helpersHashCode
        scope.reset()
        val item = content.content[page] as TutorialContent
        composer.compose {
            Image(painterResource(if (isSystemInDarkTheme()) item.imageDark else item.image), contentDescription = null)
        }
        // The welcome page has no description (-1).
        if (item.desc != -1) {
            composer.compose {
                Text(stringResource(item.desc), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
            }
        }
        if (scope.helpersHashCode != previousHelpers) {
            onHelpersChanged()
        }
    }
}
