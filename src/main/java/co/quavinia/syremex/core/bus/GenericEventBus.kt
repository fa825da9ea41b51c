/*
 * Wraps an RxJava PublishSubject so that each channel is typed by T, and subscribers receive only
 * events published after they subscribe.
 */
package co.quavinia.syremex.core.bus

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

class GenericEventBus<T> {

    val subject by lazy { PublishSubject.create<Any>() }

    @Suppress("UNCHECKED_CAST")
    fun subscribe(consumer: (T) -> Unit): Disposable = subject.subscribe { consumer.invoke(it as T) }
    /**
     * A null event is dropped here, so subscribers never receive null.
     */
    infix fun publish(data: T) { data?.run { subject.onNext(this) } }

}
