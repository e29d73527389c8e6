package im.crisp.client.internal.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import coil.Coil;
import coil.request.ImageRequest;
import coil.target.Target;
import im.crisp.client.internal.util.UrlImageView;

import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Crisp SDK's image loader (the SDK is not served): hands the URL to Coil's image
 * loader, which fetches it off the main thread, and gives the image to the view that asked for it
 * last.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * URL asked last by each view; a URL is fetched once per view, even when it fails.
     */
    private final Map<UrlImageView, URL> requested = new WeakHashMap<>();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(final UrlImageView view, final URL url) {
        if (url.equals(requested.get(view))) {
            return;
        }
        requested.put(view, url);
        final Context context = view.getContext();
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context)
                .data(url.toString())
                .target(new Target() {
                    @Override
                    public void onSuccess(@NonNull final Drawable result) {
                        if (url.equals(requested.get(view))) {
                            view.setDrawable(result);
                        }
                    }
                })
                .build());
    }
}
