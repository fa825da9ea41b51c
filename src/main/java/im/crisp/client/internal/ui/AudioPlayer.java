/*
 * Plays audio from a Uri through one shared MediaPlayer at a time. play releases any earlier
 * playback, prepares the new source asynchronously, then starts it and reports the position every
 * 200 ms until it stops. Completion, a player error, stop(uri) and the static stop all end in
 * release. release frees the player and tells the last listener that playback stopped and was
 * reset.
 */
package im.crisp.client.internal.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;

/** Plays the audio of one message at a time and reports its progress to that message's row. */
public final class AudioPlayer {

    private static final long PROGRESS_MS = 200;
    private static AudioPlayer instance;

    private final Context context;
    /**
     * Bound to the main looper, so progress updates reach the listener on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private Uri current;
    private PlayerListener listener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself only while playing with a listener set; release also
            // removes it.
            if (mediaPlayer != null && mediaPlayer.isPlaying() && listener != null) {
                listener.onProgress(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_MS);
            }
        }
    };

    private AudioPlayer(Context context) {
        // Keeps the application context, so the shared instance does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioPlayer obtain(@NonNull Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    /** Stops whatever plays, as the chat closes. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.release();
        }
    }

    public void play(@NonNull Uri uri, @NonNull PlayerListener listener) {
        // Releasing first resets the row of the previous message before this one starts loading.
        release();
        current = uri;
        this.listener = listener;
        listener.onLoading();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        player.setOnPreparedListener(mp -> {
            listener.onReady();
            mp.start();
            listener.onIsPlayingChanged(true);
            handler.post(progressTask);
        });
        player.setOnCompletionListener(mp -> release());
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        player.setOnErrorListener((mp, what, extra) -> {
            listener.onError();
            release();
            return true;
        });
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            listener.onError();
            release();
        }
    }

    public void stop(@NonNull Uri uri) {
        // After release current is null, so a stop for a row that is no longer playing does
        // nothing.
        if (uri.equals(current)) {
            release();
        }
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Fields are cleared before notifying, so the previous listener already sees the player
        // idle.
        PlayerListener previous = listener;
        listener = null;
        current = null;
        if (previous != null) {
            previous.onIsPlayingChanged(false);
            previous.onReset();
        }
    }

    public interface PlayerListener {

        void onError();

        void onIsPlayingChanged(boolean isPlaying);

        void onLoading();

        void onProgress(long progress);

        void onReady();

        void onReset();
    }
}
