package im.crisp.client.ui.chat.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.cyvatro.rabex.R;

import im.crisp.client.internal.util.AppUtils;
import im.crisp.client.internal.util.UrlImageView;
import im.crisp.client.model.content.UrlContent;

/**
 * Stand-in for the Crisp SDK's animation message (the SDK is not served): shows the image of the
 * animation URL.
 */
final class AnimationMessageViewHolder extends MessageViewHolder {
    static final int MARGIN_HORIZONTAL = (int) AppUtils.dpToPx(8);
    static final int MARGIN_VERTICAL = (int) AppUtils.dpToPx(4);

    private final UrlImageView imageView;

    AnimationMessageViewHolder(@NonNull final View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.image_message);
    }

    void bind(@NonNull final UrlContent content) {
        imageView.setImageURL(content.getUrl());
    }
}
