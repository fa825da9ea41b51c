package co.quavinia.syremex.core.common

import androidx.annotation.Keep

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Collection of helper functions to execute operations and methods in different threads. (e.g. Main Thread and Background Thread)
 */
@Keep
object RxUtils {

    /**
     * Execute the received operation in a Background Thread, ignoring any error.
     *
     * @param op The operation to execute.
     * @return the [Disposable] of the subscription.
     */
    fun rxDoInBackground(op: () -> Unit): Disposable {
        // onErrorComplete swallows every failure, so errors from op are never reported anywhere.
        return Completable
            .fromAction(op)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Execute the received operation in a Background Thread and notify the result in the Main Thread.
     *
     * @param op     The operation to execute.
     * @param result Called when the operation succeeded.
     * @param error  Called with the [Throwable] when the operation failed.
     * @return the [Disposable] of the subscription.
     */
    fun rxDoInBackgroundWithResult(
        op: () -> Unit,
        result: () -> Unit,
        error: (Throwable) -> Unit
    ): Disposable {
        // error runs on the main thread because doOnError comes after observeOn. The empty
        // consumer in subscribe keeps the same failure from also reaching the global RxJava error
        // handler.
        return Single
            .fromCallable(op)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(error)
            .subscribe({ _ -> result() }, { })
    }

    /**
     * Execute the received operation in the Main Thread.
     *
     * @param op The operation to execute.
     */
    fun rxDoInMain(op: () -> Unit) {
        // The action is posted to the main looper, so it runs later even when called from the main
        // thread. The returned Disposable is discarded, so the run cannot be cancelled.
        AndroidSchedulers.mainThread().scheduleDirect(op)
    }
}
