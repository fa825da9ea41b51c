/*
 * Key that also maps a Glide resource to a new one, given a context and two integers.
 */
package com.syremex.keyboard.sdk.load;

import android.content.Context;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder extends Key {
    Resource transform(Context imageContext, Resource resource, int i, int i2);
}
