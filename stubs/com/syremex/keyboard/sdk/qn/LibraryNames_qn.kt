/*
 * A library class under the shortened name the keyboard's Kotlin files use for it.
 */
package com.syremex.keyboard.sdk.qn

typealias b = io.reactivex.rxjava3.disposables.Disposable
