/*
 * Pairs a class with an initializer; every entry shares InitializerLambdas.DEFAULT_INITIALIZER.
 */
package com.syremex.keyboard.sdk.viewmodel

import com.syremex.keyboard.sdk.lambdas.InitializerLambdas

public class InitializerEntry(
    public val clazz: Class<*>,
) {
    public val initializer: (extras: CreationExtras) -> Any? = InitializerLambdas.DEFAULT_INITIALIZER
}
