package im.crisp.client.internal.ui;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * An animated GIF of a message, decoded frame by frame. {@link #read} gives 0 when decoded, 1 on a
 * format error and 2 when the stream cannot be read.
 */
public final class Image extends StandardGifDecoder {

    public Image() {
        super(new FrameProvider());
    }

    /** Total time of one loop, in milliseconds. */
    public int getDuration() {
        int duration = 0;
        for (int i = 0; i < getFrameCount(); i++) {
            duration += getDelay(i);
        }
        return duration;
    }

    /** Moves on to the next frame. */
    public void load() {
        advance();
    }

    /** The current frame. */
    public Bitmap getBitmap() {
        return getNextFrame();
    }

    private static final class FrameProvider implements GifDecoder.BitmapProvider {

        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
            bitmap.recycle();
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
            // Arrays are left to the garbage collector.
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
            // Arrays are left to the garbage collector.
        }
    }
}
