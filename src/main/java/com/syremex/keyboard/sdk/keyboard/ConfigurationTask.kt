/*
 * Runs one of two keyboard actions. Action 0 reapplies the activated configuration to the API
 * session and re-registers the license credentials. Any other value clears the provider's input
 * connection.
 */
package com.syremex.keyboard.sdk.keyboard

import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.services.activations.models.ActivationCredentials

internal class ConfigurationTask(val keyboard: KeyboardManager, val action: Int) : () -> Unit {

    override fun invoke() {

        when (action) {
            0 -> keyboard.apply {
                val requiresRebuild = apiManager.session.requiresRebuild(getActivatedConfiguration())
                // Snapshot taken before the session is ended, so the restart below only follows a
                // session that this task itself ended.
                val activeSession = genericDataManager.isSessionActive()

                // end the active session when a rebuild is needed
                if (requiresRebuild && activeSession) {
                    genericDataManager.endSessionIfActive()
                }

                // Applied with the keyboard controller's current dimensions, between ending and
                // restarting the session.
                apiManager.applyConfiguration(getActivatedConfiguration(), keyboardController.dimensions)

                // The credentials come from the configuration's license key and secret and are
                // passed with a fixed string.
                this.configuration.let { config ->

                    activationsController.activationsManager.onConfigurationChanged(
                        ActivationCredentials(
                            config.license.licenseKey,
                            config.license.licenseSecret
                        ),
                        "4.5.3"
                    )
                }

                // restart the session ended above when sessions are enabled and none is active
                if (requiresRebuild && activeSession && genericDataManager.sessionEnabled && !genericDataManager.isSessionActive()) {
                    genericDataManager.startSession()
                }
            }
            else -> keyboard.provider.apply {
                clearInputConnection()
            }
        }
    }
}
