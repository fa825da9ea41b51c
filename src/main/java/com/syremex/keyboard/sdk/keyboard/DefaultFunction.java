/*
 * A stateless BaseFunction subclass built with 0, with one static shared instance.
 */
package com.syremex.keyboard.sdk.keyboard;

import com.syremex.keyboard.sdk.common.BaseFunction;

public final class DefaultFunction extends BaseFunction {

    public static final DefaultFunction instance = new DefaultFunction();

    public DefaultFunction() {
        super(0);
    }
}
