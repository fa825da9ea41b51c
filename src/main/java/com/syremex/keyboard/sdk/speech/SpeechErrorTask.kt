/*
 * Runs as a no-argument task in one of two modes, fixed by whichever constructor built it. Mode 0
 * turns a speech recognition error code into a message and updates the recording target's
 * processing state and panel indicator. Mode 1 builds one object-kind serial descriptor for each
 * element of an existing descriptor and returns them as an array. The four stored fields mean
 * different things in each mode, so invoke casts them according to the mode.
 */
package com.syremex.keyboard.sdk.speech

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor as a0
import kotlinx.serialization.descriptors.SerialDescriptor as g
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
class SpeechErrorTask private constructor(
    val serializerFactory: Int,
    val installDescriptor: Int,
    val installScope: Any,
    val baseDescriptor: Any,
) : () -> Any? {

    /**
     * Mode 1: the count goes into installDescriptor, the serial name into installScope and the
     * source descriptor into baseDescriptor.
     */
    constructor(installDescriptor: Int, serialName: String, descriptor: a0) : this(1, installDescriptor, serialName, descriptor)

    /**
     * Mode 0: the error code goes into installDescriptor and the session into installScope, whose
     * target must be a Clipboard when invoke runs.
     */
    constructor(session: StateHolder, listener: SpeechRecognitionListener, errorCode: Int) : this(0, errorCode, session, listener)

    override fun invoke(): Any? {
        return when (serializerFactory) {
            0 -> {
                val clipBoardTarget = (installScope as StateHolder).target as Clipboard
                val errorDetails: String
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
                // The update runs unless the target is already processing and the code is
                // retryable: code 7 always runs it, while code 2 runs it only when processing is
                // false.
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
                // The array length is installDescriptor, and 0 yields an empty array. The descriptor must
                // hold at least that many elements, or getElementName throws.
                val descriptors = arrayOfNulls<g>(installDescriptor)
                for (index in 0 until installDescriptor) {
                    // Each child name joins the serial name and the element name with a dot, so
                    // name Mode with element On yields Mode.On, built with no child elements.
                    descriptors[index] = buildSerialDescriptor(
                        (installScope as String) + "." + (baseDescriptor as a0).getElementName(index),
                        StructureKind.OBJECT,
                        *arrayOf<g>(),
                    )
                }
                descriptors
            }
        }
    }
}
