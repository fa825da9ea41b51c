/*
 * A library class under the shortened name the keyboard's Kotlin files use for it.
 */
package com.syremex.keyboard.sdk.tn

typealias c = io.reactivex.rxjava3.internal.disposables.EmptyDisposable
