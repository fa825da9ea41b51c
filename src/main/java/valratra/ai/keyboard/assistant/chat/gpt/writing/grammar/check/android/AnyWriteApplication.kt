package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import android.app.Application

/**
 * The companion app's Application: the process-wide owner of the app's component graph, which
 * the launcher activity, the input-method service and the push service read from.
 */
open class AnyWriteApplication : Application()
