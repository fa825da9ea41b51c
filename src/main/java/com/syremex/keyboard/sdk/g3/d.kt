package com.syremex.keyboard.sdk.g3

import android.content.Context
import androidx.compose.runtime.State
import com.syremex.keyboard.sdk.askai.MenuAction
import com.syremex.keyboard.sdk.askai.copy
import com.syremex.keyboard.sdk.askai.ui.ShowDropDown

/** A question's drop-down action (kind 6): copy copies the question its drop-down shows ([menuState]). */
class d(
    @JvmField val menuState: State<*>,
    @JvmField val kind: Int,
    @JvmField val context: Context,
) : (MenuAction) -> Unit {
    override fun invoke(action: MenuAction) = when (action) {
        MenuAction.Copy -> copy(((menuState.value as Pair<*, *>).second as ShowDropDown).item, context)
    }
}
