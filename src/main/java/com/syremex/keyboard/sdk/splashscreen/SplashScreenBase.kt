/*
 * Resolves the splash attributes windowSplashScreenBackground, windowSplashScreenAnimatedIcon and
 * splashScreenIconSize from the activity's theme, then switches the activity to the theme named by
 * postSplashScreenTheme when one resolves. applySplashScreen reuses one TypedValue for every
 * lookup and passes that same object to applyPostSplashTheme. setKeepOnScreenCondition stores the
 * condition and adds a new PreDrawListener with mode 0 to the content view's tree observer, so
 * each call adds another listener.
 */
package com.syremex.keyboard.sdk.splashscreen

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.syremex.keyboard.sdk.callbacks.w
import com.syremex.keyboard.sdk.u0.s

open class SplashScreenBase(
    val activity: Activity
) {
    /**
     * Overwritten by setKeepOnScreenCondition before that method registers its listener.
     */
    var keepOnScreenCondition: SplashCondition = s(9)

    open fun applySplashScreen() {
        val tmpTypedValue = TypedValue()
        val theme = activity.theme

        theme.resolveAttribute(R.attr.windowSplashScreenBackground, tmpTypedValue, true)

        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, tmpTypedValue, true)) {
            theme.getDrawable(tmpTypedValue.resourceId)
        }

        theme.resolveAttribute(R.attr.splashScreenIconSize, tmpTypedValue, true)

        // The shared TypedValue is overwritten here, so the values resolved above are no longer
        // held in it afterwards.
        applyPostSplashTheme(theme, tmpTypedValue)
    }

    open fun setKeepOnScreenCondition(keepOnScreenCondition: w) {
        this.keepOnScreenCondition = keepOnScreenCondition

        // content is the ROOT view of the window, not the same as decorView returned by getWindow()
        val rootContentView = activity.findViewById<View>(android.R.id.content)
        rootContentView.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this, rootContentView, 0))
    }

    /**
     * Applies the theme referenced by `postSplashScreenTheme`, if the current theme sets one.
     */
    fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(
                R.attr.postSplashScreenTheme, typedValue, true
            ))  {
            val postSplashScreenTheme = typedValue.resourceId
            // A resolved attribute whose resourceId equals Resources.ID_NULL (0) leaves the
            // current theme unchanged.
            if (postSplashScreenTheme != Resources.ID_NULL) {
                activity.setTheme(postSplashScreenTheme)
            }
        }
    }
}
