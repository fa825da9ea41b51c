package com.syremex.keyboard.sdk.speech

import com.syremex.keyboard.sdk.eq.l
import com.syremex.keyboard.sdk.gq.g
import com.syremex.keyboard.sdk.gq.n
import com.syremex.keyboard.sdk.hf.u
import com.syremex.keyboard.sdk.iq.a0

/**
 * serializerFactory picks the behaviour. 0 reports a recognition error to the session target, and
 * any other value builds a descriptor array.
 */
class SpeechErrorTask private constructor(
    val serializerFactory: Int,
    val installDescriptor: Int,
    val installScope: Any,
    val baseDescriptor: Any,
) : () -> Any? {

    constructor(installDescriptor: Int, serialName: String, descriptor: a0) : this(1, installDescriptor, serialName, descriptor)

    constructor(session: StateHolder, listener: SpeechRecognitionListener, errorCode: Int) : this(0, errorCode, session, listener)

    override fun invoke(): Any? {
        return when (serializerFactory) {
            0 -> {
                val clipBoardTarget = (installScope as StateHolder).target as Clipboard
                val errorDetails: String
                // Codes 1 to 9 follow the SpeechRecognizer error constants. Anything else,
                // including 0, becomes "Unknown error".
                when (installDescriptor) {
                    1 -> {
                        errorDetails = "Network timeout"
                    }
                    2 -> {
                        errorDetails = "Network error"
                    }
                    3 -> {
                        errorDetails = "Audio recording error"
                    }
                    4 -> {
                        errorDetails = "Error from server"
                    }
                    5 -> {
                        errorDetails = "Client side error"
                    }
                    6 -> {
                        errorDetails = "No speech input"
                    }
                    7 -> {
                        errorDetails = "No match"
                    }
                    8 -> {
                        errorDetails = "RecognitionService busy"
                    }
                    9 -> {
                        errorDetails = "Insufficient permissions"
                    }
                    else -> {
                        errorDetails = "Unknown error"
                    }
                }
                // Timeouts, network and server errors may be retried while processing
                val tryAgain = installDescriptor == 1 || installDescriptor == 2 || installDescriptor == 4
                // A retryable error (1, 2 or 4) arriving while already processing leaves the panel
                // untouched. Every other case switches to processing and dims the indicator.
                if (!clipBoardTarget.processing || !tryAgain) {
                    clipBoardTarget.setProcessing(true)
                    clipBoardTarget.panel?.let {
                        it.binding.indicator.alpha = 0.5f
                        it.baseScale = 0f
                    }
                }
                Unit
            }
            else -> {
                // The array length is installDescriptor, and 0 yields an empty array. e_2 must
                // hold at least that many names, or indexing throws.
                val descriptors = arrayOfNulls<g>(installDescriptor)
                for (index in 0 until installDescriptor) {
                    descriptors[index] = u.D(
                        (installScope as String) + "." + (baseDescriptor as a0).e_2[index],
                        n.d,
                        arrayOf<g>(),
                        l.k,
                    )
                }
                descriptors
            }
        }
    }
}
