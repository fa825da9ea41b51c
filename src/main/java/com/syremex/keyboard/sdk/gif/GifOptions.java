/*
 * Holds two static option keys for GIF decoding: a decode format paired with DecodeFormat.DEFAULT
 * and an animation switch paired with Boolean.FALSE.
 */
package com.syremex.keyboard.sdk.gif;

import com.syremex.keyboard.sdk.load.DecodeFormat;
import com.syremex.keyboard.sdk.load.Option;

public abstract class GifOptions {

    public static final Option decodeFormat;

    public static final Option disableAnimation;

    static {
        DecodeFormat defaultFormat = DecodeFormat.DEFAULT;
        decodeFormat = Option.a(defaultFormat, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
        // StreamGifDecoder.handles reads this key and refuses every source when it is true.
        disableAnimation = Option.a(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    }
}
