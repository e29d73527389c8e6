/*
 * Describes an uploaded file by name, MIME type and URL, serialized field by field in matching
 * order by writeObject and readObject. A null URL marks the file as pending, and open then does
 * nothing. isImage checks the MIME type against a fixed list built from ImageType, so the enum and
 * the list together decide which files count as images.
 */
package im.crisp.client.model.content;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public final class FileAttachment implements MessageContent {
    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("type")
    private String mimeType;

    @com.google.gson.annotations.SerializedName("url")
    private URL url;

    /**
     * Built from every ImageType constant. A constant added to the enum is not recognised by
     * isImage unless it is also added here.
     */
    private final static List<String> IMAGE_MIME_TYPES = Arrays.asList(
            FileAttachment.ImageType.BMP.mimeType,
            FileAttachment.ImageType.XBMP.mimeType,
            FileAttachment.ImageType.GIF.mimeType,
            FileAttachment.ImageType.XICON.mimeType,
            FileAttachment.ImageType.JPG.mimeType,
            FileAttachment.ImageType.JPEG.mimeType,
            FileAttachment.ImageType.PNG.mimeType,
            FileAttachment.ImageType.TIFF.mimeType
    );

    public FileAttachment(final String name,
                          final String mimeType,
                          final URL url) {
        this.name = name;
        this.mimeType = mimeType;
        this.url = url;
    }

    private void readObject(final ObjectInputStream ois) throws IOException, ClassNotFoundException {
        this.name = (String) ois.readObject();
        this.mimeType = (String) ois.readObject();
        this.url = (URL) ois.readObject();
    }

    private void writeObject(final ObjectOutputStream oos) throws IOException {
        oos.writeObject(this.name);
        oos.writeObject(this.mimeType);
        oos.writeObject(this.url);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Launches a view intent for the file URL only if some activity can handle it, so with no
     * matching app nothing happens. Unlike Link.open, no browsable category is added.
     */
    public final void open(final Context context) {
        if (this.url == null) {
            return;
        }

        final Intent fileLaunchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url.toString()));

        if (fileLaunchIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(fileLaunchIntent);
        }
    }

    public URL getUrl() {
        return this.url;
    }

    /**
     * A file is pending while its upload has not given it a URL yet.
     */
    public final boolean isPending() {
        return this.url == null;
    }

    /**
     * Matches case-insensitively: "IMAGE/PNG" lowers to "image/png" and counts as an image, while
     * "image/webp" does not. A null mimeType throws NullPointerException.
     */
    public final boolean isImage() {
        return IMAGE_MIME_TYPES.contains(this.mimeType.toLowerCase());
    }

    public enum ImageType {
        BMP("image/bmp"),
        XBMP("image/x-bitmap"),
        GIF("image/gif"),
        XICON("image/x-icon"),
        JPG("image/jpg"),
        JPEG("image/jpeg"),
        PNG("image/png"),
        TIFF("image/tiff");

        private final String mimeType;

        ImageType(final String mimeType) {
            this.mimeType = mimeType;
        }
    }
}
