package im.crisp.client.internal.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import im.crisp.client.internal.util.UrlImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Crisp SDK's image loader (the SDK is not served): downloads the image of a URL
 * off the main thread and hands the bitmap to the view that asked for it last.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * URL asked last by each view; a URL is fetched once per view, even when it fails.
     */
    private final Map<UrlImageView, URL> requested = new WeakHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(final UrlImageView view, final URL url) {
        if (url.equals(requested.get(view))) {
            return;
        }
        requested.put(view, url);
        executor.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream input = url.openStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            } catch (IOException ignored) {
            }
            final Bitmap loaded = bitmap;
            view.post(() -> {
                if (loaded != null && url.equals(requested.get(view))) {
                    view.setBitmap(loaded);
                }
            });
        });
    }
}
