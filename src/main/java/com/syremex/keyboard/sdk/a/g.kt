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
import com.syremex.keyboard.sdk.proto.o4
import com.syremex.keyboard.sdk.j5.w0
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel
import com.syderix.valratra.feature.keyboardSetting.KeyboardSettingViewModel
import com.syderix.valratra.feature.setting.SettingViewModel

// Kind 0 provides the activity's frame metrics holder; any other kind provides the view model selected by index.
class g(
    val container: m,
    val owner: com.syremex.keyboard.sdk.sm.a,
    val index: Int,
    val kind: Int,
) : com.syremex.keyboard.sdk.vo.a {
    /**
     * A new object is built on every call and this method keeps no cache, so each request gets its
     * own instance and its own dependencies.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                // Kind 0 has a single binding. Any other index is reported as an AssertionError
                // carrying the index.
                if (index != 0) {
                    throw AssertionError(index)
                }
                // owner must be an h; another owner type fails this cast.
                val activity: Activity = (owner as h).a
                val window: Window = activity.window
                com.syremex.keyboard.sdk.gf.n0.R(window)
                // Each returned holder pairs the window with a fresh v listener.
                val frameListener = v()
                return com.syremex.keyboard.sdk.p5.f(window, frameListener)
            }
            else -> {
                val viewModel: w0
                // The index selects the view model. Renumbering a branch changes which class a
                // request receives, and values outside 0..12 throw AssertionError.
                when (index) {
                    0 -> {
                        // Branches that read owner cast it to n and throw ClassCastException for
                        // other owners. Branches 1, 3 and 4 use only the container.
                        val viewModelComponent = owner as n
                        val dispatcher = com.syremex.keyboard.sdk.vp.q0.b
                        com.syremex.keyboard.sdk.gf.n0.R(dispatcher)
                        val singleton = viewModelComponent.b
                        val source = singleton.d()
                        val codec = singleton.d.get() as com.syremex.keyboard.sdk.jq.b
                        // This is the same repository construction as index 12, but each branch
                        // builds its own. It is wrapped by zl.b here and by zl.c there.
                        val repository = com.syremex.keyboard.sdk.oj.w(dispatcher, source, codec)
                        val askUseCase = com.syremex.keyboard.sdk.zl.b(repository)
                        com.syremex.keyboard.sdk.gf.n0.R(dispatcher)
                        // The network monitor gets its own d() result, separate from the one that
                        // feeds the repository above.
                        val networkSource = viewModelComponent.b.d()
                        val networkMonitor = com.syremex.keyboard.sdk.zf.a(dispatcher, networkSource)
                        val networkUseCase = com.syremex.keyboard.sdk.oj.i(networkMonitor)
                        viewModel = AskAiViewModel(askUseCase, networkUseCase)
                    }
                    1 -> {
                        val dispatcher = com.syremex.keyboard.sdk.vp.q0.b
                        com.syremex.keyboard.sdk.gf.n0.R(dispatcher)
                        val source = container.d()
                        val settings = com.syremex.keyboard.sdk.tj.o(dispatcher, source)
                        viewModel = FlagResultViewModel(settings)
                    }
                    2 -> {
                        val viewModelComponent = owner as n
                        val store = viewModelComponent.a()
                        val storeUseCase = com.syremex.keyboard.sdk.zl.b(store)
                        // b() is invoked twice in this branch, once for each consumer, rather than
                        // the first result being reused.
                        val repository = viewModelComponent.b()
                        val repositoryUseCase = com.syremex.keyboard.sdk.zl.a(repository)
                        val settings = container.e()
                        val otherRepository = viewModelComponent.b()
                        val repositoryReader = com.syremex.keyboard.sdk.xh.d(otherRepository)
                        viewModel = HomeViewModel(storeUseCase, repositoryUseCase, settings, repositoryReader)
                    }
                    3 -> {
                        val settings = container.e()
                        viewModel = KeyboardLanguageViewModel(settings)
                    }
                    4 -> {
                        val settings = container.e()
                        viewModel = KeyboardSettingViewModel(settings)
                    }
                    5 -> {
                        val settings = container.e()
                        val savedState = (owner as n).a
                        viewModel = KeyboardSetupViewModel(settings, savedState)
                    }
                    6 -> {
                        // The Application comes from container.a.d via o4.l; index 9 obtains it
                        // the same way.
                        val application: Application = o4.l(container.a.d)
                        com.syremex.keyboard.sdk.gf.n0.R(application)
                        val settings = container.e()
                        val singleton = (owner as n).b
                        val dispatcher = com.syremex.keyboard.sdk.vp.q0.b
                        com.syremex.keyboard.sdk.gf.n0.R(dispatcher)
                        val provided = singleton.o.get() as com.syremex.keyboard.sdk.am.a
                        val otherSettings = singleton.e()
                        val source = com.syremex.keyboard.sdk.sd.p(dispatcher, provided, otherSettings)
                        val sourceHolder = com.syremex.keyboard.sdk.t.u(source)
                        viewModel = MainViewModel(application, settings, sourceHolder)
                    }
                    7 -> {
                        val savedState = (owner as n).a
                        viewModel = PaywallViewModel(savedState)
                    }
                    8 -> {
                        val settings = container.e()
                        val store = (owner as n).a()
                        val storeUseCase = com.syremex.keyboard.sdk.zl.b(store)
                        viewModel = SettingViewModel(settings, storeUseCase)
                    }
                    9 -> {
                        val settings = container.e()
                        val viewModelComponent = owner as n
                        val dispatcher = com.syremex.keyboard.sdk.vp.q0.b
                        com.syremex.keyboard.sdk.gf.n0.R(dispatcher)
                        val source = viewModelComponent.b.d()
                        val sourceReader = com.syremex.keyboard.sdk.tl.p(dispatcher, source, 0)
                        val sourceUseCase = com.syremex.keyboard.sdk.oj.i(sourceReader)
                        // a() is called twice in this branch: one result goes into o and the other
                        // into zl.b.
                        val store = viewModelComponent.a()
                        val storeHolder = o(store)
                        val repository = viewModelComponent.b()
                        val repositoryReader = com.syremex.keyboard.sdk.xh.d(repository)
                        val application: Application = o4.l(container.a.d)
                        com.syremex.keyboard.sdk.gf.n0.R(application)
                        val otherStore = viewModelComponent.a()
                        val storeUseCase = com.syremex.keyboard.sdk.zl.b(otherStore)
                        viewModel = SplashViewModel(settings, sourceUseCase, storeHolder, repositoryReader, application, storeUseCase)
                    }
                    10 -> {
                        val settings = container.e()
                        val viewModelComponent = owner as n
                        val repository = viewModelComponent.b()
                        val repositoryUseCase = com.syremex.keyboard.sdk.zl.a(repository)
                        val store = viewModelComponent.a()
                        val storeUseCase = com.syremex.keyboard.sdk.zl.b(store)
                        viewModel = TutorialsViewModel(settings, repositoryUseCase, storeUseCase)
                    }
                    11 -> {
                        val savedState = (owner as n).a
                        viewModel = WebViewViewModel(savedState)
                    }
                    12 -> {
                        val settings = container.e()
                        val viewModelComponent = owner as n
                        val dispatcher = com.syremex.keyboard.sdk.vp.q0.b
                        com.syremex.keyboard.sdk.gf.n0.R(dispatcher)
                        val singleton = viewModelComponent.b
                        val source = singleton.d()
                        val codec = singleton.d.get() as com.syremex.keyboard.sdk.jq.b
                        val repository = com.syremex.keyboard.sdk.oj.w(dispatcher, source, codec)
                        val replyUseCase = com.syremex.keyboard.sdk.zl.c(repository)
                        viewModel = WriteReplyViewModel(settings, replyUseCase)
                    }
                    else -> throw AssertionError(index)
                }
                return viewModel
            }
        }
    }
}
