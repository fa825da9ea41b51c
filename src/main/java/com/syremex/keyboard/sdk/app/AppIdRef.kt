/*
 * Route that names an app by id and can stand wherever a BaseRoute is expected, for example inside
 * Open; equality and hash come from appId alone.
 */
package com.syremex.keyboard.sdk.app

import com.syremex.keyboard.sdk.route.BaseRoute

class AppIdRef(val appId: String): BaseRoute() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppIdRef) return false

        if (appId != other.appId) return false

        return true
    }

    override fun hashCode(): Int {
        return appId.hashCode()
    }

    override fun toString(): String {
        return "App(appId=$appId)"
    }
}
