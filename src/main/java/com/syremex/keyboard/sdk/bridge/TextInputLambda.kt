/*
 * Applies one edit, delivered as a callback over a ComposingSession, to the focused field through
 * KeyboardHelper's input connection, or recolors composing text for other selector values. With
 * selector 0, a newline is committed or sent as a key character. Any other text is set as
 * composing text, committed outright or typed as key events, depending on whether composing is
 * allowed and auto-correction is on. Each path reads the session's selection bounds and composing
 * text and writes back isDirty and composingText, so the session carries state from one call to
 * the next. Selector 1 applies the red highlight pair and every other selector applies the blue
 * pair.
 */
package com.syremex.keyboard.sdk.bridge

import android.provider.Settings
import android.text.SpannableString
import android.view.inputmethod.CorrectionInfo
import co.quavinia.syremex.core.bus.events.MonitorEvent
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import kotlin.jvm.internal.Lambda
import com.syremex.keyboard.sdk.tp.StringUtils

/**
 * text is the string to apply and selector picks the branch. flag is passed to the highlight call
 * for selectors 1 and up; under selector 0, the value 1 marks text as a correction of the current
 * composing text.
 */
class TextInputLambda(
    @JvmField val text: String,
    @JvmField val flag: Int,
    @JvmField val selector: Int
) : Lambda<Unit>(1), Function1<ComposingSession, Unit> {

    override fun invoke(p1: ComposingSession) {
        val composingSession = p1
        when (selector) {
            0 -> {
                // The resolver is used to read the secure setting naming the default input method,
                // and that setting is read again at each check rather than kept.
                val priv = composingSession.contentResolver

                // A lone newline is handled apart from other text, and it always ends with
                // composingText set to the newline.
                if (text == "\n") {
                    // Without an active session, the newline goes out as a key character rather
                    // than as committed text.
                    if (!composingSession.isActive) {
                        KeyboardHelper.sendKeyChar('\n')
                    } else {
                        // The newline is committed as text only for this one field variation; any
                        // other variation falls back to a key character.
                        if (KeyboardHelper.getInputFieldVariation() == 64) {
                            val nonSuggestionTypes = InputTextChecker.nonSuggestionTypes
                            // Composing is finished before the newline is committed when three
                            // things hold: the default input method id contains the checked
                            // keyboard name, suggestions are skipped for a newline in this
                            // variation, and nothing is selected. The newline then lands after the
                            // composing region, not inside it.
                            if (StringUtils.contains(
                                    Settings.Secure.getString(priv, "default_input_method"),
                                    "SwiftKey",
                                    true
                                ) &&
                                InputTextChecker.shouldSkipSuggestions(
                                    KeyboardHelper.getInputFieldVariation(),
                                    "\n"
                                ) &&
                                composingSession.selectionEnd - composingSession.selectionStart < 1
                            ) {
                                KeyboardHelper.getInputConnection()?.finishComposingText()
                            }

                            KeyboardHelper.getInputConnection()?.commitText("\n", 1)
                            // A direct commit marks the session dirty.
                            composingSession.isDirty = true
                        } else {
                            KeyboardHelper.sendKeyChar('\n')
                        }
                    }
                    composingSession.composingText = text
                } else {
                    // When composing is allowed, the text replaces the composing region if
                    // auto-correcting, is committed directly otherwise, or becomes a delete when a
                    // single-character selection is replaced with empty text.
                    if (KeyboardHelper.getAllowComposing()) {
                        // Set when a delete key event stands in for the edit, so the composing
                        // update further down is skipped.
                        var committed = false
                        // Records that a correction was committed in this call, which later forces
                        // the branch that keeps the composing region instead of finishing it.
                        var autoCorrectApplied = false

                        if (KeyboardHelper.getAutoCorrecting()) {
                            // With flag 1, the input connection receives a CorrectionInfo at
                            // selectionStart holding the trimmed old and new text. A
                            // ComposingCorrection event is published only when the monitor has
                            // composing enabled.
                            if (flag == 1) {
                                KeyboardHelper.getInputConnection()?.commitCorrection(
                                    CorrectionInfo(
                                        composingSession.selectionStart,
                                        StringUtils.trim(composingSession.composingText).toString(),
                                        StringUtils.trim(text).toString()
                                    )
                                )

                                val corrected = StringUtils.trim(text).toString()
                                val original = StringUtils.trim(composingSession.composingText).toString()
                                val monitor = composingSession.monitorManager
                                if (monitor.composingEnabled) {
                                    monitor.eventBus.monitor.publish(
                                        MonitorEvent.ComposingCorrection(corrected, original)
                                    )
                                }

                                autoCorrectApplied = true
                            }

                            // When isInApp is set and text is empty, a delete key event replaces
                            // the edit and the composing update is skipped.
                            if (KeyboardHelper.isInApp &&
                                text.isEmpty() &&
                                StringUtils.isBlank(text)
                            ) {
                                // KEYCODE_DEL
                                KeyboardHelper.sendDownUpKeyEvents(67)
                                committed = true
                            } else {
                                val nonSuggestionTypes = InputTextChecker.nonSuggestionTypes
                                // When the input method id contains the other checked name, the
                                // current selection is marked as the composing region before being
                                // replaced. Empty text, or a composing update already pending,
                                // skips this.
                                if (StringUtils.contains(
                                        Settings.Secure.getString(priv, "default_input_method"),
                                        "Samsung",
                                        true
                                    ) &&
                                    text.isNotEmpty() &&
                                    !composingSession.isComposingPending
                                ) {
                                    KeyboardHelper.getInputConnection()?.setComposingRegion(
                                        composingSession.selectionStart,
                                        composingSession.selectionEnd
                                    )
                                }

                                if (StringUtils.contains(
                                        Settings.Secure.getString(priv, "default_input_method"),
                                        "SwiftKey",
                                        true
                                    )
                                ) {
                                    val shouldSkipSuggestions = InputTextChecker.shouldSkipSuggestions(
                                        KeyboardHelper.getInputFieldVariation(),
                                        text
                                    )
                                    // The region is kept when suggestions are not skipped, when
                                    // anything is selected, or when a correction was just applied.
                                    // Composing is finished instead only for a skip-suggestions
                                    // type with an empty selection and no correction.
                                    if (!shouldSkipSuggestions ||
                                        composingSession.selectionEnd - composingSession.selectionStart != 0 ||
                                        autoCorrectApplied
                                    ) {
                                        // The selection is re-marked as the composing region only
                                        // when it is longer than one character and no composing
                                        // update is pending.
                                        if (composingSession.selectionEnd - composingSession.selectionStart > 1 &&
                                            !composingSession.isComposingPending
                                        ) {
                                            KeyboardHelper.getInputConnection()?.setComposingRegion(
                                                composingSession.selectionStart,
                                                composingSession.selectionEnd
                                            )
                                        }
                                    } else {
                                        KeyboardHelper.getInputConnection()?.finishComposingText()
                                    }
                                }
                            }

                            if (!committed) {
                                // The selection end is moved to cover the new text: end + len -
                                // (end - start) = start + len. For example, start 4, end 7 and
                                // text "hello" give end 9.
                                composingSession.selectionEnd += text.length -
                                        (composingSession.selectionEnd - composingSession.selectionStart)

                                // For ja-JP the text is set plainly; other locales wrap it in the
                                // session's suggestionSpan over its whole length so the span goes
                                // with the composing text.
                                if (KeyboardHelper.getLocale() == "ja-JP") {
                                    KeyboardHelper.getInputConnection()?.setComposingText(text, 1)
                                } else {
                                    val spannable = SpannableString(text)
                                    spannable.setSpan(
                                        composingSession.suggestionSpan,
                                        0,
                                        text.length,
                                        0
                                    )
                                    KeyboardHelper.getInputConnection()?.setComposingText(spannable, 1)
                                }

                                // The session is marked dirty only when the composing text was
                                // cleared to empty; non-empty composing text leaves it clean.
                                composingSession.isDirty = text.isEmpty()
                            }
                        } else if (!composingSession.isSingleCharSelection || text.isNotEmpty()) {
                            // This branch is reached when auto-correction is off and either the
                            // selection isn't a single character or the text is non-empty. The
                            // text is committed directly, finishing composing first under the same
                            // condition used for a newline.
                            val nonSuggestionTypes2 = InputTextChecker.nonSuggestionTypes
                            if (StringUtils.contains(
                                    Settings.Secure.getString(priv, "default_input_method"),
                                    "SwiftKey",
                                    true
                                ) &&
                                InputTextChecker.shouldSkipSuggestions(
                                    KeyboardHelper.getInputFieldVariation(),
                                    text
                                ) &&
                                composingSession.selectionEnd - composingSession.selectionStart < 1
                            ) {
                                KeyboardHelper.getInputConnection()?.finishComposingText()
                            }

                            KeyboardHelper.getInputConnection()?.commitText(text, 1)
                            composingSession.isDirty = true
                        } else {
                            // With auto-correction off, a single-character selection and empty
                            // text, one delete key event removes that character.
                            KeyboardHelper.sendDownUpKeyEvents(67)
                        }
                    } else if (composingSession.isSingleCharSelection && text.isEmpty() &&
                        composingSession.deleteWhenNotComposing
                    ) {
                        // When composing is not allowed, a single-character selection replaced by
                        // empty text is deleted with one key event, but only if
                        // deleteWhenNotComposing is set.
                        KeyboardHelper.sendDownUpKeyEvents(67)
                    } else {
                        // Otherwise the text is typed, and typedChar is what actually gets
                        // committed or sent as a key.
                        val cursorPosition = composingSession.selectionEnd
                        // When a selection exists, the cursor is collapsed to its end. Then either
                        // only the last character is typed, or the selected span is deleted and
                        // the whole text typed.
                        val typedChar = if (cursorPosition > composingSession.selectionStart) {
                            if (cursorPosition != 0) {
                                KeyboardHelper.getInputConnection()?.setSelection(
                                    cursorPosition,
                                    cursorPosition
                                )
                            }

                            val selectionLength = composingSession.selectionEnd -
                                    composingSession.selectionStart
                            val composingText = composingSession.composingText
                            // This is true when text is the old composing text plus one character
                            // and starts with the selected prefix. For example, composingText
                            // "ab", text "abc" and a two-character selection type only "c", since
                            // the rest is already in the field.
                            val singleCharDeletion =
                                selectionLength >= 0 && (selectionLength < text.length &&
                                        composingText.length == text.length - 1 &&
                                        composingText == text.substring(0, selectionLength))

                            if (singleCharDeletion) {
                                text.substring(text.length - 1)
                            } else {
                                // This deletes the selection's length before the collapsed cursor,
                                // which removes exactly the selected text, and the full text is
                                // typed in its place.
                                KeyboardHelper.getInputConnection()?.deleteSurroundingText(
                                    composingSession.selectionEnd - composingSession.selectionStart,
                                    0
                                )
                                text
                            }
                        } else {
                            // With no selection, the text is typed as is.
                            text
                        }

                        // Digits map to KEYCODE_0..KEYCODE_9
                        val keyCode = when (typedChar) {
                            "0" -> 7
                            "1" -> 8
                            "2" -> 9
                            "3" -> 10
                            "4" -> 11
                            "5" -> 12
                            "6" -> 13
                            "7" -> 14
                            "8" -> 15
                            "9" -> 16
                            else -> -1
                        }

                        // In number mode a single digit is sent as its key event. Anything else,
                        // including multi-character text, is committed as text, with composing
                        // finished first when the checked input method skips suggestions for this
                        // text.
                        if (KeyboardHelper.getNumberMode() && keyCode != -1) {
                            KeyboardHelper.sendDownUpKeyEvents(keyCode)
                        } else {
                            val nonSuggestionTypes3 = InputTextChecker.nonSuggestionTypes
                            if (StringUtils.contains(
                                    Settings.Secure.getString(priv, "default_input_method"),
                                    "SwiftKey",
                                    true
                                ) &&
                                InputTextChecker.shouldSkipSuggestions(
                                    KeyboardHelper.getInputFieldVariation(),
                                    text
                                )
                            ) {
                                KeyboardHelper.getInputConnection()?.finishComposingText()
                            }

                            KeyboardHelper.getInputConnection()?.commitText(typedChar, 1)
                        }

                        // Every path through this branch, key event or commit, marks the session
                        // dirty.
                        composingSession.isDirty = true
                    }

                    // After every non-newline path, the composing text becomes the new text, so
                    // the next call compares against it.
                    composingSession.composingText = text
                }
            }
            // Selector 1 highlights with the red pair, and text and flag pass through unchanged.
            1 -> ComposingSession.applyComposingHighlight(
                text,
                flag,
                Pair(ComposingSession.strongRedHighlight, ComposingSession.lightRedHighlight)
            )
            else -> ComposingSession.applyComposingHighlight(
                text,
                flag,
                Pair(ComposingSession.strongBlueHighlight, ComposingSession.lightBlueHighlight)
            )
        }
    }

}
