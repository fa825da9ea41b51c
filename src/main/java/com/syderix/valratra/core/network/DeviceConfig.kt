/*
 * Gathers app, OS, hardware and locale facts into one object, each read once when the instance is
 * built. App identity comes from the constructor arguments, OS and hardware values from Build, the
 * device ID from secure settings, the zone from the default TimeZone and the country from the
 * telephony service's network country.
 */
package com.syderix.valratra.core.network

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.Keep
import java.util.TimeZone

@Keep
class DeviceConfig(val application: Application, val appId: String, val versionName: String, val versionCode: Int) {

    val platform = "ANDROID"
    val bundleId = appId
    val osVersion = Build.VERSION.RELEASE
    val uuid =
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) + ""
    val timeZone: String = TimeZone.getDefault().id
    /**
     * Language is the only mutable field and starts as "en" whatever the device locale is.
     */
    var language = "en"
    val appVersion = versionName
    val appBuildNumber = versionCode.toString()
    val assetVersion = 1
    val manufacturer: String = Build.MANUFACTURER
    val countryCode: String = (application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        .networkCountryIso

    // The manufacturer is prefixed unless the model name already starts with it.
    val deviceModel: String = Build.MODEL.let { model ->
        if (model.startsWith(manufacturer)) model else "$manufacturer $model"
    }.uppercase()

}
