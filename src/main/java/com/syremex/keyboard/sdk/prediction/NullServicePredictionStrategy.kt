/*
 * A TripleContainerStrategy that never offers a next service prediction: both overloads, for a
 * service model and for an engine events model, return null whatever they receive.
 */
package com.syremex.keyboard.sdk.prediction

import co.quavinia.syremex.core.engine.models.EngineEventsModel
import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.prediction.strategy.TripleContainerStrategy
import co.quavinia.syremex.core.prediction.ui.NextServicePrediction

class NullServicePredictionStrategy : TripleContainerStrategy() {

    override fun getNextServicePrediction(service: PredictionModel.Service): NextServicePrediction? {
        return null
    }

    override fun getNextServicePrediction(model: EngineEventsModel?): NextServicePrediction? {
        return null
    }
}
