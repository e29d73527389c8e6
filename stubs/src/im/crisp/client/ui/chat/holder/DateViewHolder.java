package im.crisp.client.ui.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Date;

/**
 * Stand-in for the Crisp SDK's date header row (the SDK is not served): the day of the messages
 * below it.
 */
final class DateViewHolder extends RecyclerView.ViewHolder {
    DateViewHolder(@NonNull final View itemView) {
        super(itemView);
    }

    void bind(@NonNull final Date date) {
        ((TextView) itemView).setText(DateFormat.getDateInstance().format(date));
    }
}
