/*
 * Checks that KeyboardListenerBridge turns engine data-capture callbacks into the app's
 * EventBasedDataCaptureEvent values on the keyboard manager's event bus. The app's input method
 * service is first created through Robolectric, so that KeyboardManager.instance is available. The
 * test then wraps the session's keyboard listener and subscribes to the bus. Finally it sends a
 * key stroke, a delete and an unknown id.
 */
package com.syremex.keyboard.sdk.bridge

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import co.quavinia.engine.lib.FLRect
import co.quavinia.syremex.core.bus.events.EventBasedDataCaptureEvent
import co.quavinia.syremex.core.bus.events.EventBasedDataCaptureEvent.KeyStrokeCaptureEvent
import co.quavinia.syremex.core.keyboard.KeyboardManager
import com.sylato.syremex.api.FLPoint
import com.sylato.syremex.api.shared.DataCaptureDeleteEventPayload
import com.sylato.syremex.api.shared.DataCaptureEventPayload
import com.sylato.syremex.api.shared.DataCaptureKeyStrokeEventPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * K12: capture events the engine hands to the service's listener bridge reach the event bus as
 * the app's capture events; ids outside 0..6 publish nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DataCaptureBridgeTest {

    @Test
    fun engineCaptureEventsReachTheBus() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Input method services are found by this intent action, limited to the app's own package.
        val intent = Intent("android.view.InputMethod").setPackage(context.packageName)
        // a device always has an Android id; Robolectric's settings start without one
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Takes the first matching service; the query must find at least one or first() throws.
        val info = context.packageManager.queryIntentServices(intent, PackageManager.MATCH_ALL).first()
        // If the declared service class cannot be loaded, KeyboardService is built instead.
        Robolectric.buildService(runCatching { Class.forName(info.serviceInfo.name) }.getOrElse { co.quavinia.syremex.core.keyboard.KeyboardService::class.java }.asSubclass(Service::class.java)).create()
        // KeyboardManager.instance is expected to be set once the service has been created.
        val manager = KeyboardManager.instance!!
        val bridge = KeyboardListenerBridge(manager.apiManager.session.keyboardListener)
        val events = ArrayList<EventBasedDataCaptureEvent>()
        manager.eventBus.eventBasedDataCapture.subscribe { events.add(it) }

        // What the engine sends for a tap on "g" (area 2 is TYGV), then a backspace.
        val stroke = DataCaptureKeyStrokeEventPayload(10L, 60L, 0, "g", 2, 'g'.code,
                FLPoint(1f, 2f), FLPoint(1f, 3f), FLPoint(0f, 0f), FLRect(-5.0, -5.0, 10.0, 10.0))
        // Event id 0 carries keyStrokeEventData and id 1 carries deleteEventData.
        bridge.onDataCaptureEventOccurred(0, DataCaptureEventPayload().apply { keyStrokeEventData = stroke })
        bridge.onDataCaptureEventOccurred(1, DataCaptureEventPayload().apply {
            deleteEventData = DataCaptureDeleteEventPayload("gg", "g", 1, 70L)
        })
        bridge.onDataCaptureEventOccurred(9, DataCaptureEventPayload())

        // Only two events arrive, the stroke and the delete, so the call with id 9 published
        // nothing.
        assertEquals(2, events.size)
        val keyStroke = (events[0] as KeyStrokeCaptureEvent).keyStroke
        // The 'g' key maps to the ALPHANUMERIC key type and area 2 maps to TYGV.
        assertEquals(KeyStrokeCaptureEvent.KeyType.ALPHANUMERIC, keyStroke.keyType)
        assertEquals(KeyStrokeCaptureEvent.KeyArea.TYGV, keyStroke.keyArea)
        assertEquals("g", keyStroke.keyText)
        // The engine's FLRect coordinates pass through unchanged into the app's Rect.
        assertEquals(EventBasedDataCaptureEvent.Rect(-5.0, -5.0, 10.0, 10.0), keyStroke.keyRectangle)
        val delete = (events[1] as EventBasedDataCaptureEvent.DeleteCaptureEvent).delete
        // This delete payload is expected to map to DELETE_SPACE.
        assertEquals(EventBasedDataCaptureEvent.DeleteCaptureEvent.Delete.DeleteDataType.DELETE_SPACE, delete.typeDelete)
    }
}
