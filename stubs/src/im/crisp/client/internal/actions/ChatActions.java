package im.crisp.client.internal.actions;

import android.app.Activity;
import android.widget.EditText;

import com.cyvatro.rabex.R;

import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.payload.event.ChatSession;
import im.crisp.client.internal.util.Smiley;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.FileAttachment;
import im.crisp.client.model.content.MessageContent;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Crisp SDK's chat actions (the SDK is not served): the user's actions in the
 * chat screen, handed to the in-process chat session of {@link ChatManager}.
 */
public final class ChatActions {
    private static final ChatActions INSTANCE = new ChatActions();

    private WeakReference<Activity> screen = new WeakReference<>(null);

    public static ChatActions getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the chat screen when it starts; the actions below act on it.
     */
    public void attach(final Activity activity) {
        screen = new WeakReference<>(activity);
    }

    public void openHelpdesk() {
        final Activity activity = screen.get();
        final ChatSession session = ChatManager.getInstance().getChatSession();
        if (activity != null && session != null && session.channels.hasHelpdeskChannel()) {
            session.channels.getHelpdeskChannel(true).open(activity);
        }
    }

    public void retryMessage(final Message message) {
        ChatManager.getInstance().send(message);
    }

    public void saveFile(final FileAttachment file) {
        final Activity activity = screen.get();
        if (activity != null) {
            file.open(activity);
        }
    }

    public void selectSmiley(final Smiley smiley) {
        final Activity activity = screen.get();
        final EditText input = activity != null ? activity.findViewById(R.id.crisp_chat_input) : null;
        if (input != null) {
            input.append(smiley.toText());
        }
    }

    public void sendPickerAnswer(final long fingerprint, final MessageContent content) {
        ChatManager.getInstance().update(fingerprint, content);
    }
}
