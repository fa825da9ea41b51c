// Stand-ins for names actions.SwitchLambda uses: the pooling-container listener (served by
// customview-poolingcontainer) and an R8 lambda of constraintlayout-compose (not served), kept as
// its kind and arity for the constraint state that runs it.
package com.syremex.keyboard.sdk.common

typealias PoolingListener = androidx.customview.poolingcontainer.PoolingContainerListener

class Action(val kind: Int, val arity: Int)
