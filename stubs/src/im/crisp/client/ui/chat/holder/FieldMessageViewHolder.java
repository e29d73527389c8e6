package im.crisp.client.ui.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvatro.rabex.R;

import im.crisp.client.model.content.Option;

/**
 * Stand-in for the Crisp SDK's field message (the SDK is not served): shows the field's text.
 */
final class FieldMessageViewHolder extends MessageViewHolder {
    private final TextView textView;

    FieldMessageViewHolder(@NonNull final View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.text_message);
    }

    void bind(@NonNull final Option option, final long fingerprint) {
        textView.setText(option.getText());
    }
}
