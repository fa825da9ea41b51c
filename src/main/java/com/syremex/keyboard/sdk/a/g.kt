/*
 * Supplies objects on demand for a dependency graph, and each get() call builds a new instance,
 * chosen by the kind and index fixed at construction. Kind 0 takes the activity window from a
 * ViewModelComponent owner and starts JankStats frame tracking on it. Any other kind builds one of
 * thirteen view models, wiring repositories and use cases from two sources. One source is the
 * container passed in. The other is the owner, cast to FeatureComponent wherever a branch needs
 * its appComponent, task runners, sync workers or featureModule. Nothing is kept here, so every
 * get() call repeats the whole construction.
 */
package com.syremex.keyboard.sdk.a

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel
import android.app.Activity
import android.app.Application
import android.view.Window
import co.tordara.android.feature.askAi.AskAiViewModel
import co.tordara.android.feature.home.HomeViewModel
import co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel
import co.tordara.android.feature.paywall.PaywallViewModel
import co.tordara.android.feature.splash.SplashViewModel
import co.tordara.android.feature.tutorials.TutorialsViewModel
import co.tordara.android.feature.webview.WebViewViewModel
import co.tordara.android.feature.writeReply.WriteReplyViewModel
import co.tordara.android.featureValratra.flagResult.FlagResultViewModel
import androidx.lifecycle.ViewModel
import androidx.metrics.performance.JankStats
import com.syremex.keyboard.sdk.assistant2.NetworkContext
import com.syremex.keyboard.sdk.callbacks.AppComponent
import com.syremex.keyboard.sdk.callbacks.FeatureComponent
import com.syremex.keyboard.sdk.callbacks.ViewModelComponent
import com.syremex.keyboard.sdk.config.ConfigUseCase
import com.syremex.keyboard.sdk.domain.StartupRepository
import com.syremex.keyboard.sdk.domain.StartupUseCase
import com.syremex.keyboard.sdk.flags.FlagRepository
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.push.PushMessageHandler
import com.syremex.keyboard.sdk.register.FastRegisterUseCase
import com.syremex.keyboard.sdk.store.RemoteStore
import com.syremex.keyboard.sdk.usecase.AcceptTosUseCase
import com.syremex.keyboard.sdk.usecase.AskUseCase
import com.syremex.keyboard.sdk.usecase.GetWriteReplyUseCase
import com.syremex.keyboard.sdk.usecase.LoadUseCase
import com.syremex.keyboard.sdk.usecase.NetworkUseCase
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel
import com.syderix.valratra.feature.keyboardSetting.KeyboardSettingViewModel
import com.syderix.valratra.feature.setting.SettingViewModel

// Kind 0 provides the activity's frame metrics holder; any other kind provides the view model selected by index.
class g(
    val container: AppComponent,
    val owner: GeneratedComponent,
    val index: Int,
    val kind: Int,
) : Provider<Any> {
    /**
     * Combinations it does not know fail at once: kind 0 accepts only index 0, the other kinds
     * accept 0 through 12, and anything else throws AssertionError carrying the index.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                if (index != 0) {
                    throw AssertionError(index)
                }
                // owner must be a ViewModelComponent; another owner type fails this cast.
                val activity: Activity = (owner as ViewModelComponent).activity
                // The window is checked before tracking starts, so a null window makes
                // checkNotNull throw NullPointerException instead of reaching JankStats.
                val window: Window = activity.window
                Preconditions.checkNotNull(window)
                val frameListener = v()
                // JankStats.createAndTrack attaches to the window and starts reporting frame data
                // to the given listener straight away, so each get() starts and returns a new
                // tracker.
                return JankStats.createAndTrack(window, frameListener)
            }
            else -> {
                // Assigned in exactly one branch below, and each branch calls its view model's
                // constructor directly.
                val viewModel: ViewModel
                when (index) {
                    0 -> {
                        // Branches that read owner cast it to FeatureComponent and throw ClassCastException for
                        // other owners. Branches 1, 3 and 4 use only the container.
                        val viewModelComponent = owner as FeatureComponent
                        // Dispatchers.IO is the dispatcher handed to MessagingTransport,
                        // FlagRepository, NetworkContext, RemoteStore and StartupRepository in
                        // these branches, and checkNotNull only guards against it being null.
                        val dispatcher = Dispatchers.IO
                        Preconditions.checkNotNull(dispatcher)
                        val singleton = viewModelComponent.appComponent
                        val source = singleton.createSyncService()
                        // The codec comes from the appComponent's jsonProvider, and this cast
                        // throws ClassCastException if the provider yields another type.
                        val codec = singleton.jsonProvider.get() as kotlinx.serialization.json.Json
                        // This is the same repository construction as index 12, but each branch
                        // builds its own. It is wrapped by AskUseCase here and by GetWriteReplyUseCase there.
                        val repository = MessagingTransport(dispatcher, source, codec)
                        // AskUseCase is the only consumer of this MessagingTransport in this
                        // branch.
                        val askUseCase = AskUseCase(repository)
                        Preconditions.checkNotNull(dispatcher)
                        // The network monitor gets its own NetworkClient, separate from the one that
                        // feeds the repository above.
                        val networkSource = viewModelComponent.appComponent.createSyncService()
                        val networkMonitor = NetworkContext(dispatcher, networkSource)
                        val networkUseCase = NetworkUseCase(networkMonitor)
                        // AskAiViewModel gets the ask use case first and the NetworkUseCase over
                        // NetworkContext second.
                        viewModel = AskAiViewModel(askUseCase, networkUseCase)
                    }
                    1 -> {
                        val dispatcher = Dispatchers.IO
                        Preconditions.checkNotNull(dispatcher)
                        // Unlike index 0, this sync service comes from the container and not from
                        // the owner's appComponent.
                        val source = container.createSyncService()
                        val settings = FlagRepository(dispatcher, source)
                        viewModel = FlagResultViewModel(settings)
                    }
                    2 -> {
                        val viewModelComponent = owner as FeatureComponent
                        val store = viewModelComponent.createTaskRunner()
                        val storeUseCase = LoadUseCase(store)
                        // createSyncWorker() is invoked twice in this branch, once for each consumer, rather than
                        // the first result being reused.
                        val repository = viewModelComponent.createSyncWorker()
                        val repositoryUseCase = AcceptTosUseCase(repository)
                        val settings = container.createNetworkClient()
                        val otherRepository = viewModelComponent.createSyncWorker()
                        val repositoryReader = ConfigUseCase(otherRepository)
                        // HomeViewModel gets four inputs: a LoadUseCase over a task runner, an
                        // AcceptTosUseCase and a ConfigUseCase over two separate createSyncWorker
                        // results, and the container's network client.
                        viewModel = HomeViewModel(storeUseCase, repositoryUseCase, settings, repositoryReader)
                    }
                    3 -> {
                        val settings = container.createNetworkClient()
                        viewModel = KeyboardLanguageViewModel(settings)
                    }
                    4 -> {
                        val settings = container.createNetworkClient()
                        viewModel = KeyboardSettingViewModel(settings)
                    }
                    5 -> {
                        val settings = container.createNetworkClient()
                        // The owner's featureModule is the second input here, the same source that
                        // indices 7 and 11 use.
                        val savedState = (owner as FeatureComponent).featureModule
                        viewModel = KeyboardSetupViewModel(settings, savedState)
                    }
                    6 -> {
                        // The Application comes from the device module's context; index 9 obtains it
                        // the same way.
                        val application: Application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(container.deviceModule))
                        Preconditions.checkNotNull(application)
                        // MainViewModel mixes sources: settings come from the container, while
                        // RemoteStore takes the sync service and the network client of the owner's
                        // appComponent.
                        val settings = container.createNetworkClient()
                        val singleton = (owner as FeatureComponent).appComponent
                        val dispatcher = Dispatchers.IO
                        Preconditions.checkNotNull(dispatcher)
                        val provided = singleton.createSyncService()
                        val otherSettings = singleton.createNetworkClient()
                        val source = RemoteStore(dispatcher, provided, otherSettings)
                        // PushMessageHandler wraps the RemoteStore, and MainViewModel receives the
                        // handler, not the store itself.
                        val sourceHolder = PushMessageHandler(source)
                        viewModel = MainViewModel(application, settings, sourceHolder)
                    }
                    7 -> {
                        val savedState = (owner as FeatureComponent).featureModule
                        viewModel = PaywallViewModel(savedState)
                    }
                    8 -> {
                        val settings = container.createNetworkClient()
                        val store = (owner as FeatureComponent).createTaskRunner()
                        val storeUseCase = LoadUseCase(store)
                        viewModel = SettingViewModel(settings, storeUseCase)
                    }
                    9 -> {
                        val settings = container.createNetworkClient()
                        val viewModelComponent = owner as FeatureComponent
                        val dispatcher = Dispatchers.IO
                        Preconditions.checkNotNull(dispatcher)
                        val source = viewModelComponent.appComponent.createSyncService()
                        // StartupRepository reads the owner's appComponent sync service on
                        // Dispatchers.IO and reaches SplashViewModel only through StartupUseCase.
                        val sourceReader = StartupRepository(dispatcher, source)
                        val sourceUseCase = StartupUseCase(sourceReader)
                        // createTaskRunner() is called twice in this branch: one result goes into FastRegisterUseCase
                        // and the other into LoadUseCase.
                        val store = viewModelComponent.createTaskRunner()
                        val storeHolder = FastRegisterUseCase(store)
                        val repository = viewModelComponent.createSyncWorker()
                        val repositoryReader = ConfigUseCase(repository)
                        val application: Application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(container.deviceModule))
                        Preconditions.checkNotNull(application)
                        val otherStore = viewModelComponent.createTaskRunner()
                        val storeUseCase = LoadUseCase(otherStore)
                        // SplashViewModel takes six inputs, more than any other branch, with the
                        // Application fifth and the LoadUseCase last.
                        viewModel = SplashViewModel(settings, sourceUseCase, storeHolder, repositoryReader, application, storeUseCase)
                    }
                    10 -> {
                        val settings = container.createNetworkClient()
                        val viewModelComponent = owner as FeatureComponent
                        val repository = viewModelComponent.createSyncWorker()
                        val repositoryUseCase = AcceptTosUseCase(repository)
                        val store = viewModelComponent.createTaskRunner()
                        val storeUseCase = LoadUseCase(store)
                        // TutorialsViewModel reuses the AcceptTosUseCase and LoadUseCase wiring of
                        // index 2, with its own createSyncWorker and createTaskRunner calls.
                        viewModel = TutorialsViewModel(settings, repositoryUseCase, storeUseCase)
                    }
                    11 -> {
                        val savedState = (owner as FeatureComponent).featureModule
                        viewModel = WebViewViewModel(savedState)
                    }
                    12 -> {
                        val settings = container.createNetworkClient()
                        val viewModelComponent = owner as FeatureComponent
                        val dispatcher = Dispatchers.IO
                        Preconditions.checkNotNull(dispatcher)
                        val singleton = viewModelComponent.appComponent
                        val source = singleton.createSyncService()
                        val codec = singleton.jsonProvider.get() as kotlinx.serialization.json.Json
                        val repository = MessagingTransport(dispatcher, source, codec)
                        // GetWriteReplyUseCase wraps the MessagingTransport, and
                        // WriteReplyViewModel also receives the container's network client.
                        val replyUseCase = GetWriteReplyUseCase(repository)
                        viewModel = WriteReplyViewModel(settings, replyUseCase)
                    }
                    else -> throw AssertionError(index)
                }
                // Every index from 0 to 12 reaches this return with a newly built view model,
                // typed here only as Any.
                return viewModel
            }
        }
    }
}
