/*
 * Keeps avatar, GIF and link-preview images in one process-wide DiskLruCache under the app cache
 * directory, keyed by a prefix plus an operator id or a URL hash code, and draws them into image
 * views. Avatars are decoded from the cache or fetched through AvatarLoader, shown on the main
 * thread and then saved as PNG. GIFs and previews are streamed by AsyncTasks straight into a cache
 * entry, then read back and size-checked on the main thread. obtain must run before getInstance or
 * either task, since those read the shared INSTANCE.
 */
package im.crisp.client.internal.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView.ScaleType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.jakewharton.disklrucache.DiskLruCache;

import im.crisp.client.Crisp;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.avatar.AvatarLoader;
import im.crisp.client.internal.channel.Operator;
import im.crisp.client.internal.data.Resource;
import im.crisp.client.internal.matrix.MatrixImageView;
import im.crisp.client.internal.ui.Image;
import im.crisp.client.internal.ui.PreviewImageView;
import im.crisp.client.internal.ui.RoundedDrawable;
import im.crisp.client.internal.ui.RoundedImageDrawable;
import im.crisp.client.internal.ui.ThemeResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.HttpsURLConnection;

/**
 * Disk cache for avatar, GIF and link preview images.
 */
@SuppressWarnings("WeakerAccess")
public final class ImageCache {

  /**
   * Log identifier.
   */
  private static final String TAG = "CrispImageCache";

  /**
   * Cache directory name.
   */
  private static final String CACHE_DIR_NAME = "/im.crisp.client/cache/img";

  /**
   * Cache size.
   */
  private static final int CACHE_SIZE = 20 * 1024 * 1024;

  /**
   * Each entry holds a single value, and every read and write here uses index 0.
   */
  private static final int CACHE_VALUE_COUNT = 1;

  /**
   * Cache key for the website avatar.
   */
  private static final String AVATAR_WEBSITE_KEY = "avatar_website";

  /**
   * Prefix for cache keys for operator avatar.
   */
  private static final String AVATAR_OPERATOR_PREFIX = "avatar_operator_";

  /**
   * Prefix for cache key for GIF.
   */
  private static final String GIF_PREFIX = "gif_";

  /**
   * Prefix for cache key for link previews.
   */
  private static final String PREVIEW_PREFIX = "preview_";

  /**
   * Set once by obtain and read by the download tasks through getInstance; stays null until obtain
   * has run.
   */
  @Nullable
  private static ImageCache INSTANCE = null;

  /**
   * Keep references to pending GIF download tasks.
   */
  private ConcurrentLinkedQueue<DownloadGifTask> pendingTasks = new ConcurrentLinkedQueue<>();

  /**
   * Left null when opening fails in the constructor; every access checks for null, so the class
   * then acts as an empty cache that accepts no writes.
   */
  @Nullable
  private DiskLruCache diskCache;

  /**
   * Opens the cache with app version 1, one value per entry and a 20 MiB limit (20 * 1024 * 1024 =
   * 20,971,520 bytes). DiskLruCache discards existing entries when the version argument changes.
   * An IOException from getCanonicalPath or open is only printed, which leaves diskCache null.
   */
  @SuppressWarnings("ConstantConditions")
  private ImageCache(@NonNull Context context) {
    final File cacheDir = context.getCacheDir();
    String path = null;
    try {
      path = cacheDir.getCanonicalPath() + CACHE_DIR_NAME;
      diskCache = DiskLruCache.open(new File(path), 1, 1, CACHE_SIZE);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates the instance from ctx on the first call only; later calls ignore ctx and return that
   * same instance.
   */
  @NonNull
  public static ImageCache obtain(@NonNull Context ctx) {
    if (INSTANCE == null) {
      INSTANCE = new ImageCache(ctx);
    }
    return INSTANCE;
  }

  /**
   * Returns null until obtain has been called at least once.
   */
  @NonNull
  public static ImageCache getInstance() {
    return INSTANCE;
  }

  /**
   * A GIF passes only when both sides exceed one pixel, so a 1x1 or 0-sized image is rejected.
   */
  private boolean isValidGif(@NonNull Image g) {
    return g.getWidth() > 1 && g.getHeight() > 1;
  }

  private boolean isValidBitmap(@NonNull Bitmap b) {
    return b.getHeight() > 1 && b.getWidth() > 1;
  }

  /**
   * The key is the operator prefix followed by userId, so each operator has its own avatar entry.
   */
  @Nullable
  private Bitmap loadOperatorAvatar(@NonNull Operator user) {
    return decodeFromCache(AVATAR_OPERATOR_PREFIX + user.userId);
  }

  @Nullable
  private Bitmap getWebsiteAvatar() {
    return decodeFromCache(AVATAR_WEBSITE_KEY);
  }

  /**
   * An IOException is printed and swallowed, so callers cannot tell whether the entry was removed.
   */
  private void removeEntry(@NonNull String key) {
    try {
      if (diskCache != null) {
        diskCache.remove(key);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens a snapshot only to test whether the key exists; a read error counts as absent.
   */
  private boolean hasEntry(@NonNull String key) {
    try {
      return diskCache != null && diskCache.get(key) != null;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Returns null when there is no cache, no entry, bytes BitmapFactory cannot decode, or an
   * IOException. The snapshot is closed in finally once decoding is done, whether or not it
   * succeeded.
   */
  @Nullable
  private Bitmap decodeFromCache(@NonNull String key) {
    try {
      DiskLruCache.Snapshot entry = diskCache != null ? diskCache.get(key) : null;
      if (entry == null) {
        return null;
      }
      try {
        return BitmapFactory.decodeStream(entry.getInputStream(0));
      } finally {
        entry.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  public boolean hasWebsiteAvatar() {
    return hasEntry(AVATAR_WEBSITE_KEY);
  }

  @SuppressWarnings("ConstantConditions")
  private boolean storeWebsiteAvatar(@NonNull Bitmap bm) {
    return saveBitmap(bm, AVATAR_WEBSITE_KEY);
  }

  /**
   * Looks up the "gif_" key built from url.hashCode(), so two URLs with equal hash codes share one
   * entry. The snapshot is closed right after reading, before the status is checked.
   */
  @Nullable
  private Image decodeGif(@NonNull URL url) {
    try {
      final DiskLruCache.Snapshot entry = diskCache != null
          ? diskCache.get(GIF_PREFIX + url.hashCode())
          : null;
      if (entry == null) {
        return null;
      }

      final Image gif = new Image();
      final InputStream gifInputStream = entry.getInputStream(0);

      Log.d(TAG, "GIF: Trying to decode GIF from " + url);

      // Status 0 means the GIF was decoded successfully.
      int gifStatus;
      try {
        // The stream's available() count is passed to Image.read as the second argument.
        gifStatus = gif.read(gifInputStream, gifInputStream.available());
      } finally {
        entry.close();
      }
      // Only status 0 returns the image; 1 and 2 log distinct messages, and any other value yields
      // null silently.
      switch (gifStatus) {
        case 1:
          Log.e(TAG, "GIF: Error decoding " + url);
          return null;
        case 2:
          Log.e(TAG, "GIF: Unable to open " + url);
          return null;
        case 0:
          return gif;
        default:
          return null;
      }
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  @Nullable
  private Bitmap decodePreview(@NonNull URL url) {
    return decodeFromCache(PREVIEW_PREFIX + url.hashCode());
  }

  @SuppressWarnings("ConstantConditions")
  private boolean saveOperatorAvatar(@NonNull Bitmap bm, @NonNull Operator user) {
    return saveBitmap(bm, AVATAR_OPERATOR_PREFIX + user.userId);
  }

  /**
   * Returns false without writing when there is no cache or diskCache.edit(key) yields null.
   */
  @SuppressWarnings("ConstantConditions")
  private boolean saveBitmap(@NonNull Bitmap bm, @NonNull String key) {
    try {
      final DiskLruCache.Editor edit = diskCache != null ? diskCache.edit(key) : null;
      if (edit == null) {
        return false;
      }

      // The bitmap is written as lossless PNG, so the quality argument of 100 has no effect. The
      // stream is closed before commit so every byte is on disk when the entry is published.
      final OutputStream stream = edit.newOutputStream(0);
      bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
      stream.close();
      edit.commit();
      return true;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Cancel pending GIF downloads.
   */
  public synchronized void cancelAll() {
    // cancel(true) may interrupt a running download. Only tasks whose cancel succeeds are removed
    // here; a task that already finished returns false and stays in the queue until its
    // onPostExecute removes it.
    final Iterator<DownloadGifTask> ti = pendingTasks.iterator();
    while (ti.hasNext()) {
      final DownloadGifTask t = ti.next();
      if (t.cancel(true)) {
        ti.remove();
      }
    }
  }

  /**
   * Load an image for use as an avatar.
   *
   * @param ctx      Context
   * @param imv      The ImageView
   * @param px       Dimension of the drawable, in pixels
   * @param operator Information about the operator; the website avatar is used when it is anonymous
   */
  public void loadAvatar(@NonNull Context ctx, @NonNull AppCompatImageView imv, int px, @NonNull Operator operator) {
    // Anonymous operators use the website key. On a cache hit the bitmap is shown, with the
    // placeholder as a fallback for a 1-pixel bitmap. On a miss the placeholder is posted first,
    // then a fetch starts. A failed operator fetch falls back to the website avatar.
    boolean isWebsite = operator.isAnonymous();
    Bitmap b = isWebsite ? getWebsiteAvatar() : loadOperatorAvatar(operator);
    if (b != null) {
      // displayBitmap returns false only when a side of the bitmap is 1 pixel or less.
      if (!displayBitmap(imv, px, -1.0F, ScaleType.FIT_XY, b)) {
        postPlaceholder(ctx, imv, px);
      }
      return;
    }
    postPlaceholder(ctx, imv, px);
    if (isWebsite) {
      loadWebsiteAvatar(imv, px);
    } else {
      // The view update is posted to the main thread by displayBitmap whatever thread this
      // callback runs on. The bitmap is saved only after it passes the size check, so an
      // undersized avatar is never cached.
      AvatarLoader.loadOperatorAvatar(new AvatarLoader.AvatarCallback() {
        @Override
        public void onLoaded(@NonNull Bitmap b) {
          if (!isValidBitmap(b)) {
            return;
          }
          displayBitmap(imv, px, -1.0F, ScaleType.FIT_XY, b);
          saveOperatorAvatar(b, operator);
        }

        @Override
        public void onError(@NonNull Throwable t) {
          Log.e(TAG, t.toString());
          // Falls back to the website avatar, which checks its own cache entry before fetching.
          loadWebsiteAvatar(imv, px);
        }
      }, operator.userId);
    }
  }

  /**
   * Touches the view directly, so it must run on the main thread; postPlaceholder wraps it for
   * other callers.
   */
  public static void showPlaceholder(AppCompatImageView imv, int px, Context ctx) {
    applyPlaceholder(imv, px, ctx);
  }

  /**
   * Posts no placeholder of its own; on a fetch error nothing changes, so the view keeps whatever
   * it already shows.
   */
  private void loadWebsiteAvatar(@NonNull AppCompatImageView imv, int px) {
    Bitmap b = getWebsiteAvatar();
    if (b != null) {
      displayBitmap(imv, px, -1.0F, ScaleType.FIT_XY, b);
    } else {
      AvatarLoader.loadWebsiteAvatar(new AvatarLoader.AvatarCallback() {
        @Override
        public void onLoaded(@NonNull Bitmap b) {
          if (!isValidBitmap(b)) {
            return;
          }
          displayBitmap(imv, px, -1.0F, ScaleType.FIT_XY, b);
          storeWebsiteAvatar(b);
        }

        @Override
        public void onError(@NonNull Throwable t) {
          Log.e(TAG, t.toString());
        }
      });
    }
  }

  /**
   * Defers the placeholder to the main thread so loadAvatar can be called from any thread.
   */
  private void postPlaceholder(@NonNull Context ctx, @NonNull AppCompatImageView imv, int px) {
    Crisp.runOnMainThread(() -> showPlaceholder(imv, px, ctx));
  }

  /**
   * Draws a square of px by px pixels.
   */
  private boolean displayBitmap(@NonNull AppCompatImageView imv, int px, float padding, ScaleType scaleType, @NonNull Bitmap b) {
    return displayBitmapSized(imv, px, px, padding, scaleType, b);
  }

  /**
   * The size check runs on the calling thread, while scaling and the view update are posted. A
   * true result means the work was queued, not that it was drawn.
   */
  private boolean displayBitmapSized(@NonNull AppCompatImageView imv, int width, int height, float padding, ScaleType scaleType, @NonNull Bitmap b) {
    if (!isValidBitmap(b)) {
      return false;
    }
    Crisp.runOnMainThread(() -> applyScaled(imv, scaleType, b, width, height, padding));
    return true;
  }

  /**
   * Decodes the placeholder resource on every call and scales it to px by px without filtering. A
   * rounded background in the theme's 600 shade is drawn behind it.
   */
  private static void applyPlaceholder(AppCompatImageView imv, int px, Context ctx) {
    final RoundedDrawable background = new RoundedDrawable(
        ThemeResolver.ThemeColor.getThemeColor().getShade600(),
        px);
    imv.setBackground(background);
    final Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.crisp_avatar_placeholder);
    final Bitmap bm = Bitmap.createScaledBitmap(b, px, px, false);
    final RoundedImageDrawable avatarDrawable = new RoundedImageDrawable(bm, -1.0F);
    imv.setImageDrawable(avatarDrawable);
  }

  /**
   * Runs on the main thread through runOnMainThread.
   */
  private static void applyScaled(AppCompatImageView image, ScaleType scaleType, Bitmap bm, int width, int height, float padding) {
    // Clear any placeholder background.
    image.setBackgroundResource(android.R.color.transparent);
    // CENTER_CROP casts to PreviewImageView and MATRIX to MatrixImageView, so each needs that view
    // type. Every other scale type, including the FIT_XY that avatars use, stretches the bitmap to
    // exactly width by height.
    switch (scaleType) {
      case CENTER_CROP:
        final int bmWidth = bm.getWidth();
        final int bmHeight = bm.getHeight();
        final float scaleX = width / (float) bmWidth;
        final float scaleY = height / (float) bmHeight;
        // The larger ratio fills both target sides. For a 300x200 target and a 600x600 bitmap,
        // scaleX is 0.5, scaleY is about 0.333 and scale is 0.5. The region is 600x400 at (0,
        // 100), and scaling it by 0.5 gives 300x200.
        final float scale = Math.max(scaleX, scaleY);
        final Matrix transformation = new Matrix();
        transformation.setScale(scale, scale);
        // Crop equal amounts from each edge while keeping the overall dimensions positive.
        final int scaledWidthSurplus = Math.max(1, (int) Math.floor(width / scale));
        final int scaledHeightSurplus = Math.max(1, (int) Math.floor(height / scale));
        final int cropX = (bmWidth - scaledWidthSurplus) / 2;
        final int cropY = (bmHeight - scaledHeightSurplus) / 2;
        final Bitmap bmScaled = Bitmap.createBitmap(bm, cropX, cropY, scaledWidthSurplus, scaledHeightSurplus, transformation, false);
        final RoundedImageDrawable d2 = new RoundedImageDrawable(bmScaled, padding);
        ((PreviewImageView) image).setDrawable(d2);
        break;
      // The bitmap is handed over unscaled; width, height and padding are not used for this case.
      case MATRIX:
        ((MatrixImageView) image).setBitmap(bm);
        break;
      default:
        final Bitmap bmScaledDefault = Bitmap.createScaledBitmap(bm, width, height, false);
        final RoundedImageDrawable d3 = new RoundedImageDrawable(bmScaledDefault, padding);
        image.setImageDrawable(d3);
        break;
    }
  }

  /**
   * Load a GIF, from the cache or by downloading it.
   *
   * @param res      Resource containing the GIF
   * @param callback Callback
   */
  public synchronized void loadGif(@NonNull Resource res, @NonNull final GifCallback callback) {
    // A null URL fails at once. A cache hit calls back synchronously on the calling thread. A miss
    // queues a DownloadGifTask, whose result arrives later in onPostExecute or onCancelled.
    final URL url = res.getUrl();
    if (url == null) {
      callback.onGifFailed();
      return;
    }
    final Image cached = decodeGif(url);
    if (cached != null) {
      callback.onGifLoaded(cached);
    } else {
      final DownloadGifTask task = new DownloadGifTask(callback);
      pendingTasks.add(task);
      // AsyncTask.execute has to be called on the main thread.
      task.execute(url);
    }
  }

  /**
   * These static forwarders let the nested task classes and outside callers reach the private
   * instance methods through an explicit cache argument.
   */
  public static boolean hasGifCached(ImageCache cache, URL url) {
    return cache.hasGif(url);
  }

  private boolean hasGif(@NonNull URL url) {
    try {
      return diskCache != null && diskCache.get(GIF_PREFIX + url.hashCode()) != null;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }

  public static Image readGif(ImageCache cache, URL url) {
    return cache.decodeGif(url);
  }

  public static boolean isValidGif(ImageCache cache, Image gif) {
    return cache.isValidGif(gif);
  }

  /**
   * Called from both task callbacks, so the queue holds only downloads that have not finished or
   * been cancelled.
   */
  private synchronized void removeTask(@NonNull DownloadGifTask task) {
    pendingTasks.remove(task);
  }

  public static void removeTask(ImageCache cache, DownloadGifTask task) {
    cache.removeTask(task);
  }

  /**
   * A callback for GIF loading completion.
   */
  public interface GifCallback {

    /**
     * Called on GIF load completion.
     *
     * @param gif GIF info
     */
    void onGifLoaded(@NonNull Image gif);

    /**
     * Called if GIF load fails.
     */
    void onGifFailed();

  }

  /**
   * Load an image for use as a preview.
   *
   * @param imv Image view to load the photo into
   * @param url URL pointing to an image
   */
  public void loadPreview(@NonNull PreviewImageView imv, @NonNull URL url) {
    // On a cache hit, a MatrixImageView gets its measured size with no padding. Any other view
    // gets its measured width, a fixed MAX_HEIGHT and a center crop. On a miss, a
    // DownloadPreviewTask fetches the image and shows it once it is done.
    final Bitmap preview = decodePreview(url);
    if (preview != null) {
      int w = imv.getMeasuredWidth();
      int h;
      float p;
      ScaleType scaleType;
      if (imv instanceof MatrixImageView) {
        h = imv.getMeasuredHeight();
        p = 0.0F;
        scaleType = ScaleType.MATRIX;
      } else {
        // A width of 0 means the view has not been laid out yet. Nothing is drawn and no download
        // starts, but the cached entry stays for a later call.
        if (w <= 0) {
          return;
        }
        h = RoundedImageDrawable.MAX_HEIGHT;
        p = RoundedImageDrawable.PADDING_DEFAULT;
        scaleType = ScaleType.CENTER_CROP;
      }
      displayBitmapSized(imv, w, h, p, scaleType, preview);
    } else {
      new DownloadPreviewTask(imv).execute(url);

    }
  }

  public static boolean isValidBitmap(ImageCache cache, Bitmap bitmap) {
    return cache.isValidBitmap(bitmap);
  }

  public static boolean saveOperatorAvatar(ImageCache cache, Bitmap bitmap, Operator operator) {
    return cache.saveOperatorAvatar(bitmap, operator);
  }

  public static boolean displayBitmap(ImageCache cache, AppCompatImageView imv, int px, float padding, ScaleType scaleType, Bitmap b) {
    return cache.displayBitmap(imv, px, padding, scaleType, b);
  }

  public static boolean displayBitmapSized(ImageCache cache, AppCompatImageView imv, int width, int height, float padding, ScaleType scaleType, Bitmap b) {
    return cache.displayBitmapSized(imv, width, height, padding, scaleType, b);
  }

  public static void showWebsiteAvatar(ImageCache cache, AppCompatImageView imv, int px) {
    cache.loadWebsiteAvatar(imv, px);
  }

  public static Bitmap readPreview(ImageCache cache, URL url) {
    return cache.decodePreview(url);
  }

  public static void checkPreview(ImageCache cache, URL url) {
    cache.checkPreview(url);
  }

  /**
   * Deletes the preview entry for url; onPostExecute calls it when a downloaded preview has a side
   * of 1 pixel or less.
   */
  private void checkPreview(@NonNull URL url) {
    removeEntry(PREVIEW_PREFIX + url.hashCode());
  }

  public static boolean saveWebsiteAvatar(ImageCache cache, Bitmap b) {
    return cache.storeWebsiteAvatar(b);
  }

  /**
   * May return null when the constructor could not open the cache.
   */
  public static DiskLruCache getDiskCache(ImageCache cache) {
    return cache.diskCache;
  }

  /**
   * Returns the URL after the download is committed or when cancelled mid-stream, and null on any
   * failure. The GIF is then read back from the cache on the main thread rather than kept in
   * memory.
   */
  public static final class DownloadGifTask extends AsyncTask<URL, Integer, URL> {

    private final GifCallback callback;

    private DownloadGifTask(@NonNull GifCallback callback) {
      this.callback = callback;
    }

    @Override
    public URL doInBackground(URL... urls) {
      HttpURLConnection connection = null;
      InputStream input = null;
      OutputStream output = null;
      DiskLruCache.Editor edit = null;

      try {
        final URL url = urls[0];

        // The editor is opened before connecting. DiskLruCache.edit returns null while another
        // edit of the same key is in progress, so a second download of the same URL fails at once.
        edit = ImageCache.getDiskCache(ImageCache.getInstance()) != null
            ? ImageCache.getDiskCache(ImageCache.getInstance()).edit(GIF_PREFIX + url.hashCode())
            : null;
        if (edit == null) {
          return null;
        }
        output = edit.newOutputStream(0);

        connection = (HttpURLConnection) url.openConnection();
        connection.connect();

        // Any status other than 200 returns null, and finally aborts the editor so no partial
        // entry is left.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
          return null;
        }

        input = connection.getInputStream();
        byte[] data = new byte[4096];
        int count;

        while ((count = input.read(data)) != -1) {
          // The URL is returned without committing, so finally aborts the partial entry; AsyncTask
          // then calls onCancelled instead of onPostExecute.
          if (isCancelled()) {
            return url;
          }
          output.write(data, 0, count);
        }
        // edit is cleared before commit so finally does not abort an editor that is already
        // committed.
        final DiskLruCache.Editor done = edit;
        edit = null;
        done.commit();

        return url;
      } catch (IOException error) {
        error.printStackTrace();
      } finally {
        // Close everything.
        try {
          if (output != null) output.close();
          if (input != null) input.close();
        } catch (IOException ignored) {
        }
        if (connection != null) {
          connection.disconnect();
        }
        if (edit != null) {
          try {
            edit.abort();
          } catch (IOException ignored) {
          }
        }
      }

      return null;
    }

    /**
     * Runs on the main thread. The task is removed before the callback fires. An undersized GIF is
     * reported as failed and deleted, so a later load downloads it again instead of reusing the
     * entry.
     */
    @Override
    public void onPostExecute(URL url) {
      final ImageCache cache = ImageCache.getInstance();
      ImageCache.removeTask(cache, this);
      if (url == null) {
        callback.onGifFailed();
        return;
      }
      final Image gif = ImageCache.readGif(cache, url);
      if (gif == null) {
        callback.onGifFailed();
        return;
      }
      if (!ImageCache.isValidGif(cache, gif)) {
        callback.onGifFailed();
        cache.removeEntry(GIF_PREFIX + url.hashCode());
        return;
      }
      callback.onGifLoaded(gif);
    }

    /**
     * Reports failure for any cancelled task, even one whose download was already committed before
     * cancellation.
     */
    @Override
    public void onCancelled(URL url) {
      final ImageCache cache = ImageCache.getInstance();
      ImageCache.removeTask(cache, this);
      callback.onGifFailed();
      if (url != null) {
        hasGifCached(cache, url);
      }
    }
  }

  /**
   * Holds the view weakly so a pending download does not keep it alive. The task is not added to
   * pendingTasks, so cancelAll never stops it, and it does not check isCancelled while streaming.
   */
  public static final class DownloadPreviewTask extends AsyncTask<URL, Integer, URL> {

    private final WeakReference<PreviewImageView> viewRef;

    private DownloadPreviewTask(@NonNull PreviewImageView view) {
      super();
      viewRef = new WeakReference<>(view);
    }

    @Override
    public URL doInBackground(URL... urls) {
      HttpURLConnection connection = null;
      InputStream input = null;
      OutputStream output = null;
      DiskLruCache.Editor edit = null;

      try {
        final URL url = urls[0];

        // Same editor rule as the GIF task: a concurrent edit of the same preview key makes edit
        // return null.
        edit = getDiskCache(getInstance()) != null
            ? getDiskCache(getInstance()).edit(PREVIEW_PREFIX + url.hashCode())
            : null;
        if (edit == null) {
          return null;
        }
        output = edit.newOutputStream(0);

        connection = (HttpURLConnection) url.openConnection();
        connection.connect();

        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
          return null;
        }

        input = connection.getInputStream();
        byte[] data = new byte[4096];
        int count;

        while ((count = input.read(data)) != -1) {
          output.write(data, 0, count);
        }
        final DiskLruCache.Editor done = edit;
        edit = null;
        done.commit();

        return url;
      } catch (IOException error) {
        error.printStackTrace();
      } finally {
        // Close everything.
        try {
          if (output != null) output.close();
          if (input != null) input.close();
        } catch (IOException ignored) {
        }
        if (connection != null) {
          connection.disconnect();
        }
        if (edit != null) {
          try {
            edit.abort();
          } catch (IOException ignored) {
          }
        }
      }

      return null;
    }

    /**
     * Every failure here is silent, with no placeholder and no callback. An undersized preview is
     * deleted, and a view that was garbage-collected is skipped. Sizing follows the same rules as
     * loadPreview.
     */
    @Override
    public void onPostExecute(URL url) {
      if (url == null) {
        return;
      }
      final ImageCache cache = getInstance();
      final Bitmap preview = readPreview(cache, url);
      if (preview == null) {
        return;
      }
      if (!ImageCache.isValidBitmap(cache, preview)) {
        checkPreview(cache, url);
        return;
      }
      final PreviewImageView view = viewRef.get();
      if (view == null) {
        return;
      }
      int w = view.getMeasuredWidth();
      int h;
      float p;
      ScaleType scaleType;
      if (view instanceof MatrixImageView) {
        h = view.getMeasuredHeight();
        p = 0.0F;
        scaleType = ScaleType.MATRIX;
      } else {
        // The view is still unmeasured, so nothing is drawn, but the downloaded entry stays cached
        // for the next loadPreview.
        if (w <= 0) {
          return;
        }
        h = RoundedImageDrawable.MAX_HEIGHT;
        p = RoundedImageDrawable.PADDING_DEFAULT;
        scaleType = ScaleType.CENTER_CROP;
      }
      displayBitmapSized(cache, view, w, h, p, scaleType, preview);
    }

  }

}
