/*
 * Decodes GIF images supplied as an InputStream by buffering the entire stream into a byte array
 * and passing it, wrapped in a ByteBuffer, to a ByteBufferGifDecoder. The handles method decides
 * whether decode should be used at all. It rejects any input when the disableAnimation option is
 * true. Otherwise it asks ColorMath.getImageType, using the shared parser list and ArrayPool,
 * whether the stream's header identifies a GIF.
 */
package com.syremex.keyboard.sdk.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.syremex.keyboard.sdk.load.Options;
import com.syremex.keyboard.sdk.load.ResourceDecoder;
import com.syremex.keyboard.sdk.engine.Resource;
import com.syremex.keyboard.sdk.recycle.ArrayPool;
import com.syremex.keyboard.sdk.en.ColorMath;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final List parsers;
    public final ResourceDecoder gifDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List parsers, ByteBufferGifDecoder gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        // Reading consumes the stream to its end, so the stream cannot be read again afterwards. A
        // read failure comes back as null rather than as an exception.
        byte[] data = fromStream((InputStream) source);
        if (data == null) {
            return null;
        }
        // ByteBuffer.wrap shares the array instead of copying it, so the GIF decoder sees exactly
        // the bytes that were read.
        return this.gifDecoder.decode(ByteBuffer.wrap(data), width, height, options);
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        if (((Boolean) options.get(GifOptions.disableAnimation)).booleanValue()) {
            return false;
        }
        // Only an exact GIF match is accepted, and any other returned type gives false.
        return ColorMath.getImageType(this.arrayPool, inputStream, this.parsers) == ImageHeaderParser$ImageType.GIF;
    }

    // Reads the whole stream into memory; returns null when reading fails.
    private static byte[] fromStream(InputStream inputStream) {
        // Starts with 16384 bytes of capacity and grows as needed. Each read adds at most 16384
        // bytes, so a 40000-byte stream needs at least three reads, for example 16384, 16384 and
        // 7232.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the warning is written only when this tag is loggable at
            // warning level.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
    }
}
