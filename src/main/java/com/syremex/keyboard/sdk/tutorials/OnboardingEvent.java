/*
 * Marker interface placing onboarding events under the shared UiAction type.
 */
package com.syremex.keyboard.sdk.tutorials;

import com.syremex.keyboard.sdk.composables.UiAction;

public interface OnboardingEvent extends UiAction {
}
