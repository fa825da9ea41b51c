package co.quavinia.syremex.core.bus

import com.syremex.keyboard.sdk.ko.d
import com.syremex.keyboard.sdk.qn.b

class GenericEventBus<T> {

    val subject by lazy { d() }

    @Suppress("UNCHECKED_CAST")
    fun subscribe(consumer: (T) -> Unit): b = subject.c { consumer.invoke(it as T) }
    /**
     * Null data is dropped here and never reaches subscribers.
     */
    fun publish(data: T) { data?.run { subject.d(this) } }

}
