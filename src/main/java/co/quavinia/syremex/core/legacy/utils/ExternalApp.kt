package co.quavinia.syremex.core.legacy.utils

/**
 * Host apps the keyboard treats specially (the Google app takes the microphone for itself).
 */
enum class ExternalApp(val packageName: String?) {
    GOOGLE_SEARCH("com.google.android.googlequicksearchbox"),
    OTHER(null);

    companion object {
        @JvmStatic
        fun fromPackageName(packageName: String?): ExternalApp =
            values().firstOrNull { it.packageName != null && it.packageName == packageName } ?: OTHER
    }
}
