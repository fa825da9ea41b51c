package com.syremex.keyboard.sdk.queue;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Combines FusibleQueue with Disposable and adds no methods of its own.
 */
public interface FusibleBuffer<T> extends FusibleQueue<T>, Disposable {
}
