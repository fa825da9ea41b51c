package com.syremex.keyboard.sdk.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {

    /** The theme hands its border gradient and shadow to the content by light/dark and contrast. */
    @Test
    fun themeProvidesGradientAndShadowByMode() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var lightGradient: BorderGradient? = null
        var darkShadow: Shadow? = null
        activity.setContent {
            AppTheme.AnyWriteTheme(isDark = false) { lightGradient = BorderGradientProvider.local.current }
            AppTheme.AnyWriteTheme(isDark = true, isHighContrast = true) { darkShadow = ShadowProvider.local.current }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AppTheme.lightBorderGradient, lightGradient)
        assertEquals(AppTheme.darkShadow, darkShadow)
    }
}
