package com.syremex.keyboard.sdk.functions2

import android.os.Bundle
import androidx.navigation.NavDestination

class NavMatch(
        /** The matched destination.  */
        val destination: NavDestination,
        /** The matched arguments, if any.  */
        val arguments: Bundle?,
        val isDefaultMatch: Boolean,
        val mMatchingArgs: Int,
        val mIsExactDeeplink: Boolean
) : Comparable<NavMatch> {
    val mPosition = -1
    /**
     * Criteria are checked in order: default-match flag, matching argument count, whether
     * arguments exist, their count, then exact deep link. A positive result means this ranks
     * higher.
     */
    fun compareMatch(other: NavMatch): Int {
        // First compare based on if it's a default match or not
        if (isDefaultMatch && !other.isDefaultMatch) {
            return 1
        } else if (!isDefaultMatch && other.isDefaultMatch) {
            return -1
        }

        // Then look at how well it matched the query
        var diff = mMatchingArgs - other.mMatchingArgs
        if (diff > 0) {
            return 1
        } else if (diff < 0) {
            return -1
        }

        // Then look at how many arguments it had
        if (arguments != null && other.arguments == null) {
            return 1
        } else if (arguments == null && other.arguments != null) {
            return -1
        }
        if (arguments != null) {
            // other.arguments is non-null here, because the case where exactly one is null has
            // already returned.
            diff = arguments.size() - other.arguments!!.size()
            if (diff > 0) {
                return 1
            } else if (diff < 0) {
                return -1
            }
        }

        // Then look at whether it is an exact deep link match
        if (mIsExactDeeplink && !other.mIsExactDeeplink) {
            return 1
        } else if (!mIsExactDeeplink && other.mIsExactDeeplink) {
            return -1
        }

        // Finally compare by position
        return mPosition - other.mPosition
    }

    override fun compareTo(other: NavMatch): Int {
        return compareMatch(other)
    }
}
