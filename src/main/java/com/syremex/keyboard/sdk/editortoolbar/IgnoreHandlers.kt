package com.syremex.keyboard.sdk.editortoolbar

import co.quavinia.syremex.core.topbar.hotkeys.HotKey

/** ExtensionButton's handler until a hot-key bar assigns one: the press is ignored. */
object HotKeyIgnoreHandler : (HotKey) -> Unit {
    override fun invoke(hotKey: HotKey) = Unit
}

/** ExtensionButton's handler until the editor bar assigns one: the press is ignored. */
object EditorItemIgnoreHandler : (EditorItem) -> Unit {
    override fun invoke(item: EditorItem) = Unit
}
