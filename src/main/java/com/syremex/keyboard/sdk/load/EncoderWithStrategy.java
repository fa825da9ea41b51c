/*
 * Resource encoder that also reports which encode strategy it uses for a given set of Glide
 * options.
 */
package com.syremex.keyboard.sdk.load;

import com.bumptech.glide.load.Options;

public interface EncoderWithStrategy extends ResourceEncoder {
    EncodeStrategy getEncodeStrategy(Options options);
}
