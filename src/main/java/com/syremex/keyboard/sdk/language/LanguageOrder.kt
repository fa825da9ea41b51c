package com.syremex.keyboard.sdk.language

import com.syremex.keyboard.sdk.valratra.Installed
import com.syremex.keyboard.sdk.valratra.LanguageModel

/**
 * The order of the user's languages: installed en-US first. Split out of the R8 holder
 * composables.ComposableLambdas (index 11, localeComparator), which hands on to it.
 */
object LanguageOrder : (Any?, Any?) -> Int {
    override fun invoke(first: Any?, second: Any?): Int {
        // Puts installed en-US layouts first
        val firstModel = first as LanguageModel
        val secondModel = second as LanguageModel
        val firstInstalled = firstModel.state is Installed
        val locale = firstModel.code
        // Only installed en-US models get a non-zero result, and every other pair returns
        // 0. A stable sort such as Kotlin's sortedWith therefore keeps those models in
        // their incoming order. When only the second model is installed en-US, the result
        // is 1, which moves the second ahead of the first.
        return if (firstInstalled && locale == "en-US") -1
        else if (secondModel.state is Installed && secondModel.code == "en-US") 1 else 0
    }
}
