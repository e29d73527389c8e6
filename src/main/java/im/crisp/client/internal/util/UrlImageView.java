/*
 * Image view that loads its picture lazily. setImageURL stores the URL, clears hasImage and
 * requests layout; the next onMeasure then asks ImageLoader to load into this view. setBitmap and
 * setDrawable set hasImage, so later measures do not load again.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import im.crisp.client.internal.image.ImageLoader;

import java.net.URL;

/**
 * Displays an image loaded from a URL.
 */
public class UrlImageView extends AppCompatImageView {

    private URL imageUrl;

    /**
     * False while an image is still pending for the current URL; true once a bitmap or drawable
     * has been set.
     */
    public boolean hasImage;

    public UrlImageView(Context context) {
        super(context);
        configure(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure(context);
    }

    public void configure(Context context) {
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Loading is asked for again on every measure until an image arrives.
        if (imageUrl != null && !hasImage) {
            ImageLoader.getInstance().load(this, imageUrl);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
        hasImage = true;
    }

    public final void setDrawable(Drawable bitmap) {
        setImageDrawable(bitmap);
        hasImage = true;
    }

    public final void setImageURL(URL url) {
        imageUrl = url;
        hasImage = false;
        requestLayout();
    }
}
