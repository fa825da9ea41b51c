/*
 * Marker interface placing onboarding intents under the shared UiEvent type.
 */
package com.syremex.keyboard.sdk.tutorials;

import com.syremex.keyboard.sdk.composables.UiEvent;

public interface OnboardingIntent extends UiEvent {
}
