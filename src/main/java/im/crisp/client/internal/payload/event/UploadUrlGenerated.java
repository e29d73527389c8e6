package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.internal.payload.ErrorPayload;

import java.net.URL;

/**
 * Signal that a bucket URL has been generated for file upload.
 */
public class UploadUrlGenerated extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "bucket:url:upload:generated";
    /**
     * Signed URLs as {@link URL}.
     */
    @SerializedName("url")
    private SignedUrl url;
    /**
     * Upload identifier.
     */
    @SerializedName("id")
    private String id;
    /**
     * Resource identifier.
     */
    @SerializedName("identifier")
    private String identifier;
    /**
     * Upload policies.
     */
    @SerializedName("policy")
    private Policy policy;
    /**
     * From value.
     */
    @SerializedName("from")
    private String from;
    /**
     * Upload category.
     */
    @SerializedName("type")
    private String type;

    /**
     * Private, so outside this class instances can only be created reflectively. Sets the
     * transient event name, which encoding leaves out.
     */
    private UploadUrlGenerated() {
        name = EVENT_NAME;
    }

    /**
     * Gets the upload identifier (if any).
     *
     * @return A valid identifier.
     */
    public final String getId() {
        return id;
    }

    /**
     * Gets the resource URL (if any).
     *
     * @return A valid resource URL.
     */
    public final URL getResourceUrl() {
        // Null when either the url object or its resource entry is absent.
        return url != null ? url.resource : null;
    }

    /**
     * Gets the signed upload URL (if any).
     *
     * @return A valid signed URL.
     */
    public final URL getSignedUrl() {
        return url != null ? url.signed : null;
    }

    /**
     * Gets the file size limit for the upload (if any).
     *
     * @return The size limit as {@code int} value.
     */
    public final int getSizeLimit() {
        // Returns 0 both for a missing policy and for a missing size_limit, since int defaults to
        // 0, so callers cannot tell the two apart.
        return policy != null ? policy.sizeLimit : 0;
    }

    /**
     * Checks if the generation delivered a valid signed URL.
     *
     * @return {@code true} if the signed URL was delivered with success, {@code false} otherwise.
     */
    public final boolean hasSignedUrl() {
        // False when either the url object or its signed entry is missing; the resource URL is not
        // checked.
        return getSignedUrl() != null;
    }

    public static final class SignedUrl {
        /**
         * Resource URL.
         */
        @SerializedName("resource")
        private URL resource;
        /**
         * Signed URL.
         */
        @SerializedName("signed")
        private URL signed;

        private SignedUrl() {
        }
    }

    public static final class Policy {
        /**
         * Maximum file size allowed for upload.
         */
        @SerializedName("size_limit")
        private int sizeLimit;

        private Policy() {
        }
    }
}
