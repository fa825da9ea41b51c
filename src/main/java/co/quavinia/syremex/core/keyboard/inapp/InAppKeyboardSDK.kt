/*
 * Holds the single process-wide integration that SDK code fetches through getIntegration.
 */
package co.quavinia.syremex.core.keyboard.inapp

public object InAppKeyboardSDK {
    private var integration: InAppKeyboardIntegration? = null

    public fun initialise(integration: InAppKeyboardIntegration) {
        this.integration = integration
    }

    public fun setIntegration(integration: InAppKeyboardIntegration?) {
        this.integration = integration
    }

    public fun getIntegration(): InAppKeyboardIntegration {
        // Throws until initialise or setIntegration supplies an integration, and again after
        // setIntegration(null).
        return this.integration ?: throw Exception("InAppKeyboardSDK has not been initialised")
    }
}
