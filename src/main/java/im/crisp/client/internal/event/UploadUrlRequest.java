/*
 * Describes a file the visitor wants to upload and builds the "bucket:url:upload:generate" packet,
 * which asks for an upload URL. fromUri reads the file's display name, MIME type and size from the
 * content resolver, and the getters expose them; setUrl stores the URL once it is known. Only
 * from, id and file reach the JSON, because uri, url and size are transient. The custom
 * writeObject and readObject keep all six values for Java serialization in one fixed order.
 */
package im.crisp.client.internal.event;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.annotation.NonNull;

import im.crisp.client.internal.base.BasePacket;
import im.crisp.client.internal.json.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Date;

public final class UploadUrlRequest extends BasePacket {

    public static final String EVENT = "bucket:url:upload:generate";

    @NonNull
    private transient Uri uri;
    private transient URL url;
    private transient int size;

    @com.google.gson.annotations.SerializedName("from")
    @NonNull
    private String from = "visitor";
    @com.google.gson.annotations.SerializedName("id")
    @NonNull
    private String id;
    @com.google.gson.annotations.SerializedName("file")
    @NonNull
    private FileInfo file;

    /**
     * Returns a request only when the query yields exactly one row. It returns null when the
     * cursor is null, when the row count is not one, or when a column is missing; in that last
     * case getColumnIndexOrThrow throws IllegalArgumentException, which is caught and printed.
     */
    public static UploadUrlRequest fromUri(@NonNull Context context, @NonNull Uri uri) {
        Log.d("UPLOAD", uri.toString());
        final String[] projection = {
                OpenableColumns.DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE
        };
        Cursor querySize = context.getContentResolver().query(uri, projection, null, null, null);
        if (querySize != null) {
            try {
                // The count check rejects URIs that match zero rows or several rows.
                if (querySize.getCount() == 1 && querySize.moveToFirst()) {
                    String name = querySize.getString(querySize.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    String mimeType = querySize.getString(querySize.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                    int size = querySize.getInt(querySize.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                    // Size is divided by 1000 twice for the log only, so 2500000 is logged as
                    // 2.5MB.
                    Log.d("UPLOAD", "(name: " + name + ", mimeType: " + mimeType + ", size: " + (size / 1000f / 1000f) + "MB)");
                    return new UploadUrlRequest(uri, name, mimeType, size);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed on every path, including the early return and the caught
                // exception.
                querySize.close();
            }
        }
        return null;
    }

    /**
     * The URL is transient, so it never appears in the JSON and survives only through writeObject
     * and readObject.
     */
    public final void setUrl(@NonNull URL url) {
        this.url = url;
    }

    private UploadUrlRequest(@NonNull Uri uri, @NonNull String name, @NonNull String mimeType, int size) {
        this.eventName = EVENT;
        this.file = new FileInfo(name, mimeType);
        // The id is the current time in milliseconds written as a decimal string, so two requests
        // created in the same millisecond get the same id.
        this.id = Long.toString(new Date().getTime());
        this.uri = uri;
        this.size = size;
    }

    /**
     * Reads in exactly the order writeObject writes: file JSON, from, id, size, uri text, then the
     * URL object. Changing one side without the other breaks restoring.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        final String data = ois.readUTF();
        // FileInfo is stored as Gson JSON text rather than as a Java-serializable object.
        final FileInfo deserializedFile = (FileInfo) GsonProvider.getGson().fromJson(data, FileInfo.class);
        final String from = ois.readUTF();
        final String id = ois.readUTF();
        final int size = ois.readInt();
        final String uri = ois.readUTF();
        final URL deserializedUrl = (URL) ois.readObject();
        this.file = deserializedFile;
        this.from = from;
        this.id = id;
        this.size = size;
        this.uri = Uri.parse(uri);
        this.url = deserializedUrl;
    }

    /**
     * writeUTF throws NullPointerException on a null string, so from, id and uri must be set
     * before serializing. url may still be null, because writeObject accepts null.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        final String data = GsonProvider.getGson().toJson(this.file);

        oos.writeUTF(data);
        oos.writeUTF(this.from);
        oos.writeUTF(this.id);
        oos.writeInt(this.size);
        oos.writeUTF(this.uri.toString());
        oos.writeObject(this.url);
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    @NonNull
    public final String getMimeType() {
        // The MIME type is kept in FileInfo.type, which is the "type" key of the file JSON.
        return this.file.type;
    }

    public final String getFileName() {
        return this.file.name;
    }

    public final int getSize() {
        return this.size;
    }

    @NonNull
    public final Uri getUri() {
        return this.uri;
    }

    public final URL getUrl() {
        return this.url;
    }

    /**
     * Serialized as the "file" JSON object with "name" and "type" keys. It is also the form that
     * writeObject stores.
     */
    public static final class FileInfo {

        @com.google.gson.annotations.SerializedName("name")
        @NonNull
        private final String name;
        @com.google.gson.annotations.SerializedName("type")
        @NonNull
        private final String type;

        private FileInfo(@NonNull String name, @NonNull String type) {
            this.name = name;
            this.type = type;
        }

    }

}
