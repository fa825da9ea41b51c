/*
 * Relays one language's download events to the view model: partial progress updates that
 * language's item, completion reports it as full, and failure shows an error and reloads the list.
 */
package com.syremex.keyboard.sdk.language

import co.quavinia.syremex.services.amazon.DownloadListener
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel

class LanguageDownloadListener(val viewModel: KeyboardLanguageViewModel, val language : LanguageModel) : DownloadListener()
{
	override fun onProgress(current: Long, total: Long)
	{
		super.onProgress(current, total)
		// A final 500-of-500 call is dropped here because onComplete reports the finished state as
		// 1 of 1.
		if (current == total) return

		viewModel.updateDownloadProgress(language, current, total)
	}

	override fun onError(error: Throwable)
	{
		super.onError(error)
		// A null error message falls back to the fixed text.
		viewModel.dispatch { ErrorResult(error.message ?: "Error has occurred") }
		viewModel.loadLanguages(false)
	}

	override fun onComplete()
	{
		super.onComplete()
		viewModel.updateDownloadProgress(language, 1, 1)
	}
}
