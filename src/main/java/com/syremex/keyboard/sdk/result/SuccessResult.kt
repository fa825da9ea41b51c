/*
 * Wraps a nullable payload as an AskAiResultState, printed as Success(data=...).
 */
package com.syremex.keyboard.sdk.result

data class SuccessResult(val data: Any?) : AskAiResultState {

    override fun toString(): String = "Success(data=$data)"
}
