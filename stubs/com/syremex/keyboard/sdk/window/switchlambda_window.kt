// Stand-in: the view's attach-state listener under the R8 name actions.SwitchLambda (kind 4) uses.
package com.syremex.keyboard.sdk.window

typealias WindowDetachListener = android.view.View.OnAttachStateChangeListener
