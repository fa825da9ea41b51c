/*
 * Action value carrying any BaseRoute, such as an AppIdRef, as its destination; equality, hash and
 * text form delegate to that route, so two Open actions match when their routes do.
 */
package com.syremex.keyboard.sdk.app

import com.syremex.keyboard.sdk.route.BaseRoute

class Open(val method: BaseRoute) : AppAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Open) return false

        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        return method.hashCode()
    }

    override fun toString(): String {
        return "Open(method=$method)"
    }
}
