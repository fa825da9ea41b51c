/*
 * Shows a gallery image scaled to fit its view.
 */
package im.crisp.client.internal.matrix;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import im.crisp.client.internal.ui.PreviewImageView;

/** The full-size image of the gallery, shown whole inside its bounds. */
public class MatrixImageView extends PreviewImageView {

    public MatrixImageView(Context context) {
        super(context);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * FIT_CENTER scales the bitmap to fit inside the view, keeping its aspect ratio, and centres
     * it; the scale type is set before the bitmap.
     */
    public void setBitmap(Bitmap bitmap) {
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(bitmap);
    }
}
