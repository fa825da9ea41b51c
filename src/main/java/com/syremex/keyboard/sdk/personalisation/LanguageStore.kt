package com.syremex.keyboard.sdk.personalisation

import android.content.Context
import java.io.File

/**
 * Where the engine keeps what it learns of the user's typing, one directory for all languages.
 */
class LanguageStore(context: Context) {
    val pack: File = File(context.filesDir, "Personalisation").apply { mkdirs() }
}
