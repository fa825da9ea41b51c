/*
 * Library classes under the shortened names the keyboard's Kotlin files use for them (left by
 * code shrinking): each name stands for the served library class.
 */
@file:Suppress("ClassName")

package com.syremex.keyboard.sdk.vo

typealias a<T> = javax.inject.Provider<T>
