/*
 * Shows an animated image message. It asks the shared ImageCache to load the image, then
 * repeatedly crops and scales the current frame on a Timer thread. bind starts the load with this
 * holder as callback. onGifLoaded stores the image and starts the animation; onGifFailed stops it
 * and drops the image. Each CropTask tick cuts a centred region, wraps it in a rounded drawable
 * and posts it to the main thread for the image view.
 */
package im.crisp.client.internal.messages;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import im.crisp.client.Crisp;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.data.Resource;
import im.crisp.client.internal.image.ImageCache;
import im.crisp.client.internal.ui.DateUtils;
import im.crisp.client.internal.ui.Image;
import im.crisp.client.internal.ui.RoundedImageDrawable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <h6>INTERNAL.</h6>
 */
final class ImageMessageViewHolder extends StateHolder implements ImageCache.GifCallback {

    /**
     * Converted from dp once when the class loads. In this class only PADDING_LARGE is read, as
     * the larger top margin.
     */
    public static final int PADDING_SMALL = (int) DateUtils.dpToPx(6);
    public static final int PADDING_LARGE = (int) DateUtils.dpToPx(7);

    // Views
    private final AppCompatImageView imageView;

    /**
     * <h6>INTERNAL.</h6>
     * <p>
     * The GIF image being animated.
     */
    private Image image;

    /**
     * <h6>INTERNAL.</h6>
     * <p>
     * Mechanism used to animate the GIF image.
     */
    private Timer timer;

    /**
     * CropTask reads the holder's current image through this on every tick, so it sees a reset to
     * null.
     */
    public static Image getImage(ImageMessageViewHolder imageMessageViewHolder) {
        return imageMessageViewHolder.image;
    }

    public static AppCompatImageView getImageView(ImageMessageViewHolder imageMessageViewHolder) {
        return imageMessageViewHolder.imageView;
    }
    // region BIND =====================================================================================

    public final void bind(@NonNull Resource resource) {
        ImageCache cache = ImageCache.getInstance();
        // The result arrives through onGifLoaded or onGifFailed. Any previous animation keeps
        // running until one of them is called.
        cache.loadGif(resource, this);
    }
    // endregion

    // region DECODE CALLBACK ==========================================================================

    @Override
    public void onGifFailed() {
        this.resetImage();
    }

    @Override
    public void onGifLoaded(@NonNull Image image) {
        this.setImage(image);
    }
    // endregion

    public ImageMessageViewHolder(@NonNull View itemView) {
        super(itemView);

        this.imageView = itemView.findViewById(R.id.crisp_image_message);
    }

    // region SET & RESET ==============================================================================

    private void resetImage() {
        this.stopAnimation();
        // Cleared after stopping, so any later tick reads null and returns without drawing.
        this.image = null;
    }

    // endregion

    // region TOP SPACING ===============================================================================

    @Override
    public void setTopSpacing(boolean lager) {
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) this.contentView.getLayoutParams();
        // Only the top margin changes: PADDING_LARGE when the flag is set, otherwise 0. The other
        // margins are kept from the current params.
        layout.setMargins(layout.leftMargin, (lager ? PADDING_LARGE : 0), layout.rightMargin, layout.bottomMargin);
        this.contentView.setLayoutParams(layout);
    }

    // endregion

    // region ANIMATE ==================================================================================

    /**
     * <h6>INTERNAL.</h6>
     * <p>
     * Crops the current GIF frame and posts it to the image view on the main thread.
     */
    static class CropTask extends TimerTask {
        private final ImageMessageViewHolder owner;
        private final int cropX;
        private final int cropY;
        private final int cropWidth;
        private final int cropHeight;
        private final Matrix matrix;

        CropTask(ImageMessageViewHolder imageMessageViewHolder, int x, int y, int width, int height, Matrix matrix) {
            super();
            this.owner = imageMessageViewHolder;
            this.cropX = x;
            this.cropY = y;
            this.cropWidth = width;
            this.cropHeight = height;
            this.matrix = matrix;
        }

        @Override
        public void run() {
            // Runs on the Timer thread and reads the image fresh each tick, so it stops drawing
            // once resetImage has cleared it.
            Image image = getImage(this.owner);
            if (image == null) {
                return;
            }
            image.load();
            // Crop bounds outside the bitmap make createBitmap throw IllegalArgumentException.
            // Such ticks, and index errors, are skipped, and the view keeps its last frame.
            try {
                // Cuts the centred region computed in startAnimation and scales it with the
                // matrix, so the result is about SIZE_XLARGE by SIZE_HUGE.
                Bitmap resizedBitmap = Bitmap.createBitmap(
                        image.getBitmap(),
                        this.cropX,
                        this.cropY,
                        this.cropWidth,
                        this.cropHeight,
                        this.matrix,
                        false
                );
                RoundedImageDrawable drawable = new RoundedImageDrawable(resizedBitmap, RoundedImageDrawable.SPACING_SMALL);

                // Views must be changed on the main thread, so the drawable is handed to
                // runOnMainThread together with this task.
                Crisp.runOnMainThread(new SetDrawableTask(this, drawable));
            } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException ignored) {
            }
        }

        /**
         * Sets the drawable on the owner's image view.
         */
        public static void setDrawable(CropTask cropTask, Drawable drawable) {
            cropTask.applyDrawable(drawable);
        }

        private void applyDrawable(Drawable drawable) {
            AppCompatImageView ownerView = getImageView(this.owner);
            ownerView.setImageDrawable(drawable);
        }
    }

    /**
     * <h6>INTERNAL.</h6>
     * <p>
     * Schedules the cropping of the GIF frames at the image's frame rate.
     */
    public final void startAnimation() {
        // Does nothing without an image; setImage calls this right after storing one.
        if (this.image != null) {
            // Use largest size possible
            float negotiatedWidth = RoundedImageDrawable.SIZE_XLARGE;
            float negotiatedHeight = RoundedImageDrawable.SIZE_HUGE;
            // Get GIF image size
            int originalWidth = this.image.getWidth();
            int originalHeight = this.image.getHeight();
            // Get max scale factor to hide excess width/height
            float scaleFactor = Math.max(negotiatedWidth / originalWidth, negotiatedHeight / originalHeight);
            // Create transformation matrix for downscaling
            Matrix matrix = new Matrix();
            matrix.setScale(scaleFactor, scaleFactor);
            // Set new size
            int newWidth = (int) Math.floor(negotiatedWidth / scaleFactor);
            int newHeight = (int) Math.floor(negotiatedHeight / scaleFactor);
            // Set new cropping offset
            int x = (originalWidth - newWidth) / 2;
            int y = (originalHeight - newHeight) / 2;

            CropTask cropTask = new CropTask(this, x, y, newWidth, newHeight, matrix);

            // Any earlier timer is cancelled before the new one is created, so two timers never
            // draw into the same view.
            this.stopAnimation();

            this.timer = new Timer();
            // The period is the time per frame. Example: a duration of 1000 over 10 frames gives
            // 100, which Timer uses as milliseconds. With no frames or a zero period, the task
            // runs once and shows a still frame.
            long period = this.image.getFrameCount() > 0 ? this.image.getDuration() / this.image.getFrameCount() : 0;
            if (period > 0) {
                this.timer.schedule(cropTask, 0, period);
            } else {
                this.timer.schedule(cropTask, 0);
            }
        }
    }

    private void setImage(@NonNull Image image) {
        // resetImage stops the old animation first, so the new image starts with a single timer.
        this.resetImage();
        this.image = image;
        this.startAnimation();
    }

    public final void stopAnimation() {
        if (this.timer != null) {
            // cancel stops future ticks but does not interrupt a tick already running; purge then
            // drops cancelled tasks from the queue.
            this.timer.cancel();
            this.timer.purge();
            // Nulled so a repeated stop or the next startAnimation skips the cancelled timer.
            this.timer = null;
        }
    }
    // endregion
}
