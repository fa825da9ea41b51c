/*
 * Builds the app's view models by hand from the application's appComponent, with each one wired
 * from network clients, sync services and use cases. session() and worker() create a new
 * SessionHolder or SyncWorker on each call, both on Dispatchers.IO. As a result, every use case
 * inside a view model gets its own instance, and nothing is cached between calls.
 */
package co.tordara.android.feature

import co.tordara.android.feature.home.HomeViewModel
import co.tordara.android.feature.splash.SplashViewModel
import co.tordara.android.feature.tutorials.TutorialsViewModel
import com.syderix.valratra.core.network.DeviceConfig
import com.syremex.keyboard.sdk.config.ConfigUseCase
import com.syremex.keyboard.sdk.domain.StartupRepository
import com.syremex.keyboard.sdk.domain.StartupUseCase
import com.syremex.keyboard.sdk.register.FastRegisterUseCase
import com.syremex.keyboard.sdk.setup.SessionHolder
import com.syremex.keyboard.sdk.sync.SyncWorker
import com.syremex.keyboard.sdk.usecase.AcceptTosUseCase
import com.syremex.keyboard.sdk.usecase.LoadUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/**
 * The view models as the graph's view-model provider (a/g, branches 2, 8, 9 and 10) builds them, from the
 * Application's AppComponent; FeatureComponent itself waits for the Ask AI and keyboard-language view models.
 */
class AppViewModels(val app: AnyWriteApplication) {
    /**
     * This is a getter, so each call reads the component the application holds at that moment.
     */
    private val graph get() = app.appComponent

    /**
     * Both provider results are cast; a provider returning another type throws ClassCastException
     * here.
     */
    private fun session() = SessionHolder(Dispatchers.IO, graph.createSyncService(),
        graph.deviceConfigProvider.get() as DeviceConfig, graph.createNetworkClient(), app)

    private fun worker() = SyncWorker(Dispatchers.IO, graph.createSyncService(), graph.createNetworkClient(), graph.jsonProvider.get() as Json)

    fun splash() = SplashViewModel(graph.createNetworkClient(), StartupUseCase(StartupRepository(Dispatchers.IO, graph.createSyncService())),
        FastRegisterUseCase(session()), ConfigUseCase(worker()), app, LoadUseCase(session()))

    fun tutorials() = TutorialsViewModel(graph.createNetworkClient(), AcceptTosUseCase(worker()), LoadUseCase(session()))

    fun load() = LoadUseCase(session())

    fun home() = HomeViewModel(LoadUseCase(session()), AcceptTosUseCase(worker()), graph.createNetworkClient(), ConfigUseCase(worker()))
}
