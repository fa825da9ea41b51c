/*
 * Pairs a crop task with a drawable, so that the hand-over to CropTask.setDrawable can be posted
 * as a Runnable to another thread's queue.
 */
package im.crisp.client.internal.messages;

import android.graphics.drawable.Drawable;

/** Shows a decoded GIF frame on the main thread. */
final class SetDrawableTask implements Runnable {

    private final ImageMessageViewHolder.CropTask cropTask;
    private final Drawable drawable;

    SetDrawableTask(ImageMessageViewHolder.CropTask cropTask, Drawable drawable) {
        this.cropTask = cropTask;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        ImageMessageViewHolder.CropTask.setDrawable(cropTask, drawable);
    }
}
