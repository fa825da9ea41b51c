/*
 * Static pass-throughs to the Android MediaDescription media URI setter and getter, with no checks
 * or conversion of their own.
 */
package com.syremex.keyboard.sdk.media;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptions {

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static Uri getMediaUri(MediaDescription description) {
        return description.getMediaUri();
    }

}
