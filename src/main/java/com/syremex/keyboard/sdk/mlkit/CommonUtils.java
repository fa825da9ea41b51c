/*
 * Reads the app's own package version code and, if the package lookup fails, logs the failure
 * through a tag-prefixed logger.
 */
package com.syremex.keyboard.sdk.mlkit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.syremex.keyboard.sdk.proto.TagLogger;

public abstract class CommonUtils {
    public static final TagLogger LOGGER = new TagLogger("CommonUtils");

    public static void logAppVersion(Context context) {
        try {
            String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            TagLogger logger = LOGGER;
            // Priority 6 is the platform's error level, so the message is written only when error
            // logging is enabled for the logger's tag.
            if (Log.isLoggable((String) logger.tag, 6)) {
                Log.e("CommonUtils", logger.format(message));
            }
        }
    }
}
