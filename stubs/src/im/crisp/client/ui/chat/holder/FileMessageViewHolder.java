package im.crisp.client.ui.chat.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvatro.rabex.R;

import im.crisp.client.model.content.FileAttachment;

/**
 * Stand-in for the Crisp SDK's file message (the SDK is not served): shows the file name, which
 * opens the file.
 */
final class FileMessageViewHolder extends MessageViewHolder {
    private final TextView textView;

    FileMessageViewHolder(@NonNull final View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.text_message);
    }

    void bind(@NonNull final Context context, @NonNull final FileAttachment file) {
        textView.setText(file.getName());
        textView.setOnClickListener(v -> file.open(context));
    }
}
