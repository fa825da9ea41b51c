package com.syremex.keyboard.sdk.settingslist

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.syremex.keyboard.sdk.account.NoUser
import com.syremex.keyboard.sdk.account.RegisteredUser
import com.syremex.keyboard.sdk.anywrite.DialogContent
import com.syremex.keyboard.sdk.compose4.ComposeLambda
import com.syremex.keyboard.sdk.dots.AboutItem
import com.syremex.keyboard.sdk.dots.MainMenuItem
import com.syremex.keyboard.sdk.settings3.Failure
import com.syremex.keyboard.sdk.settings3.LazyItemContent
import com.syremex.keyboard.sdk.settings3.NavRoute
import com.syremex.keyboard.sdk.settings3.ScreenRoute
import com.syremex.keyboard.sdk.settings3.Success

/** The setting screen's list: the main menu rows, the about rows, the user-id row, then the app's version row. */
class SettingScreenBody(
    private val ctx: Context,
    private val state: ScreenRoute,
    private val label: String,
    private val onItemSelected: (NavRoute) -> Unit,
    private val enabled: Boolean,
    private val visible: Boolean
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val menu = MainMenuItem.values()
        scope.items(menu.size, itemContent = LazyItemContent(menu as Array<Any>, state, onItemSelected) as @Composable LazyItemScope.(Int) -> Unit)
        val about = AboutItem.values()
        scope.items(about.size, itemContent = LazyItemContent(about as Array<Any>, onItemSelected, state) as @Composable LazyItemScope.(Int) -> Unit)
        // The user-id row (the first commit's compose4.ComposeLambda, its default kind): "UserID: "
        // and the user's hash id, whose icon copies it.
        val user = when (state) {
            is Success -> RegisteredUser(state.userHashId)
            is Failure -> RegisteredUser(state.userHashId)
            else -> NoUser.INSTANCE
        }
        scope.item(content = ComposeLambda(user, 10, ctx) as @Composable LazyItemScope.() -> Unit)
        // The version row (DialogContent's settings variety): "Version: " and the label.
        scope.item(content = DialogContent(label, 6) as @Composable LazyItemScope.() -> Unit)
    }
}
