package im.crisp.client.internal.manager;

import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.network.json.JsonCodec;
import im.crisp.client.internal.payload.event.ChatSession;
import im.crisp.client.internal.payload.event.MessageSent;
import im.crisp.client.internal.payload.event.SessionJoined;
import im.crisp.client.model.Message;
import im.crisp.client.model.Person;
import im.crisp.client.model.Sender;
import im.crisp.client.model.content.MessageContent;
import im.crisp.client.ui.chat.holder.MessageListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the Crisp SDK's chat manager and for the chat server behind it (neither is to be
 * had): keeps the session and the conversation in memory. The server's part runs in-process: it
 * keeps each message it receives and answers with message:sent, built from what was sent and
 * stamped with the server's time; the conversation shows that answer.
 */
public final class ChatManager {
    private static ChatManager instance;

    /**
     * The server's copy of the conversation.
     */
    private final List<Message> serverMessages = new ArrayList<>();
    private final List<SessionEvent> serverEvents = new ArrayList<>();
    private final TreeMap<Date, ArrayList<Message>> messagesByDate = new TreeMap<>();
    private SessionJoined sessionState;
    private MessageListAdapter listener;

    private ChatManager() {
        reset();
    }

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * Starts a new session, as joined from the server: a new session ID, an empty storage state
     * and no messages.
     */
    public void reset() {
        sessionState = JsonCodec.getDefault().fromJson("{\"session_id\":\"session_" + UUID.randomUUID()
                + "\",\"storage\":{\"state\":{}}}", SessionJoined.class);
        serverMessages.clear();
        serverEvents.clear();
        messagesByDate.clear();
    }

    /**
     * The website settings; the stand-in server sends none.
     */
    public ChatSession getChatSession() {
        return null;
    }

    public SessionJoined getSessionState() {
        return sessionState;
    }

    public TreeMap<Date, ArrayList<Message>> getMessagesByDate() {
        return messagesByDate;
    }

    /**
     * Operators come with the website settings, which the stand-in server does not send.
     */
    public Person getPerson(final Sender user) {
        return null;
    }

    public void setListener(final MessageListAdapter listener) {
        this.listener = listener;
    }

    public void pushEvent(final SessionEvent event) {
        serverEvents.add(event);
    }

    /**
     * Sends a message of the session user and files the server's answer in the conversation, in
     * place of any earlier copy of the same message.
     */
    public Message send(final Message message) {
        final Message answer = receive(MessageSent.fromMessage(message)).toMessage();
        answer.setSent(true);
        answer.setReceived(true);

        final Calendar day = Calendar.getInstance();
        day.setTime(answer.getTimestamp());
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        messagesByDate.values().forEach(messages -> messages.remove(answer));
        messagesByDate.values().removeIf(List::isEmpty);
        messagesByDate.computeIfAbsent(day.getTime(), key -> new ArrayList<>()).add(answer);

        if (listener != null) {
            listener.onMessageAdded(answer);
        }
        return answer;
    }

    /**
     * Replaces the content of the message with the given fingerprint, on the server and in the
     * conversation.
     */
    public void update(final long fingerprint, final MessageContent content) {
        for (final Message message : serverMessages) {
            if (message.hasFingerprint(fingerprint)) {
                message.setContent(content);
            }
        }
        for (final ArrayList<Message> messages : messagesByDate.values()) {
            for (final Message message : messages) {
                if (message.hasFingerprint(fingerprint)) {
                    message.setContent(content);
                    if (listener != null) {
                        listener.onMessageUpdated(message);
                    }
                }
            }
        }
    }

    /**
     * The server's part: keeps what it received and answers with it, dated by the server.
     */
    private MessageSent receive(final MessageSent sent) {
        final Message message = sent.toMessage();
        final MessageSent answer = new MessageSent(message.getContent(), message.getFingerprint(),
                message.getFrom(), message.isFromMe(), message.getOrigin(), message.getPreview(),
                new Date(), message.getType(), false, message.getUser());
        serverMessages.remove(message);
        serverMessages.add(answer.toMessage());
        return answer;
    }
}
