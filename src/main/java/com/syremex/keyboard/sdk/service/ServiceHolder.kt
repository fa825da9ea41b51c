package com.syremex.keyboard.sdk.service

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter

/**
 * The accelerometer for data capture: while initialized (set by the keyboard manager when the
 * capture asks for accelerometer data) its readings go to the engine.
 */
class ServiceHolder(@JvmField val apiManager: ServicesEngineAdapter, context: Context) {

    @JvmField
    var initialized: Boolean = false

    @JvmField
    val lazyContextValue = lazy { context.getSystemService(SensorManager::class.java) }

    @JvmField
    val lazyHelper = lazy { lazyContextValue.value?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }

    /**
     * Property initializers run in declaration order, so `this` handed to SyremexCallbacks already
     * has the fields above assigned.
     */
    @JvmField
    val callbacks: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            apiManager.session.api?.setAccelerometer(event.values[0], event.values[1], event.values[2], event.timestamp)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }
}
