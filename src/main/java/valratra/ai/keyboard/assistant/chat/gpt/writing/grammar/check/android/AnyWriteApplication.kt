package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import android.app.Application
import com.syremex.keyboard.sdk.callbacks.AppComponent
import com.syremex.keyboard.sdk.callbacks.CrispSessionSetup
import com.syremex.keyboard.sdk.hiltcomponents.ComponentHolder
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The companion app's Application: the process-wide owner of the app's component graph, which
 * the launcher activity, the input-method service and the push service read from. It opens the
 * support chat's session; RevenueCat is configured at the splash (LoadUseCase), for the stored user.
 */
open class AnyWriteApplication : Application(), ComponentHolder {

    val appComponent: AppComponent by lazy { AppComponent(ApplicationContextModule(this)) }

    lateinit var valratraUserDataRepository: SocketPacketParser

    override fun getComponent(): Any = appComponent

    override fun onCreate() {
        super.onCreate()
        valratraUserDataRepository = appComponent.createNetworkClient()
        MainScope().launch { CrispSessionSetup(this@AnyWriteApplication).setUp() }
    }
}
