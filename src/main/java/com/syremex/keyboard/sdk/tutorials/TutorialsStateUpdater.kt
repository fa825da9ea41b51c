/*
 * State reducer for setState. It ignores the state passed in and builds a new one from the stored
 * config.
 */
package com.syremex.keyboard.sdk.tutorials

import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.writereply.Init

class TutorialsStateUpdater(
    private val mode: Int,
    private val state: ConfigResponse,
) : (Any) -> Any {
    // Mode 0 builds the tutorials content state, any other mode the initial writing state
    override fun invoke(window: Any): Any {
        if (mode == 0) {
            // The button starts out not loading.
            return Success(
                content = OnboardingContent.welcomePages,
                config = state,
                buttonLoading = false,
            )
        } else {
            // textPreferences must be non-null and each list non-empty. Otherwise !! throws
            // NullPointerException or [0] throws IndexOutOfBoundsException. The first entries of
            // outputLanguage, textType, textLength and writingTone become the initial choices.
            val serializer = state.textPreferences!!.outputLanguage[0]
            val textPreferences = state.textPreferences!!
            return Init(
                state,
                serializer,
                Triple(
                    textPreferences.textType[0],
                    textPreferences.textLength[0],
                    textPreferences.writingTone[0]
                )
            )
        }
    }
}
