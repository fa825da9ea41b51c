/*
 * Contract for reading an image's type from a byte buffer or a stream, and its orientation from a
 * stream. The orientation read may borrow buffers from a Glide array pool.
 */
package com.syremex.keyboard.sdk.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException;

    ImageType getType(InputStream inputStream) throws IOException;
}
