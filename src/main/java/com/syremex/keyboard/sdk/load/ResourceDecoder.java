/*
 * Decoder contract: handles tests whether a source can be decoded under the given Glide options,
 * and decode builds a resource from that source using two integer arguments.
 */
package com.syremex.keyboard.sdk.load;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object obj, int i, int i2, Options options) throws IOException;

    boolean handles(Object obj, Options options) throws IOException;
}
