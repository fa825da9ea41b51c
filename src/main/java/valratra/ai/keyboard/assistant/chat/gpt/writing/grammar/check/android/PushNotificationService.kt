/*
 * Runs each new push token through uploadTokenCoroutine on a main-thread coroutine scope that
 * belongs to this service, and cancels that scope when the service is destroyed. The two getters
 * expose the injected handler and repository under other names.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import com.syremex.keyboard.sdk.callbacks.HiltBaseService
import com.syremex.keyboard.sdk.callbacks.uploadTokenCoroutine
import com.syremex.keyboard.sdk.push.PushMessageHandler
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Firebase messaging service: a new push token goes to the server once the user is registered.
 */
class PushNotificationService : HiltBaseService() {

    lateinit var messageHandler: PushMessageHandler

    lateinit var storeRepository: SocketPacketParser

    val firebaseUseCase: PushMessageHandler get() = messageHandler

    val userDataRepository: SocketPacketParser get() = storeRepository

    private val scope = MainScope()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        scope.launch(block = uploadTokenCoroutine(token))
    }

    override fun onDestroy() {
        // Cancelling here ends any token upload still running once the service is gone.
        scope.cancel()
        super.onDestroy()
    }
}
