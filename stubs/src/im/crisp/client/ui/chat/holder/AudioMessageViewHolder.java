package im.crisp.client.ui.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvatro.rabex.R;

import im.crisp.client.internal.util.StringUtils;
import im.crisp.client.model.content.MediaContent;

/**
 * Stand-in for the Crisp SDK's audio message (the SDK is not served): shows the length of the
 * recording.
 */
final class AudioMessageViewHolder extends MessageViewHolder {
    private final TextView textView;

    AudioMessageViewHolder(@NonNull final View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.text_message);
    }

    void bind(@NonNull final MediaContent content) {
        textView.setText(StringUtils.formatDuration(content.getDuration()));
    }
}
