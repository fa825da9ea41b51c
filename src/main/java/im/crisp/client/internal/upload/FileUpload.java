/*
 * Sends the contents of a content URI to a URL with an HTTP PUT inside an AsyncTask and reports
 * the outcome to a listener. doInBackground runs off the main thread and opens the input through
 * the Context's ContentResolver. It copies the input into the connection in chunks of up to 1 MiB
 * and returns either the server's response code or one of the local STATUS_ codes. onPostExecute
 * maps 200 to onSuccess and every other value to onFailure, and a cancelled task reports
 * STATUS_CANCELLED through onCancelled instead. The Context and listener are held weakly, so
 * either may be collected before the task runs or finishes.
 */
package im.crisp.client.internal.upload;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import im.crisp.client.internal.ui.DateUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * FileUpload uploads a file given as an URI to a URL using an asynchronous task dissociated to a Context and a
 * listener which will be notified of the upload result.
 */
public class FileUpload extends AsyncTask<Void, Void, Integer> {

    /**
     * Only this value counts as success in onPostExecute; any other code from the server is passed
     * to onFailure unchanged.
     */
    public static final int STATUS_OK = 200;
    /**
     * This and the constants below are also produced locally by doInBackground and travel in the
     * same int as server codes, so a listener sees a local 404 and a server 404 identically.
     */
    public static final int STATUS_NOT_FOUND = 404;
    public static final int STATUS_NO_CONTEXT = 452;
    public static final int STATUS_CANCELLED = 499;
    public static final int STATUS_IO_ERROR = 512;

    private static final int KILOBYTE = 1024;
    /**
     * 1 × 1024 × 1024 = 1,048,576 bytes.
     */
    private static final int MAX_BUFFER_SIZE = 1 * KILOBYTE * KILOBYTE;

    /**
     * The Context is not strongly referenced.
     */
    private final WeakReference<Context> contextRef;
    private final Uri uri;
    private final URL url;
    private final String mimeType;
    /**
     * Sent verbatim as the Content-Length header; the copy loop does not compare it with the
     * number of bytes actually read.
     */
    private final int contentLength;
    /**
     * The listener is not strongly referenced.
     */
    private final WeakReference<UploadListener> listenerRef;

    public FileUpload(@NonNull Context context, @NonNull Uri uri, @NonNull URL url, @NonNull String mimeType, int contentLength,
                      @NonNull UploadListener listener) {
        contextRef = new WeakReference<>(context);
        this.uri = uri;
        this.url = url;
        this.mimeType = mimeType;
        this.contentLength = contentLength;
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public Integer doInBackground(Void... voids) {
        // Open a stream to retrieve data
        Context context = contextRef.get();
        // The Context was collected before the task ran; no stream or connection has been opened
        // yet.
        if (context == null) {
            return STATUS_NO_CONTEXT;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        HttpURLConnection connection = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null, and that case is reported the same way as a missing
            // file.
            if (inputStream == null) {
                return STATUS_NOT_FOUND;
            }

            connection = (HttpURLConnection) url.openConnection();
            // All of these settings must come before getOutputStream below, because obtaining the
            // stream starts the request.
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("PUT");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Content-Disposition", "attachment");
            connection.setRequestProperty("Content-Length", Integer.toString(contentLength));
            connection.setRequestProperty("Content-Type", mimeType);
            connection.setRequestProperty("User-Agent", DateUtils.getUserAgent());

            outputStream = connection.getOutputStream();

            // Each chunk is read into a buffer of at most 1 MiB; the loop ends when read
            // returns -1 at end of stream, or on cancellation.
            int bytesAvail = MAX_BUFFER_SIZE;
            byte[] buffer = new byte[bytesAvail];

            int bytesRead = inputStream.read(buffer, 0, bytesAvail);
            // Cancellation is checked before each write, so a cancel is noticed within one chunk
            // of up to 1 MiB.
            while (bytesRead > 0 && !isCancelled()) {
                outputStream.write(buffer, 0, bytesRead);
                bytesRead = inputStream.read(buffer, 0, bytesAvail);
            }
            outputStream.flush();

            // Checked after the loop so that a cancelled upload never waits for the server's
            // response code.
            if (isCancelled()) {
                return STATUS_CANCELLED;
            }
            // getResponseCode reads the server's status; for example, a 403 here reaches the
            // listener as onFailure(403).
            return connection.getResponseCode();

        } catch (FileNotFoundException e) {
            // Thrown by openInputStream when the URI cannot be opened.
            return STATUS_NOT_FOUND;
        } catch (IOException | IllegalStateException e) {
            // IllegalStateException can come from changing connection settings after the
            // connection is established; this case and I/O failures both become STATUS_IO_ERROR.
            return STATUS_IO_ERROR;
        } finally {
            // Each resource is closed in its own try, so a failure closing the input still lets
            // the output close and the connection disconnect; this runs after any return value
            // above has been computed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void onPostExecute(Integer status) {
        // A null listener means it was garbage collected, and the result is then dropped.
        UploadListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            if (status == STATUS_OK) {
                listener.onSuccess();
            } else {
                listener.onFailure(status);
            }
        }
    }

    @Override
    public void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after cancel, so STATUS_CANCELLED reaches
        // the listener here while doInBackground's own result is not delivered.
        UploadListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onFailure(STATUS_CANCELLED);
        }
    }

    /**
     * The upload listener
     */
    public interface UploadListener {
        void onSuccess();

        /**
         * Receives either an HTTP status from the server or one of the STATUS_ constants.
         */
        void onFailure(int status);
    }
}
