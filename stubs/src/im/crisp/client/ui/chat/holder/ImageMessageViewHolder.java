package im.crisp.client.ui.chat.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.cyvatro.rabex.R;

import im.crisp.client.internal.util.AppUtils;
import im.crisp.client.internal.util.UrlImageView;

import java.net.URL;

/**
 * Stand-in for the Crisp SDK's image message (the SDK is not served): shows the image of the
 * attached file.
 */
final class ImageMessageViewHolder extends MessageViewHolder {
    static final int IMAGE_WIDTH = (int) AppUtils.dpToPx(200);
    static final int IMAGE_HEIGHT = (int) AppUtils.dpToPx(150);
    static final int MARGIN_HORIZONTAL = (int) AppUtils.dpToPx(8);
    static final int MARGIN_VERTICAL = (int) AppUtils.dpToPx(4);

    private final UrlImageView imageView;

    ImageMessageViewHolder(@NonNull final Context context, @NonNull final View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.image_message);
    }

    void bind(final URL url) {
        imageView.setImageURL(url);
    }
}
