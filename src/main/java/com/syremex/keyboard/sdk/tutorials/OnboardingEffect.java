/*
 * Marker interface placing onboarding effects under the shared UiCommand type.
 */
package com.syremex.keyboard.sdk.tutorials;

import com.syremex.keyboard.sdk.composables.UiCommand;

public interface OnboardingEffect extends UiCommand {
}
