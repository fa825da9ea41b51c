/*
 * Holds a NavGraph reference passed in at construction, exposed as delegate.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.navigation.NavGraph;

public final class ResultHolder {
    public final NavGraph delegate;

    public ResultHolder(NavGraph navGraph) {
        this.delegate = navGraph;
    }
}
