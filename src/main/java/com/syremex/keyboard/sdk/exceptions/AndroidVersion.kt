package com.syremex.keyboard.sdk.exceptions

// Platform SDK level, read reflectively; null when unavailable or not positive
internal object AndroidVersion {
    @JvmField
    val sdkInt: Int? = try {
        // Reflection keeps this loadable off Android, where the class lookup throws.
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (ignored: Throwable) {
        null
    }?.takeIf { it > 0 }
}
