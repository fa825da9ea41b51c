/*
 * Receives Android speech recognizer callbacks for one session. It records readiness and result
 * flags on the shared StateHolder and passes audio level, partial and final transcripts and state
 * changes to the session's target. A single slot, timeoutDelay, holds the one pending delayed
 * task: either a 5-second recognition timeout after speech ends without a result, or a 500 ms
 * deferred error report. Scheduling a new task or receiving a final result cancels whatever is
 * pending.
 */
package com.syremex.keyboard.sdk.speech

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable as n
import io.reactivex.rxjava3.core.Scheduler as s
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn as l
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer as p
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SpeechRecognitionListener(
    val session: StateHolder,
) : RecognitionListener {

    var timeoutDelay: Disposable? = null
    /**
     * Set by the first accepted error; nothing here clears it, so later errors on this listener
     * are dropped.
     */
    var didEncounterError: Boolean = false

    override fun onReadyForSpeech(params: Bundle?) {
        // onError reads this flag to drop a no-match error that arrives before the recognizer was
        // ready.
        session.readyForSpeech = true
        (session.target as Clipboard).setRecording(false)
    }

    override fun onBeginningOfSpeech() {
        (session.target as Clipboard).setRecording(true)
    }

    override fun onRmsChanged(rmsdB: Float) {
        (session.target as Clipboard).panel?.baseScale = rmsdB
    }

    override fun onBufferReceived(buffer: ByteArray) {}

    override fun onEndOfSpeech() {
        // The timeout is armed only when no result has arrived and no task is pending. Otherwise
        // processing stops, the indicator drops to half alpha and the panel's baseScale resets to
        // 0.
        if (!session.resultReceived && (timeoutDelay == null || timeoutDelay!!.isDisposed)) {
            val destTimeout = session.target as SpeechRecognizerListener
            val interopNamespace = 5000L
            scheduleTimeout(interopNamespace) {
                destTimeout.onSpeechRecognizeTimeout()
            }
            return
        }
        val controller = session.target as Clipboard
        controller.setProcessing(false)
        controller.panel?.let {
            it.binding.indicator.alpha = 0.5f
            it.baseScale = 0f
        }
    }

    override fun onError(error: Int) {
        if (!session.readyForSpeech && error == SpeechRecognizer.ERROR_NO_MATCH) return
        if (session.resultReceived) return
        if (didEncounterError) return
        didEncounterError = true
        // This replaces any pending task, including a 5-second timeout.
        scheduleTimeout(500, SpeechErrorTask(session, this@SpeechRecognitionListener, error))
    }

    override fun onPartialResults(partialResults: Bundle) {
        val partialTranscripts = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        (session.target as Clipboard).showResults(partialTranscripts, true)
    }

    override fun onEvent(eventType: Int, params: Bundle) {}

    override fun onResults(results: Bundle) {
        // Cancelling comes before the duplicate check, so even a repeated result stops a pending
        // timeout or error report.
        timeoutDelay?.let { it.dispose() }
        if (session.resultReceived) return
        session.resultReceived = true
        val resultTranscripts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        (session.target as Clipboard).showResults(resultTranscripts, false)
    }

    fun scheduleTimeout(ms: Long, task: () -> Any?) {
        timeoutDelay?.let { it.dispose() }
        val safeDelay = TimeUnit.MILLISECONDS
        val scheduler: s = Schedulers.computation()
        if (safeDelay == null) {
            throw NullPointerException("unit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        // Negative delays are clamped to zero, so -20 ms fires with no delay.
        val timer = p(Math.max(ms, 0L), safeDelay, scheduler)
        val mainScheduler: s = AndroidSchedulers.mainThread()
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // Fire the task on the main thread once the delay elapses
        val observable: n<Long> = l(timer, mainScheduler, false, bufferSize)
        // The subscription is kept so the next call or onResults can cancel it; the task's return
        // value is discarded.
        timeoutDelay = observable.subscribe { task() }
    }
}
