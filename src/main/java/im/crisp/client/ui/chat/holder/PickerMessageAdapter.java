/*
 * Shows the choices of one picker message, or a given list of identity options, as check-box rows,
 * with the mode fixed by the constructor used. In message mode the adapter is its own listener: a
 * selection is written into the ChoiceMessage, every row is redrawn locked through hasSelection,
 * and the answer is sent with the message id. In identity mode selections go to the caller's
 * listener and the adapter holds no message; refreshIdentity redraws rows from the shared option
 * list.
 */
package im.crisp.client.ui.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import im.crisp.client.internal.actions.ChatActions;
import im.crisp.client.model.content.ChoiceMessage;

import java.util.Collections;
import java.util.List;

public class PickerMessageAdapter extends RecyclerView.Adapter implements PickerOptionViewHolder.OnOptionSelectedListener {

    public enum PickerSource {
        PICKER_MESSAGE,
        IDENTITY_MESSAGE,
    }

    /**
     * Set only by the constructor and decides where getItemCount and onBindViewHolder read choices
     * from.
     */
    @NonNull
    private final PickerSource source;
    @NonNull
    private final PickerOptionViewHolder.OnOptionSelectedListener listener;
    private final long messageId;

    private ChoiceMessage message;
    /**
     * Once true, every row binds in its disabled, answered state.
     */
    private boolean hasSelection;

    @NonNull
    private final List<ChoiceMessage.Choice> identityOptions;

    /**
     * A picker whose message already has a selected choice opens locked, because the scan below
     * stops at the first selected choice and sets hasSelection.
     */
    public PickerMessageAdapter(@NonNull ChoiceMessage message, long messageId) {
        this.source = PickerSource.PICKER_MESSAGE;
        this.listener = this;
        this.messageId = messageId;
        this.message = message;
        // Checking if any of the choices has already been selected.
        boolean hasSelection = false;
        for (ChoiceMessage.Choice choice : this.message.getChoices()) {
            if (choice.isSelected()) {
                hasSelection = true;
                break;
            }
        }
        this.hasSelection = hasSelection;
        this.identityOptions = Collections.emptyList();
    }

    public PickerMessageAdapter(@NonNull List<ChoiceMessage.Choice> options,
                                @NonNull PickerOptionViewHolder.OnOptionSelectedListener listener) {
        // Selections go to the given listener, so this adapter's own onOptionSelected is not
        // called by its rows in this mode.
        this.source = PickerSource.IDENTITY_MESSAGE;
        this.listener = listener;
        this.identityOptions = options;
        this.messageId = -1;
        this.message = null;
        this.hasSelection = false;
    }

    /**
     * Does nothing in message mode; in identity mode it rebinds every row from the option list the
     * caller passed in.
     */
    public final void refreshIdentity() {
        if (this.source == PickerSource.IDENTITY_MESSAGE) {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.crisp_row_message_content_picker, parent, false);
        // Each row gets the listener chosen by the constructor.
        return new PickerOptionViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        @NonNull
        ChoiceMessage.Choice choice;
        switch (this.source) {
            case PICKER_MESSAGE:
                choice = this.message.getChoices().get(position);
                break;
            case IDENTITY_MESSAGE:
                choice = identityOptions.get(position);
                break;
            // Not reached with the two current sources; a row would then be left unbound.
            default:
                return;
        }
        ((PickerOptionViewHolder) holder).bind(choice, hasSelection);
    }

    @Override
    public int getItemCount() {
        switch (this.source) {
            case PICKER_MESSAGE:
                return this.message.getChoices().size();
            case IDENTITY_MESSAGE:
                return identityOptions.size();
            default:
                return 0;
        }
    }

    @Override
    public void onOptionSelected(@NonNull ChoiceMessage.Choice choice) {
        message.selectChoice(choice);
        this.hasSelection = true;
        notifyDataSetChanged();
        ChatActions.getInstance().sendPickerAnswer(messageId,message);
    }
}
