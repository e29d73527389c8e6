package im.crisp.client.ui.chat.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;

import im.crisp.client.internal.actions.ChatActions;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.model.content.ChoiceMessage;

/**
 * Stand-in for the Crisp SDK's identity prompt (the SDK is not served): lists the identity types
 * to pick from and sends the one picked.
 */
final class IdentityMessageViewHolder extends MessageViewHolder {
    private final RecyclerView recyclerView;
    private ChoiceMessage message;
    private PickerMessageAdapter adapter;

    IdentityMessageViewHolder(@NonNull final View itemView) {
        super(itemView);
        this.recyclerView = itemView.findViewById(R.id.picker_message);
    }

    void bind(@NonNull final ChoiceMessage message, final long fingerprint) {
        this.message = message;
        this.adapter = new PickerMessageAdapter(message.getChoices(), choice -> {
            message.selectChoice(choice);
            adapter.refreshIdentity();
            ChatActions.getInstance().sendPickerAnswer(fingerprint, message);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Marks the given identity type as the one picked, or none.
     */
    void setUpdateListener(@Nullable final ChatSettings.IdentityType identityType) {
        if (message != null) {
            message.selectChoice(identityType != null ? new ChoiceMessage.Choice(identityType.getLabel()) : null);
            adapter.refreshIdentity();
        }
    }
}
