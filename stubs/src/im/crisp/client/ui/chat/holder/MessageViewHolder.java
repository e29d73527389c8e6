package im.crisp.client.ui.chat.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;

import im.crisp.client.model.Person;

/**
 * Stand-in for the Crisp SDK's message row (the SDK is not served): a crisp_row_message_content
 * row with an accessory (the sender's initials, or "!" when sending failed) beside the content,
 * aligned to the end for the user's own messages and dimmed until sent.
 */
abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    protected final TextView accessoryView;

    MessageViewHolder(@NonNull final View itemView) {
        super(itemView);
        this.accessoryView = itemView.findViewById(R.id.message_accessory);
    }

    public void setMine(final boolean mine) {
        ((LinearLayout) itemView).setGravity(mine ? Gravity.END : Gravity.START);
        accessoryView.setText(null);
    }

    public void setActive(final boolean active) {
        accessoryView.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPerson(@NonNull final Person person) {
        accessoryView.setText(person.getInitials());
    }

    public void setStatus(final boolean received, final boolean sent) {
        itemView.setAlpha(sent ? 1F : .5F);
    }

    public void setStatus(final boolean read, final boolean locked, final boolean received, final boolean sent) {
        itemView.setAlpha(sent ? 1F : .5F);
    }

    public void setDisplayed(final boolean displayed) {
        itemView.setVisibility(displayed ? View.VISIBLE : View.GONE);
    }

    public void setFailed(final boolean failed) {
        if (failed) {
            accessoryView.setText("!");
        }
    }
}
