/*
 * Runs the work posted to an Android Handler for one of several keyboard components, where the
 * kind given at construction decides what obj is cast to and how each message is read. Kind 0
 * sends one backspace on the emoji panel and posts the next step 150 ms later. Kind 1 commits a
 * rotating character, kind 2 flushes the input monitor from a fresh snapshot, and kind 3 ticks
 * analytics every 32 ms. Kind 4 turns timed gesture messages into hold, repeat, long-hold and
 * drag-hold dispatches, and any other kind delivers pending subscriber flags. Kind 0 sets the
 * monitor's flushScheduled flag before posting a delayed flush, and kind 2 does nothing unless
 * that flag is set.
 */
package com.syremex.keyboard.sdk.emoji

import android.os.Handler
import android.os.Message
import android.view.inputmethod.ExtractedTextRequest
import co.quavinia.syremex.core.emoji.EmojiPanel
import co.quavinia.syremex.core.keyboard.InputMonitor
import co.quavinia.syremex.core.keyboard.KeyboardController
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import com.syremex.keyboard.sdk.dispatch2.LambdaDispatcher
import com.syremex.keyboard.sdk.analytics.AnalyticsTracker
import com.syremex.keyboard.sdk.events.Broadcaster
import com.syremex.keyboard.sdk.events.Dispatcher2
import com.syremex.keyboard.sdk.events.Subscriber
import com.syremex.keyboard.sdk.gestures.GestureTracker
import com.syremex.keyboard.sdk.gestures.GestureType
import com.syremex.keyboard.sdk.flags.Strategy
import java.util.concurrent.CopyOnWriteArraySet

// Handles the messages of the target object selected by kind
class MessageHandler(val obj: Any, val kind: Int): Handler.Callback
{
    override fun handleMessage(message: Message): Boolean {
        when (kind) {
            0 -> {
                val panel = obj as EmojiPanel
                // Only what 1 sends a backspace and reposts, so a message with any other what ends
                // the repeat.
                if (message.what == 1) {
                    val requester = panel.listener
                    // Missing timestamps read as 0L.
                    val startTimestamp = message.data.getLong("START_TIMESTAMP", 0L)
                    val endTimestamp = message.data.getLong("END_TIMESTAMP", 0L)
                    val dispatcher = requester.dispatcher
                    // Without a dispatcher no key is sent, but the repeat is still posted below.
                    if (dispatcher != null) {
                        // Both paths below end in this same callback: it is either run at once or
                        // handed to dispatchCodePoint.
                        val callback = LambdaDispatcher(dispatcher, 16)

                        val eventHandler = dispatcher.eventHandler
                        // The callback runs at once only while no edit is pending or in progress;
                        // otherwise it goes through dispatchCodePoint as code point 8, the ASCII
                        // backspace, with the timestamps.
                        if (eventHandler.pendingEdit == null && !eventHandler.editInProgress) {
                            callback.invoke()
                            // The flag ensures that a run of backspaces posts at most one flush
                            // message 100 ms later, not one per keystroke.
                            if (eventHandler.inputMonitor.tracking && !eventHandler.inputMonitor.flushScheduled) {
                                eventHandler.inputMonitor.flushScheduled = true
                                eventHandler.inputMonitor.flushHandler.sendEmptyMessageDelayed(0, 100L)
                            }
                        } else {
                            eventHandler.dispatchCodePoint(
                                "backspace",
                                8,
                                startTimestamp,
                                endTimestamp,
                                callback
                            )
                        }
                    }
                    // Schedule the next repeat
                    panel.repeatHandler.sendEmptyMessageDelayed(1, 150L)
                }
                return true
            }

            1 -> {
                val handler = obj as KeyboardController
                // Only what 0 commits; other values are consumed without effect.
                if (message.what == 0) {
                    handler.commitRotatingCharacter()
                }
                return true
            }

            2 -> {
                val monitor = obj as InputMonitor
                // A message that arrives after the flag was cleared does nothing.
                if (monitor.flushScheduled) {
                    monitor.flushScheduled = false
                    val connection = KeyboardHelper.getInputConnection()
                    if (connection != null) {
                        // Flag 1 is InputConnection.GET_EXTRACTED_TEXT_MONITOR; a null connection
                        // or snapshot leaves the buffer untouched.
                        val bufferedText = connection.getExtractedText(ExtractedTextRequest(), 1)
                        if (bufferedText != null) {
                            // The buffer is replaced before onExtractedText runs, so it starts
                            // from an empty buffer.
                            monitor.buffer = StringBuilder()
                            monitor.onExtractedText(bufferedText)
                        }
                    }
                }
                return true
            }

            3 -> {
                val analyticsTracker = obj as AnalyticsTracker
                // The tick value in arg1 is copied into each follow-up message, so the same value
                // repeats every 32 ms.
                val analyticsTick = message.arg1
                analyticsTracker.onTick(analyticsTick)
                // A what 0 message that is already queued makes this one skip reposting, so the
                // loop does not double up.
                if (!analyticsTracker.handler.hasMessages(0)) {
                    val message = Message.obtain()
                    message.what = 0
                    message.arg1 = analyticsTick
                    analyticsTracker.handler.sendMessageDelayed(message, 32L)
                }
                return true
            }

            4 -> {
                val tracker = obj as GestureTracker
                // What selects the gesture step and arg1 is the key into the tracker's maps; only
                // drag-hold uses arg2, as a step count.
                val tag = message.what
                val index = message.arg1

                when (tag) {
                    1 -> {
                        // A missing entry means the hold has ended, so the chain stops quietly.
                        val started = tracker.holdMap[index] ?: return true
                        started.held = true
                        // The 400 ms long-hold check is posted only when the hold dispatch returns
                        // true.
                        if (tracker.dispatchGesture(GestureType.HOLD, started)) {
                            tracker.schedule(3, index, 400L, null)
                        }
                    }
                    2 -> {
                        // Repeats continue every 45 ms until the entry is removed or dispatch
                        // returns false.
                        val active = tracker.repeatMap[index] ?: return true

                        if (tracker.dispatchGesture(GestureType.REPEAT, active)) {
                            tracker.schedule(2, index, 45L, null)
                        }
                    }
                    3 -> {
                        // Dispatch's result is ignored here, and nothing is rescheduled after a
                        // long hold.
                        val activeHold = tracker.holdMap[index]
                        activeHold?.let {
                            it.longHeld = true
                            tracker.dispatchGesture(GestureType.LONG_HOLD, it)
                        }
                    }
                    4 -> {
                        val current = tracker.dragMap[index]
                        val start = tracker.startMap[index]
                        if (current == null || start == null) return true
                        // The test is strict: start x 200, current x 150 and a threshold of 40
                        // gives 50 > 40 and proceeds, while a gap of exactly 40 stops.
                        if (!(start.position.x - current.position.x
                            > tracker.settings.dragThreshold())) return true
                        if (tracker.dispatchGesture(GestureType.DRAG_HOLD, start)) {
                            // Removing the repeat entry makes any queued repeat message find null
                            // and stop.
                            tracker.repeatMap.remove(index)
                            // The delay is computed from the current step: arg2 0 gives 300 ms, 2
                            // gives 200 ms, 5 gives max(60, 50) = 60 ms.
                            val nextId = message.arg2 + 1
                            // The delay shrinks with each step, down to 60 ms
                            val newDelay = maxOf(60L, 300L - message.arg2 * 50L)
                            tracker.schedule(4, index, newDelay, nextId)
                        }
                    }
                }
                return true
            }

            else -> {
                // A CopyOnWriteArraySet is iterated over a snapshot, so subscribers added or
                // removed during a callback do not disturb this loop.
                val broadcaster = obj as Broadcaster
                @Suppress("UNCHECKED_CAST")
                val subscribers = broadcaster.subscribers as CopyOnWriteArraySet<Subscriber>
                for (subscriber in subscribers) {
                    val callback = broadcaster.flushCallback
                    // Flags are built, the builder is replaced and pendingFlush is cleared before
                    // the callback, so changes made during the callback go into the new builder.
                    if (!subscriber.released && subscriber.pendingFlush) {
                        val flags = subscriber.flagsBuilder.build()
                        subscriber.flagsBuilder = Strategy(7)
                        subscriber.pendingFlush = false
                        callback.onFlush(subscriber.listener, flags)
                    }
                    // Stop once new messages are waiting to be handled
                    if ((broadcaster.dispatcher as Dispatcher2).handler.hasMessages(0)) {
                        break
                    }
                }
                return true
            }
        }
    }

}
