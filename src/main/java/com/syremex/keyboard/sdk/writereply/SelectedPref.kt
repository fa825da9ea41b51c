package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.model.TextWithSelection

/**
 * Reply input that wraps the selected preference, a text with its selection.
 */
data class SelectedPref(val data: TextWithSelection) : ReplyInput
