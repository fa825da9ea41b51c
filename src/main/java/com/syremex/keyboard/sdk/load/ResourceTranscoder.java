package com.syremex.keyboard.sdk.load;

import com.syremex.keyboard.sdk.imaging.ImageContext;
import com.syremex.keyboard.sdk.resource.Resource;

/**
 * Extends Key, so a transcoder also adds to disk cache keys and defines equality.
 */
public interface ResourceTranscoder extends Key {
    Resource transform(ImageContext imageContext, Resource resource, int i, int i2);
}
