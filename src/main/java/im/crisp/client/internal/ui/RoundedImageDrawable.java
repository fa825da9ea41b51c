package im.crisp.client.internal.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;


/**
 * Draws a bitmap in one of three shapes, picked by the radius it was built with: a plain
 * rectangle, a rounded rectangle, or an ellipse.
 */
public final class RoundedImageDrawable extends Drawable {

    /**
     * A value signaling the rectangular shape of the drawable.
     */
    public static final int SHAPE_RECT = 0;
    /**
     * A value signaling the circular shape of the drawable.
     */
    public static final int SHAPE_CIRCLE = -1;

    /**
     * A handy value converted from <b>10</b>.
     */
    public static final float SPACING_SMALL = DateUtils.dpToPx(10);
    /**
     * A handy value converted from <b>64</b>.
     */
    public static final float SIZE_LARGE = DateUtils.dpToPx(64);
    /**
     * A handy value converted from <b>54</b>.
     */
    public static final float SIZE_MEDIUM = DateUtils.dpToPx(54);
    /**
     * A handy value converted from <b>16</b>.
     */
    public static final float SPACING_MEDIUM = DateUtils.dpToPx(16);
    /**
     * A handy value converted from <b>180</b>.
     */
    public static final float SIZE_XLARGE = DateUtils.dpToPx(180);
    /**
     * A handy value converted from <b>100</b>.
     */
    public static final float SIZE_HUGE = DateUtils.dpToPx(100);
    /**
     * A handy value converted from <b>16</b>.
     */
    public static final float PADDING_DEFAULT = DateUtils.dpToPx(16);
    /**
     * A value converted from <b>300</b>, as an integer.
     */
    public static final int MAX_WIDTH = (int) DateUtils.dpToPx(300);
    /**
     * A value converted from <b>100</b>, as an integer.
     */
    public static final int MAX_HEIGHT = (int) DateUtils.dpToPx(100);

    private final Paint paint;
    private final float cornerRadius;
    /**
     * Always starts at (0, 0) and has the drawable's size; see onBoundsChange.
     */
    private final RectF bounds = new RectF();

    /**
     * Initializes an instance of {@link android.graphics.drawable.Drawable} with a given {@link Bitmap}
     * data and a chosen corner radius. Use either {@link RoundedImageDrawable#SHAPE_RECT} or
     * {@link RoundedImageDrawable#SHAPE_CIRCLE} if you wish to have values describing the most
     * appropriate corner adjustments.
     *
     * @param bitmap data to fill the formatted drawable with.
     * @param cornerRadius being used to format the corners.
     */
    public RoundedImageDrawable(Bitmap bitmap, float cornerRadius) {
        // 0 and -1 are exact sentinels (SHAPE_RECT, SHAPE_CIRCLE). Any other value is used as both
        // corner radii.
        this.cornerRadius = cornerRadius;

        // The shader maps bitmap pixels one to one from the canvas origin and does not scale them
        // to the bounds. A larger bitmap is cropped, and a smaller one has its edge pixels
        // stretched by CLAMP.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint = new Paint();
        // Smooths the curved edges of the rounded and circular shapes.
        paint.setAntiAlias(true);
        paint.setShader(shader);
    }

    /**
     * Reports the opacity as {@link PixelFormat#TRANSLUCENT}.
     *
     * @return {@link PixelFormat#TRANSLUCENT} value.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Called each time the drawable needs to be drawn.
     *
     * @param canvas to be drawn on.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        if (cornerRadius == SHAPE_RECT)
            canvas.drawRect(bounds, paint);
        else if (cornerRadius == SHAPE_CIRCLE)
            canvas.drawRoundRect(bounds, bounds.width() / 2, bounds.height() / 2, paint);
        else
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    /**
     * Called when the bounds of the drawable are changed.
     *
     * @param bounds new bounds to be applied to the drawable.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Only the size is kept and left/top are dropped. This lines the shape up with the shader,
        // which also starts at the canvas origin.
        this.bounds.set(0, 0, bounds.width(), bounds.height());
    }

    /**
     * Sets an alpha level for the drawable.
     *
     * @param alpha expressing the transparency level.
     */
    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    /**
     * Sets a {@link ColorFilter} if necessary.
     *
     * @param colorFilter instance of {@link ColorFilter}.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

}
