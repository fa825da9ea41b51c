package im.crisp.client.internal.packet;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.ErrorPacket;

import java.net.URL;

/**
 * <b>Private</b> Class {@code UploadBucketPacket} representing packet related to the
 * storage bucket. Is in the form of: {@link #EVENT_NAME}.
 */

public class UploadBucketPacket extends ErrorPacket {

    public static final String EVENT_NAME = "bucket:url:upload:generated";

    @SerializedName("from")
    private String from;
    @SerializedName("type")
    private String type;
    @SerializedName("id")
    private String id;
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("policy")
    private Policy policy;
    /**
     * The "url" key holds both the resource and the signed URL, reached through BucketUrls.
     */
    @SerializedName("url")
    private BucketUrls bucket;

    //--------------
    //  CONSTRUCTOR
    //--------------

    // This is a pure constructor, not available publicly
    private UploadBucketPacket() {
        // eventName is transient, so this constructor is the only place it gets its value.
        this.eventName = EVENT_NAME;
    }

    //------------
    //  GETTERS
    //------------

    /**
     * Obtain the ID of the {@code UploadBucketPacket} object.
     *
     * @return The {@link String} representing the ID, or {@code null} if failed.
     */

    public final String getId() {
        return this.id;
    }

    /**
     * Obtain the Resource URL of the {@code UploadBucketPacket} object.
     *
     * @return The Resource URL, or {@code null} if failed.
     */

    public final URL getResourceUrl() {
        // Null when the bucket object is absent, and also when it has no resource URL.
        return this.bucket != null ? BucketUrls.getResource(this.bucket) : null;
    }

    /**
     * Obtain the Signed URL of the {@code UploadBucketPacket} object.
     *
     * @return The Signed URL, or {@code null} if failed.
     */

    public final URL getSignedUrl() {
        return this.bucket != null ? BucketUrls.getSigned(this.bucket) : null;
    }

    /**
     * Obtain the size limit of the attachment policy.
     *
     * @return The size limit, or {@code 0} if failed.
     */

    public final int getSizeLimit() {
        // 0 means either no policy object or a limit of zero. Callers cannot tell the two cases
        // apart.
        return this.policy != null ? Policy.getSizeLimit(this.policy) : 0;
    }

    /**
     * Check whether signed URL was successfully generated or not.
     *
     * @return Availability of the url as a {@link Boolean}.
     */

    public final boolean hasSignedUrl() {
        // True only when the bucket exists and holds a signed URL. The resource URL is not
        // checked.
        return getSignedUrl() != null;
    }

    //-------------------------
    //  PUBLIC STATIC CLASSES
    //-------------------------

    public static final class BucketUrls {
        @SerializedName("resource")
        private URL resource;
        @SerializedName("signed")
        private URL signed;

        private BucketUrls() {
        }

        /**
         * These static accessors take the instance explicitly, which must be non-null. The packet
         * getters check this first.
         */
        public static URL getResource(BucketUrls _this) {
            return _this.resource;
        }

        public static URL getSigned(BucketUrls _this) {
            return _this.signed;
        }
    }

    public static final class Policy {
        @SerializedName("size_limit")
        private int sizeLimit;

        private Policy() {
        }

        public static int getSizeLimit(Policy _this) {
            return _this.sizeLimit;
        }
    }

}
