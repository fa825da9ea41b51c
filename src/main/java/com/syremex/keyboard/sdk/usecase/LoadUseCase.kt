package com.syremex.keyboard.sdk.usecase

import android.app.Application
import android.content.res.Resources
import android.util.Log
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.syremex.keyboard.sdk.callbacks.RevenueCatUserIdSetup
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import com.syderix.valratra.core.network.DeviceConfig
import com.syremex.keyboard.sdk.assistant2.SessionRefreshJob
import com.syremex.keyboard.sdk.setup.SessionHolder
import com.syremex.keyboard.sdk.di.asResult
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.valratra.LoadResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The user's state on the server (load): terms status and subscription. The session must come
 * from the five-argument SessionHolder constructor.
 */
class LoadUseCase(val repository: SessionHolder) {

    /** The last load this use case made; null before the first. */
    var loaded: LoadResponse? = null
        private set

    fun load(): Flow<LoadResponse> =
        flow { SessionRefreshJob(repository).refresh(this) }.flowOn(repository.primary as CoroutineDispatcher)

    fun asFlow(): Flow<LoadResponse> = load()

    /** The load as result states (home's source of the user's state). */
    fun observe(): Flow<AskAiResultState> = load().asResult()

    /** Configures RevenueCat for the stored user and sends the device's language with the next calls. */
    suspend fun init(application: Application, resources: Resources) {
        val builder = PurchasesConfiguration.Builder(application, "REVENUECAT_API_KEY")
        RevenueCatUserIdSetup(application as AnyWriteApplication, builder).setUp()
        Purchases.configure(builder.build())
        (repository.tertiary as DeviceConfig).language = resources.configuration.locales[0].language
    }

    /** Loads again after the app found itself offline; a failure is logged, not thrown. */
    suspend fun checkError() {
        try {
            loaded = load().first()
        } catch (e: Exception) {
            Log.e("LoadUseCase", "load failed", e)
        }
    }
}
