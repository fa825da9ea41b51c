/*
 * Handles a leftward swipe as a no-argument Kotlin function. It asks the current API session to
 * delete by the swipe distance, plays the horizontal-swipe sound, and publishes a SWIPE_LEFT
 * keyboard action on the activity bus.
 */
package com.syremex.keyboard.sdk.bridge;

import co.quavinia.syremex.core.bus.events.ActivityEvent;
import co.quavinia.syremex.core.feedback.FeedbackPlayer;
import co.quavinia.syremex.core.keyboard.KeyboardEventHandler;

import com.syremex.keyboard.sdk.feedback.GestureType;
import com.sylato.syremex.api.SyremexAPI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwipeLeftAction extends Lambda<Object> implements Function0<Object> {
    public final KeyboardEventHandler keyboard;
    public final float swipeDistance;

    public SwipeLeftAction(KeyboardEventHandler keyboard, float swipeDistance) {
        super(0);
        this.keyboard = keyboard;
        this.swipeDistance = swipeDistance;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KeyboardEventHandler keyboard = this.keyboard;
        SyremexAPI syremexApi = keyboard.getApiManager().getSession().getApi();
        // When the session has no API, the deletion is skipped, but the sound still plays and the
        // event is still published.
        if (syremexApi != null) {
            // The float swipe distance is passed through unchanged; this code does not turn it
            // into a character count.
            syremexApi.backspace(this.swipeDistance);
        }
        FeedbackPlayer feedbackPlayer = keyboard.getFeedbackManager();
        feedbackPlayer.playSound(GestureType.SWIPE_HORIZONTAL);
        keyboard.getEventBus().getActivity().publish(new ActivityEvent.KeyboardAction(ActivityEvent.KeyboardAction.ActionType.SWIPE_LEFT));
        return Unit.INSTANCE;
    }
}
