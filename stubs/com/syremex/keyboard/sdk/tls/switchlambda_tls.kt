// Stand-in: OkHttp's Address under the R8 name actions.SwitchLambda uses.
package com.syremex.keyboard.sdk.tls

typealias ServerAddress = okhttp3.Address
