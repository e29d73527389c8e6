/*
 * Only trimmed, non-blank text can be sent from this screen; it has no attachment picker like
 * Crisp's own chat screen.
 */
package im.crisp.client;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;

import im.crisp.client.internal.actions.ChatActions;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.util.StringUtils;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.ui.chat.holder.MessageListAdapter;

/**
 * Stand-in for the Crisp SDK's chat screen (the SDK is not served): shows the conversation of the
 * in-process chat session through the SDK's MessageListAdapter and sends what the user types.
 */
public final class ChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Crisp.context == null) {
            Crisp.context = getApplicationContext();
        }
        setContentView(R.layout.crisp_activity_chat);

        final ChatManager chatManager = ChatManager.getInstance();
        final MessageListAdapter adapter = new MessageListAdapter(this, chatManager.getMessagesByDate());
        chatManager.setListener(adapter);
        ChatActions.getInstance().attach(this);

        final RecyclerView messages = findViewById(R.id.crisp_chat_messages);
        messages.setLayoutManager(new LinearLayoutManager(this));
        messages.setAdapter(adapter);

        final EditText input = findViewById(R.id.crisp_chat_input);
        findViewById(R.id.crisp_chat_send).setOnClickListener(v -> {
            final String text = StringUtils.trimToNull(input.getText().toString());
            if (text != null) {
                input.setText(null);
                chatManager.send(Message.createUserMessage(new TextContent(text)));
                messages.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        ChatManager.getInstance().setListener(null);
        super.onDestroy();
    }
}
