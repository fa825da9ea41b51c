/*
 * One lambda class does three jobs, chosen by mode. Mode 0 takes an AnnotatedString and writes it
 * into a text field state, returning true, or returns false without changes. Mode 1 fills a
 * LazyListScope with languages, installed ones first and sorted, then the rest, each group under
 * its own header item. Any other mode fills the scope with one row per FeatureSetting entry. The
 * types of items and onItemClick depend on the mode, and each branch casts them to what it
 * expects.
 */
package com.syremex.keyboard.sdk.compose6

import com.syremex.keyboard.sdk.valratra.Installed
import com.syremex.keyboard.sdk.valratra.LanguageModel
import androidx.compose.ui.text.AnnotatedString
import com.syremex.keyboard.sdk.comparators.ComparatorWrapper
import com.syremex.keyboard.sdk.dots.FeatureSetting
import com.syremex.keyboard.sdk.lambda.ComposableLambda
import com.syremex.keyboard.sdk.language.LanguageComposables
import com.syremex.keyboard.sdk.language.LanguageOrder
import com.syremex.keyboard.sdk.language.LanguagesLoaded
import com.syremex.keyboard.sdk.language.LazyItemLambda
import com.syremex.keyboard.sdk.lazycontent.LazyContentWrapper
import androidx.compose.foundation.lazy.LazyListScope
import com.syremex.keyboard.sdk.settings2.SettingsCommand
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import com.syremex.keyboard.sdk.textpref.ArrayItemMapper
import com.syremex.keyboard.sdk.textpref.ListItemMapper

/**
 * items is a LanguagesLoaded in mode 1, a Function1 in the settings mode and a text state in mode
 * 0; onItemClick is a Function1 in mode 1 and a SettingsCommand in the settings mode, so a
 * mismatched mode throws ClassCastException.
 */
class LazyColumnContent(
    val mode: Int,
    val items: Any,
    val onItemClick: Any,
    val showEmpty: Boolean,
    val showAll: Boolean
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    fun buildLazyColumn(v: LazyListScope) {
        when (this.mode) {
            1 -> {
                // The leading item is left out only when showEmpty and showAll are both true.
                if (!showEmpty || !showAll) {
                    androidx.compose.foundation.lazy.b.item(v, ComposableLambda(-836111637, LazyContentWrapper(2, this.onItemClick as Function1<*, *>), true))
                }
                val items = (this.items as LanguagesLoaded).langItem
                // Each section and its header appear only when at least one language matches. For
                // example, three languages with one installed give a header with one row, then a
                // second header with two rows.
                if (items.any { (it as LanguageModel).state is Installed }) {
                    androidx.compose.foundation.lazy.b.item(v, LanguageComposables.languageItemLambda)
                    // Installed languages are listed first, sorted
                    val list = items.filter { (it as LanguageModel).state is Installed }.sortedWith(
                        ComparatorWrapper(LanguageOrder, 1)
                    )
                    // Rows get null keys, and their content type comes from ListItemMapper. The
                    // LazyItemLambda receives 0 here for the installed section and 1 for the other
                    // section.
                    androidx.compose.foundation.lazy.b.items(v, list.size, null, ListItemMapper(noContentType, list, 2), ComposableLambda(-632812321, LazyItemLambda(list, 0, this.onItemClick as Function1<*, *>), true))
                }
                if (items.any { (it as LanguageModel).state !is Installed }) {
                    androidx.compose.foundation.lazy.b.item(v, LanguageComposables.languageListLambda)
                    // Languages that are not installed keep their source order, because only the
                    // installed list is sorted.
                    val list2 = items.filter { (it as LanguageModel).state !is Installed }
                    androidx.compose.foundation.lazy.b.items(v, list2.size, null, ListItemMapper(noContentType, list2, 3), ComposableLambda(-632812321, LazyItemLambda(list2, 1, this.onItemClick as Function1<*, *>), true))
                }
            }
            else -> {
                // This uses the same rule for leading the list as mode 1, but the leading item
                // wraps the items function rather than onItemClick.
                if (!showEmpty || !showAll) {
                    androidx.compose.foundation.lazy.b.item(v, ComposableLambda(93708225, LazyContentWrapper(3, this.items as Function1<*, *>), true))
                }
                // The list has every FeatureSetting entry, one row each, in the order that
                // getEntries returns them.
                val features: Array<FeatureSetting> = (FeatureSetting.getEntries() as List<FeatureSetting>).toTypedArray()
                val command = this.onItemClick as SettingsCommand
                val function = this.items as Function1<*, *>
                androidx.compose.foundation.lazy.b.items(v, features.size, null, ArrayItemMapper(noContentType, features, 2), ComposableLambda(-1043393750, com.syremex.keyboard.sdk.lazylist.LazyItemLambda(6, features, command, function), true))
            }
        }
    }

    /**
     * Mode 0 returns a Boolean, and every other mode returns Unit after building the list, with
     * buildLazyColumn's own when choosing between the language and settings layouts.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.mode) {
            0 -> {
                val annotated = p1 as AnnotatedString
                val z: Boolean
                // Text is written only when showEmpty is false and showAll is true; in every other
                // case the state is untouched and false is returned.
                if (!this.showEmpty && this.showAll) {
                    val state = this.items
                    val session = androidx.compose.foundation.text.a.d(state)
                    val onValueChange = androidx.compose.foundation.text.a.s(state) as (TextFieldValue) -> Unit
                    if (session != null) {
                        // Replace the whole content with the given text
                        val commands = listOf<EditCommand>(DeleteAllCommand(), CommitTextCommand(annotated, 1))
                        val value = androidx.compose.foundation.text.a.c(state).apply(commands)
                        // The session is updated before onValueChange runs, so the session and the
                        // caller both see the same new value.
                        session.updateState(null, value)
                        onValueChange.invoke(value)
                    } else {
                        // Without a session, only the plain text is kept, with the cursor
                        // collapsed at its end: for example, "abc" gives TextRange(3, 3).
                        val length = annotated.text.length
                        onValueChange.invoke(TextFieldValue(annotated.text, TextRange(length, length)))
                    }
                    z = true
                } else {
                    z = false
                }
                z
            }
            1 -> {
                buildLazyColumn(p1 as LazyListScope)
                Unit
            }
            else -> {
                buildLazyColumn(p1 as LazyListScope)
                Unit
            }
        }
    }
}
