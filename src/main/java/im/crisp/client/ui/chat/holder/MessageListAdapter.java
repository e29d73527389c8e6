/*
 * Turns a date-ordered map of message groups into the flat row list a RecyclerView shows, with one
 * date header row before each group whose key is neither AppUtils.MIN_DATE nor AppUtils.MAX_DATE.
 * rebuildRows walks the map once and gives each row its type, its group index, its index within
 * the group and its adapter position, and also fills lookups by date and by message fingerprint.
 * Every change callback reloads the whole map from the ChatManager singleton, rebuilds those rows
 * and redraws the list. onCreateViewHolder inflates a shared row layout and fills its ViewStub
 * with the layout for the row type, and onBindViewHolder finds the message again through the group
 * and item indexes and hands its content to the matching holder. The identity holder is tracked
 * while it is attached, so a listener set before it appears is kept and applied once it attaches.
 */
package im.crisp.client.ui.chat.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import im.crisp.client.internal.actions.ChatActions;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.model.Message;
import im.crisp.client.model.Person;
import im.crisp.client.model.content.ChoiceMessage;
import im.crisp.client.model.content.FileAttachment;
import im.crisp.client.model.content.MediaContent;
import im.crisp.client.model.content.Option;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.internal.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MessageListAdapter extends RecyclerView.Adapter {

    @NonNull
    private final Context context;
    /**
     * Ordered message groups keyed by date; the TreeMap's iteration order defines every group
     * index stored in rows, so this map and the row lists must always be replaced together.
     */
    @NonNull
    private TreeMap<Date, ArrayList<Message>> messagesByDate;

    /**
     * One entry per adapter position, in display order; getItemViewType and onBindViewHolder index
     * it directly by position.
     */
    @NonNull
    private ArrayList<MessageListAdapter.RowItem> rows;

    /**
     * Date row for every group key, including MIN_DATE and MAX_DATE groups whose row has position
     * -1 and is never added to rows.
     */
    @NonNull
    private TreeMap<Date, MessageListAdapter.RowItem> rowsByDate;

    /**
     * Message row per fingerprint, used by getIdentityPosition; if two messages share a
     * fingerprint, only the later row is kept.
     */
    @NonNull
    private TreeMap<Long, MessageListAdapter.RowItem> rowsById;

    /**
     * Identity holder currently attached to the window, set and cleared by the attach and detach
     * callbacks.
     */
    @Nullable
    private IdentityMessageViewHolder identityHolder;
    /**
     * Listener held while no identity holder is attached; onViewAttachedToWindow hands it over and
     * clears it.
     */
    @Nullable private ChatSettings.IdentityType pendingListener;

    public MessageListAdapter(@NonNull Context context,
                              @NonNull TreeMap<Date, ArrayList<Message>> messages) {
        // The given map is used as is until the first reload swaps in the map from ChatManager;
        // rows are built right away so positions are valid before any callback arrives.
        this.context = context;
        this.messagesByDate = messages;
        rebuildRows();
    }

    /**
     * This and each of the change callbacks below ignore their argument and call reload, so any
     * add, update, delete, read or status change redraws the whole list instead of a single row.
     */
    @SuppressWarnings("ConstantConditions")
    public void onMessageAdded(@NonNull Message message) {
        reload();
    }

    @SuppressWarnings("ConstantConditions")
    public void onMessageUpdated(@NonNull Message message) {
        reload();
    }

    @SuppressWarnings("ConstantConditions")
    public void onMessageDeleted(@NonNull Message message) {
        reload();
    }

    @SuppressWarnings("ConstantConditions")
    public void onMessageChanged(@NonNull Message message) {
        reload();
    }

    @SuppressWarnings("ConstantConditions")
    public void onMessagesRead(@NonNull List<Long> fingerprints) {
        reload();
    }

    @SuppressWarnings("ConstantConditions")
    public void onMessageStatusChanged(@NonNull Message message) {
        reload();
    }

    /**
     * Goes straight to the attached identity holder when there is one; otherwise it is parked in
     * pendingListener, and a null argument then clears any parked listener.
     */
    public void setUpdateListener(@Nullable ChatSettings.IdentityType listener) {
        if (this.identityHolder != null) {
            this.identityHolder.setUpdateListener(listener);
        } else {
            this.pendingListener = listener;
        }
    }

    private void reload() {
        // Reads the current map from the ChatManager singleton, not the one passed to the
        // constructor.
        messagesByDate = ChatManager.getInstance().getMessagesByDate();
        rebuildRows();
        // Rows are rebuilt before notifyDataSetChanged so the RecyclerView never reads positions
        // from the old row list.
        notifyDataSetChanged();
    }
    /**
     * Example: a MIN_DATE group with one message, then a date D with two messages. Group 0 gets a
     * hidden header at -1 and its message at 0, so flatIndex becomes 1. Group 1 puts its header at
     * 1 and its messages at 2 and 3, leaving flatIndex at 4 and rows holding four entries.
     */
    private void rebuildRows() {
        rows = new ArrayList<>();
        rowsByDate = new TreeMap<>();
        rowsById = new TreeMap<>();
        // groupIndex counts every map entry, hidden headers included, so it matches the entry's
        // place in the map's iteration order that onBindViewHolder uses.
        int groupIndex = 0;
        int flatIndex = 0;

        for (Map.Entry<Date, ArrayList<Message>> group : messagesByDate.entrySet()) {

            RowItem dateRow;
            int currentFlat;
            // Groups keyed by the MIN_DATE or MAX_DATE bounds get a header row only in rowsByDate,
            // with position -1, and their first message takes the current position.
            if (group.getKey().compareTo(AppUtils.MIN_DATE) == 0 || group.getKey().compareTo(AppUtils.MAX_DATE) == 0) {
                dateRow = RowItem.forDate(groupIndex, -1);
                currentFlat = flatIndex;
            } else {
                // A visible header takes the current position, so the group's first message starts
                // one position later.
                currentFlat = flatIndex + 1;
                dateRow = RowItem.forDate(groupIndex, flatIndex);
                rows.add(dateRow);
            }
            rowsByDate.put(group.getKey(), dateRow);

            int itemIndex = 0;
            for (Message message : group.getValue()) {
                RowItem msgRow = RowItem.forMessage(message, groupIndex, itemIndex, currentFlat);
                rows.add(msgRow);
                // Lets getIdentityPosition find a row by fingerprint without scanning rows.
                rowsById.put(message.getFingerprint(), msgRow);
                itemIndex++;
                currentFlat++;
            }

            groupIndex++;
            // The next group starts right after this group's last message.
            flatIndex = currentFlat;
        }
    }

    public int getIdentityPosition() {
        // Gives the adapter position of the message with fingerprint -10002L, or -1 when no such
        // message is in the current rows.
        MessageListAdapter.RowItem row = this.rowsById.get(-10002L);
        return row != null ? RowItem.getFlatIndex(row) : -1;
    }

    // RecyclerView Impl

    @Override
    public int getItemCount() {
        // Recounted from messagesByDate with the same header rule as rebuildRows, so it equals
        // rows.size() as long as the map has not changed since the last rebuild.
        int size = 0;
        for (Map.Entry<Date, ArrayList<Message>> entry : messagesByDate.entrySet()) {
            // Only dates other than MIN_DATE and MAX_DATE get a header row
            if (entry.getKey().compareTo(AppUtils.MIN_DATE) != 0 && entry.getKey().compareTo(AppUtils.MAX_DATE) != 0) {
                // Count the date header row
                size++;
            }
            // Add the number of messages in the current entry to the total size
            size+=entry.getValue().size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        MessageListAdapter.RowItem row = this.rows.get(position);
        // The enum ordinal is the view type; onCreateViewHolder turns it back with
        // RowType.values(), so view type numbers follow the order in which RowType declares its
        // constants.
        return RowItem.getType(row).ordinal();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateViewHolder) {
            // The keys are copied to an array and indexed by the row's group index, e.g. group
            // index 1 picks the second key in date order.
            Date date = (Date) messagesByDate.keySet().toArray()[RowItem.getGroupIndex(this.rows.get(position))];
            DateViewHolder dateHolder = (DateViewHolder) holder;
            dateHolder.bind(date);
        }
        else {
            MessageListAdapter.RowItem row = this.rows.get(position);
            // The same group index picks the map entry, and the row's item index picks the message
            // inside that entry's list.
            Map.Entry group = (Map.Entry) (messagesByDate.entrySet().toArray())[RowItem.getGroupIndex(row)];
            Message msg = ((ArrayList<Message>) group.getValue()).get(RowItem.getItemIndex(row));
            // Person stays null for a message with neither a known nor an unknown sender, which
            // selects the four-flag setStatus below that also shows read and locked state.
            Person person = null;
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            messageHolder.setMine(msg.isFromUser());
            if (msg.hasKnownSender()) {
                person = ChatManager.getInstance().getPerson(msg.getUser());
            } else if (msg.hasUnknownSender()) {
                person = Person.createDefault();
            }

            if (person != null) {
                messageHolder.setPerson(person);
                messageHolder.setStatus(msg.isReceived(), msg.isSent());
            } else {
                messageHolder.setStatus(msg.isRead(), msg.isLocked(),
                        msg.isReceived(), msg.isSent());
            }

            messageHolder.setDisplayed(msg.isDisplayed());
            messageHolder.setFailed(msg.isFailed());

            // Setting up click listener
            Person finalPerson = person;
            // Set on every bind so a recycled holder replaces the previous message's handler; the
            // message and person are captured as they were when this row was bound.
            holder.itemView.setOnClickListener(v -> onMessageClick(msg, finalPerson, v));

            // The holder's class comes from the view type, so each branch casts the content to the
            // type that RowType.fromMessage matched to that row type.
            if (holder instanceof MessageHolder) {
                MessageHolder messageHolderInstance = (MessageHolder) holder;
                messageHolderInstance.setText(((TextContent) msg.getContent()).getText());
                messageHolderInstance.bind(context, msg.getFirstPreview());
            }
            else if (holder instanceof AnimationMessageViewHolder) {
                AnimationMessageViewHolder animationHolder = (AnimationMessageViewHolder) holder;
                animationHolder.bind((UrlContent) msg.getContent());
            }
            else if (holder instanceof AudioMessageViewHolder) {
                AudioMessageViewHolder audioHolder = (AudioMessageViewHolder) holder;
                audioHolder.bind((MediaContent) msg.getContent());
            }
            else if (holder instanceof FieldMessageViewHolder) {
                FieldMessageViewHolder fieldHolder = (FieldMessageViewHolder) holder;
                fieldHolder.bind((Option) msg.getContent(), msg.getFingerprint());
            }
            else if (holder instanceof FileMessageViewHolder) {
                FileMessageViewHolder fileHolder = (FileMessageViewHolder) holder;
                fileHolder.bind(context, (FileAttachment) msg.getContent());
            }
            else if (holder instanceof IdentityMessageViewHolder) {
                IdentityMessageViewHolder identityHolder = (IdentityMessageViewHolder) holder;
                identityHolder.bind((ChoiceMessage) msg.getContent(), msg.getFingerprint());
            }
            else if (holder instanceof ImageMessageViewHolder) {
                ImageMessageViewHolder imageHolder = (ImageMessageViewHolder) holder;
                imageHolder.bind(((FileAttachment) msg.getContent()).getUrl());
                // Setting up long click listener
                holder.itemView.setOnLongClickListener(v -> onMessageLongClick(msg, v));
            }
            else if (holder instanceof PickerMessageViewHolder) {
                PickerMessageViewHolder pickerHolder = (PickerMessageViewHolder) holder;
                pickerHolder.bind((ChoiceMessage) msg.getContent(), msg.getFingerprint());
            }
            else if (holder instanceof ComposingHolder) {
                ComposingHolder typingHolder = (ComposingHolder) holder;
                // Restarted on each bind, including when a typing holder is recycled for another
                // typing row.
                typingHolder.startAnimation();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row type except DATE inflates crisp_row_message_content and swaps its
        // message_content_placeholder ViewStub for a type-specific layout; any layout params have
        // to be set on the stub before inflate(), because the inflated view takes them over.
        RecyclerView.ViewHolder vh = null;

        // values()[viewType] throws for a view type outside the enum's range.
        MessageListAdapter.RowType rowType = MessageListAdapter.RowType.values()[viewType];
        switch (rowType) {
            case DATE:
                View viewDate = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.crisp_row_message_date, parent, false);
                vh = new DateViewHolder(viewDate);
                break;

            case MESSAGE_ANIMATION:
                View viewAnimation = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.crisp_row_message_content, parent, false);
                ViewStub stubAnimation = viewAnimation.findViewById(R.id.message_content_placeholder);
                // Animation content keeps its own size and gets the margins defined by
                // AnimationMessageViewHolder.
                LinearLayout.LayoutParams lpAnimation = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lpAnimation.setMargins(AnimationMessageViewHolder.MARGIN_HORIZONTAL, AnimationMessageViewHolder.MARGIN_VERTICAL,
                        AnimationMessageViewHolder.MARGIN_HORIZONTAL, AnimationMessageViewHolder.MARGIN_VERTICAL);
                stubAnimation.setLayoutParams(lpAnimation);
                stubAnimation.setLayoutResource(R.layout.crisp_message_content_animation);
                stubAnimation.inflate();
                vh = new AnimationMessageViewHolder(viewAnimation);
                break;

            case MESSAGE_AUDIO:
                View viewAudio = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.crisp_row_message_content, parent, false);
                ViewStub stubAudio = viewAudio.findViewById(R.id.message_content_placeholder);
                stubAudio.setLayoutResource(R.layout.crisp_message_content_audio);
                stubAudio.inflate();
                vh = new AudioMessageViewHolder(viewAudio);
                break;

            case MESSAGE_FIELD:
                View viewField = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.crisp_row_message_content, parent, false);
                ViewStub stubField = viewField.findViewById(R.id.message_content_placeholder);
                // The stub's existing params are changed in place so the field content spans the
                // full row width.
                stubField.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                stubField.setLayoutResource(R.layout.crisp_message_content_field);
                stubField.inflate();
                vh = new FieldMessageViewHolder(viewField);
                break;

            case MESSAGE_TEXT:
                View viewText = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.crisp_row_message_content, parent, false);
                ViewStub stubText = viewText.findViewById(R.id.message_content_placeholder);
                stubText.setLayoutResource(R.layout.crisp_message_content_text);
                stubText.inflate();
                // Text and image holders receive the adapter's context rather than the parent's.
                vh = new MessageHolder(context, viewText);
                break;

            case MESSAGE_FILE:
                View viewFile = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.crisp_row_message_content, parent, false);
                ViewStub stubFile = viewFile.findViewById(R.id.message_content_placeholder);
                stubFile.setLayoutResource(R.layout.crisp_message_content_file);
                stubFile.inflate();
                vh = new FileMessageViewHolder(viewFile);
                break;

            case MESSAGE_IDENTITY:
                View viewIdentity = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.crisp_row_message_content, parent, false);
                ViewStub stubIdentity = viewIdentity.findViewById(R.id.message_content_placeholder);
                stubIdentity.setLayoutResource(R.layout.crisp_message_content_identity);
                stubIdentity.inflate();
                vh = new IdentityMessageViewHolder(viewIdentity);
                break;

            case MESSAGE_IMAGE:
                View viewImage = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.crisp_row_message_content, parent, false);
                ViewStub stubImage = viewImage.findViewById(R.id.message_content_placeholder);
                // Image content gets the fixed width, height and margins defined by
                // ImageMessageViewHolder.
                LinearLayout.LayoutParams lpImage = new LinearLayout.LayoutParams(
                        ImageMessageViewHolder.IMAGE_WIDTH, ImageMessageViewHolder.IMAGE_HEIGHT);
                lpImage.setMargins(ImageMessageViewHolder.MARGIN_HORIZONTAL, ImageMessageViewHolder.MARGIN_VERTICAL,
                        ImageMessageViewHolder.MARGIN_HORIZONTAL, ImageMessageViewHolder.MARGIN_VERTICAL);
                stubImage.setLayoutParams(lpImage);
                stubImage.setLayoutResource(R.layout.crisp_message_content_image);
                stubImage.inflate();
                vh = new ImageMessageViewHolder(context, viewImage);
                break;

            case MESSAGE_PICKER:
                View viewPicker = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.crisp_row_message_content, parent, false);
                ViewStub stubPicker = viewPicker.findViewById(R.id.message_content_placeholder);
                stubPicker.setLayoutResource(R.layout.crisp_message_content_picker);
                stubPicker.inflate();
                vh = new PickerMessageViewHolder(viewPicker);
                break;

            case MESSAGE_TYPING:
                View viewTyping = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.crisp_row_message_content, parent, false);
                ViewStub stubTyping = viewTyping.findViewById(R.id.message_content_placeholder);
                stubTyping.setLayoutResource(R.layout.crisp_message_content_typing);
                stubTyping.inflate();
                vh = new ComposingHolder(viewTyping);
                break;
        }

        // Each of the ten RowType constants has a case, so vh is non-null for any view type
        // produced by getItemViewType.
        return vh;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The attached identity holder becomes the target of setUpdateListener, and a parked
        // listener is delivered once and then dropped.
        if (holder instanceof IdentityMessageViewHolder) {
            this.identityHolder = (IdentityMessageViewHolder) holder;
            if (this.pendingListener != null) {
                this.identityHolder.setUpdateListener(this.pendingListener);
                this.pendingListener = null;
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // After detach, setUpdateListener parks listeners again; a listener that was handed to the
        // detached holder is not parked again.
        if (holder instanceof IdentityMessageViewHolder) this.identityHolder = null;
    }

    // ENUM
    public enum RowType {
        /**
         * Declaration order fixes the view type numbers, DATE being 0.
         */
        DATE,
        MESSAGE_ANIMATION,
        MESSAGE_AUDIO,
        MESSAGE_FIELD,
        MESSAGE_FILE,
        MESSAGE_IDENTITY,
        MESSAGE_IMAGE,
        MESSAGE_PICKER,
        MESSAGE_TEXT,
        MESSAGE_TYPING;

        /**
         * FILE messages are split by whether the attachment is an image, a PICKER with fingerprint
         * -10002L becomes the identity row, and every other type becomes a typing row for
         * fingerprint -10003L or a text row otherwise.
         */
        private static MessageListAdapter.RowType fromMessage(Message message) {
            switch (message.getType()) {
                case ANIMATION:
                    return MessageListAdapter.RowType.MESSAGE_ANIMATION;
                case FILE:
                    FileAttachment fileAttachment = (FileAttachment) message.getContent();
                    return fileAttachment.isImage()
                            ? MessageListAdapter.RowType.MESSAGE_IMAGE
                            : MessageListAdapter.RowType.MESSAGE_FILE;
                case AUDIO:
                    return MessageListAdapter.RowType.MESSAGE_AUDIO;
                case FIELD:
                    return MessageListAdapter.RowType.MESSAGE_FIELD;
                case PICKER:
                    return message.getFingerprint() == -10002L
                            ? MessageListAdapter.RowType.MESSAGE_IDENTITY
                            : MessageListAdapter.RowType.MESSAGE_PICKER;
                default:
                    return message.getFingerprint() == -10003L
                            ? MessageListAdapter.RowType.MESSAGE_TYPING
                            : MessageListAdapter.RowType.MESSAGE_TEXT;
            }
        }
    }

    /**
     * Fixed record of one row's type and indexes, read back through static getters that take the
     * row.
     */
    public static final class RowItem {
        @NonNull
        private final MessageListAdapter.RowType type;
        /**
         * Place of the row's group in the map's iteration order.
         */
        private final int groupIndex;
        /**
         * Index within the group's message list, used by onBindViewHolder to fetch the message.
         */
        private final int itemIndex;
        /**
         * Adapter position, or -1 for a header that is not shown.
         */
        private final int flatIndex;
        public static RowItem forDate(int groupIndex, int flatIndex) {
            return newDateRow(groupIndex, flatIndex);
        }
        public static RowItem forMessage(Message message, int groupIndex, int itemIndex, int flatIndex) {
            return newMessageRow(message, groupIndex, itemIndex, flatIndex);
        }

        @NonNull
        public static MessageListAdapter.RowType getType(RowItem row) {
            return row.type;
        }

        public static int getGroupIndex(RowItem row)      { return row.groupIndex; }
        public static int getItemIndex(RowItem row)       { return row.itemIndex; }

        public static int getFlatIndex(RowItem row) { return row.flatIndex; }

        private RowItem(MessageListAdapter.RowType type, int groupIndex, int itemIndex, int flatIndex) {
            this.type = type;
            this.groupIndex = groupIndex;
            this.itemIndex = itemIndex;
            this.flatIndex = flatIndex;
        }

        // Date header row: itemIndex is -1
        private static MessageListAdapter.RowItem newDateRow(int groupIndex, int position) {
            return new MessageListAdapter.RowItem(MessageListAdapter.RowType.DATE, groupIndex, -1, position);
        }

        private static MessageListAdapter.RowItem newMessageRow(Message Message, int groupIndex, int itemIndex, int flatIndex) {
            // The type is fixed when the row is built, so a change in a message's content only
            // shows up after a rebuild, which every change callback does.
            MessageListAdapter.RowType type = MessageListAdapter.RowType.fromMessage(Message);
            return new MessageListAdapter.RowItem(type, groupIndex, itemIndex, flatIndex);
        }
    }

    private static void onMessageClick(@NonNull Message message, @Nullable Person person, View v) {
        // Acts only on a message that is received but not sent: with a resolved person it sends a
        // picker answer with the message's fingerprint and content, otherwise it retries sending
        // the message.
        if (message.isReceived() && !message.isSent()) {
            if (person != null) ChatActions.getInstance().sendPickerAnswer(message.getFingerprint(), message.getContent());
            else ChatActions.getInstance().retryMessage(message);
        }
    }

    private static boolean onMessageLongClick(@NonNull Message message, View v) {
        // Returning true consumes the long press, so the click listener does not also run for it.
        ChatActions.getInstance().saveFile((FileAttachment) message.getContent());
        return true;
    }

}
