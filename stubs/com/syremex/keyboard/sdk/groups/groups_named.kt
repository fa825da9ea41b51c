// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.groups

import com.syremex.keyboard.sdk.a1.*

object ComposeGroups {
    @JvmStatic fun endNodeGroups(composer: androidx.compose.runtime.Composer, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean) = composer.endGroups(b1, b2, b3, b4)
    @JvmStatic fun endNodeGroupsAndCheckTrace(composer: androidx.compose.runtime.Composer, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean): Boolean = com.syremex.keyboard.sdk.g.a.z(composer, b1, b2, b3, b4)
    @JvmStatic fun invokeMaterialized(composer: androidx.compose.runtime.Composer, materializer: Function3<*, *, *, *>, content: androidx.compose.runtime.Composer, changed: Int, key: Int) = com.syremex.keyboard.sdk.g.a.q(composer, materializer, content, changed, key)
    @JvmStatic fun concat(a: String, b: Any?): String = a + b

    /** The home subscription button's click (kind 9): hands UpgradeClicked to [onEvent], remembered in the composer's slot. */
    @JvmStatic fun createRememberedCallback(kind: Int, onEvent: Function1<*, *>, composer: androidx.compose.runtime.Composer): Any {
        // The kind argument is not read here, so every call builds a lambda that sends
        // UpgradeClicked, whatever kind the caller passes.
        @Suppress("UNCHECKED_CAST")
        val action = { (onEvent as (Any?) -> Unit)(com.syremex.keyboard.sdk.home.UpgradeClicked) }
        composer.updateRememberedValue(action)
        return action
    }
}

object GroupSupport {
    @JvmStatic fun endContent(composer: androidx.compose.runtime.Composer, b1: Boolean, b2: Boolean): Boolean {
        composer.t(b1); composer.t(b2)
        return androidx.compose.runtime.isTraceInProgress()
    }
    @JvmStatic fun endContentAndNode(composer: androidx.compose.runtime.Composer, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean): Boolean = com.syremex.keyboard.sdk.g.a.z(composer, b1, b2, b3, b4)
    @JvmStatic fun startContent(composer: androidx.compose.runtime.Composer, materializer: Function3<*, *, *, *>, content: androidx.compose.runtime.Composer, changed: Int, key: Int) = com.syremex.keyboard.sdk.g.a.q(composer, materializer, content, changed, key)
}

object ComposeGroupHelpers {
    @JvmStatic fun endGroups(composer: androidx.compose.runtime.Composer, b1: Boolean, b2: Boolean): Boolean {
        composer.t(b1); composer.t(b2)
        return androidx.compose.runtime.isTraceInProgress()
    }
    @JvmStatic fun materializeAndStartGroup(composer: androidx.compose.runtime.Composer, materializer: Function3<*, *, *, *>, content: androidx.compose.runtime.Composer, changed: Int, key: Int) = com.syremex.keyboard.sdk.g.a.q(composer, materializer, content, changed, key)
}

object GroupHelpers {
    @JvmStatic fun endGroups(composer: androidx.compose.runtime.Composer, b1: Boolean, b2: Boolean): Boolean {
        composer.t(b1); composer.t(b2)
        return androidx.compose.runtime.isTraceInProgress()
    }
    @JvmStatic fun endNodeGroups(composer: androidx.compose.runtime.Composer, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean): Boolean = com.syremex.keyboard.sdk.g.a.z(composer, b1, b2, b3, b4)
    @JvmStatic fun invokeMaterialized(composer: androidx.compose.runtime.Composer, materializer: Function3<*, *, *, *>, content: androidx.compose.runtime.Composer, changed: Int, key: Int) = com.syremex.keyboard.sdk.g.a.q(composer, materializer, content, changed, key)
    @JvmStatic fun endGroups(composer: androidx.compose.runtime.Composer, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean): Boolean = com.syremex.keyboard.sdk.g.a.z(composer, b1, b2, b3, b4)
    @JvmStatic fun startContent(composer: androidx.compose.runtime.Composer, materializer: Function3<*, *, *, *>, content: androidx.compose.runtime.Composer, changed: Int, key: Int) = com.syremex.keyboard.sdk.g.a.q(composer, materializer, content, changed, key)

    /** The keyboard-language error's setup click (kind 24): hands RefreshLanguages to [onEvent], remembered in the composer's slot. */
    @JvmStatic fun rememberAction(kind: Int, onEvent: Function1<*, *>, composer: androidx.compose.runtime.Composer): Any {
        // The kind argument is not read here either, so each call builds a lambda that sends
        // RefreshLanguages, whatever kind is passed.
        @Suppress("UNCHECKED_CAST")
        val action = { (onEvent as (Any?) -> Unit)(com.syremex.keyboard.sdk.language.RefreshLanguages) }
        composer.updateRememberedValue(action)
        return action
    }
}
