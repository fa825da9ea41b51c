/*
 * Decides once, in the constructor, whether data collection is on by default, and fixes the answer
 * in a final field. A boolean saved in a preferences file named from the persistence key wins.
 * Failing that, a manifest meta-data boolean with the same key is used. If neither exists, or the
 * package lookup fails, the result is true.
 */
package com.syremex.keyboard.sdk.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.syremex.keyboard.sdk.y3.d;
import com.syremex.keyboard.sdk.y3.g;

public final class DataCollectionDefault {

    public final boolean dataCollectionEnabled;

    public DataCollectionDefault(Context context, String persistenceKey) {
        Object obj = g.a;
        Context storageContext = d.a(context);
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        String str = "firebase_data_collection_default_enabled";
        boolean z = true;
        // Checking with contains first means a saved false is honoured, and the getBoolean
        // fallback of true is never reached.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            z = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA; without that flag metaData is not
                    // filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey(str)) {
                            z = applicationInfo.metaData.getBoolean(str);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionEnabled = z;
    }
}
