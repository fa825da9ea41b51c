/*
 * Declares the WindowState variant that carries an ErrorResult.
 */
package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.result.ErrorResult

data class Failure(val error: ErrorResult) : WindowState
