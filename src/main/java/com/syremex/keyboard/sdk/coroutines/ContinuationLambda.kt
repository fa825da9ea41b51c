/*
 * Abstract ContinuationImpl with a fixed arity that also implements k; toString uses i0.a only
 * when completion is null.
 */
package com.syremex.keyboard.sdk.coroutines

import com.syremex.keyboard.sdk.kp.i0
import com.syremex.keyboard.sdk.kp.k

public abstract class ContinuationLambda(public override val arity: Int, completion: com.syremex.keyboard.sdk.ap.a<Any?>?) : ContinuationImpl(completion), k  {

	override fun toString(): String {
		return if (completion == null) {
			i0.a(this)
		} else {
			super.toString()
		}
	}
}
