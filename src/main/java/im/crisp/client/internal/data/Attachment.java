package im.crisp.client.internal.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * <b>Private</b> Class {@code Attachment} representing attachments sent through the chat message.
 */

public final class Attachment implements MessageContent {

    /**
     * Holds lowercase MIME types only. isImage lowercases the stored type before the lookup, so
     * "IMAGE/PNG" matches "image/png". The list is fixed-size.
     */
    private static final List<String> IMAGE_TYPES = Arrays.asList(
            ImageType.BMP.mimeType,
            ImageType.XBMP.mimeType,
            ImageType.GIF.mimeType,
            ImageType.XICON.mimeType,
            ImageType.JPG.mimeType,
            ImageType.JPEG.mimeType,
            ImageType.PNG.mimeType,
            ImageType.TIFF.mimeType
    );

    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private URL url;

    //---------------
    //  CONSTRUCTOR
    //---------------

    /**
     * Public {@code Attachment} constructor.
     *
     * @param name The file name.
     * @param type The file type.
     * @param url  The file source.
     */

    public Attachment(@NonNull String name, @NonNull String type, @NonNull URL url) {
        // The parameters are annotated non-null but not checked here. open() still guards against
        // a null url.
        this.name = name;
        this.type = type;
        this.url = url;
    }

    //------------
    //  METHODS
    //------------

    /**
     * Open the attachment.
     *
     * @param ctx Context.
     */

    public final void open(@NonNull Context ctx) {
        // Nothing happens when there is no URL.
        if (this.url == null) return;
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url.toString()));
        // The activity is started only if some app can handle the VIEW intent, since startActivity
        // with no match throws ActivityNotFoundException. With no match the method returns
        // silently.
        if (intent.resolveActivity(ctx.getPackageManager()) != null) {
            ctx.startActivity(intent);
        }
    }

    /**
     * Private read-object method for the {@link java.io.Serializable} Interface.
     * Make sure fields are in the correct order.
     *
     * @param ois {@code ObjectInputStream}.
     * @throws IOException Becomes visible to app, library should always handle 100% of the case.
     */

    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        // Same order as writeObject: name, type, url.
        this.name = (String) ois.readObject();
        this.type = (String) ois.readObject();
        this.url = (URL) ois.readObject();
    }

    /**
     * Private write-object method for the {@link java.io.Serializable} Interface.
     * Make sure fields are in the correct order.
     *
     * @param oos {@code ObjectOutputStream}.
     * @throws IOException Becomes visible to app, library should always handle 100% of the case.
     */

    private void writeObject(ObjectOutputStream oos)
            throws IOException {
        oos.writeObject(this.name);
        oos.writeObject(this.type);
        oos.writeObject(this.url);
    }

    //-----------
    //  GETTERS
    //-----------

    /**
     * Obtain the {@code Attachment} name.
     *
     * @return {@code Attachment} name.
     */

    public String getName() {
        return this.name;
    }

    /**
     * Obtain the {@code Attachment} URL.
     *
     * @return {@code Attachment} URL if exists, {@code null} otherwise.
     */

    public URL getUrl() {
        return this.url;
    }

    /**
     * Whether the {@code Attachment} is an image or not.
     *
     * @return A boolean.
     */

    public final boolean isImage() {
        // type must be non-null here. Only this side is lowercased, which the all-lowercase list
        // relies on.
        return IMAGE_TYPES.contains(this.type.toLowerCase());
    }

    //-------------------------
    //  PUBLIC STATIC ENUMS
    //-------------------------

    public enum ImageType {
        /**
         * Each constant maps to its MIME string. A new image type needs both a constant here and
         * an entry in IMAGE_TYPES.
         */
        BMP("image/bmp"),
        XBMP("image/x-bitmap"),
        GIF("image/gif"),
        XICON("image/x-icon"),
        JPG("image/jpg"),
        JPEG("image/jpeg"),
        PNG("image/png"),
        TIFF("image/tiff");

        private final String mimeType;

        ImageType(String type) {
            this.mimeType = type;
        }
    }

}
