/*
 * Shows a picker message as a card with its text above a nested list of options. Each bind builds
 * a new PickerMessageAdapter from the message, so the selection state comes from the ChoiceMessage
 * and not from the holder. SpacingDecoration leaves a gap above every option except the first.
 */
package im.crisp.client.ui.chat.holder;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import im.crisp.client.model.content.ChoiceMessage;
import im.crisp.client.internal.util.AppUtils;
import im.crisp.client.internal.util.Smiley;
import im.crisp.client.internal.util.ThemeUtils;

final class PickerMessageViewHolder extends MessageViewHolder {

    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView textView;
    @NonNull
    private final RecyclerView recyclerView;

    @Nullable
    private PickerMessageAdapter adapter;
    // Spacing
    private static final int itemSpacing = (int) AppUtils.dpToPx(8);
    public PickerMessageViewHolder(@NonNull View view) {
        super(view);
        this.cardView = view.findViewById(R.id.message_content);
        this.textView = view.findViewById(R.id.text_message);
        this.recyclerView = view.findViewById(R.id.picker_message);
        // Added once in the constructor; adding it on each bind would stack extra offsets on the
        // reused list.
        this.recyclerView.addItemDecoration(new SpacingDecoration(itemSpacing));
    }

    public final void bind(@NonNull ChoiceMessage message, long messageId) {
        // Card color is read from the theme on every bind.
        applyTheme();

        this.textView.setText(Smiley.getSmiledString(message.getText()));
        // A new adapter per bind means a recycled holder never shows the previous message's
        // choices.
        this.adapter = new PickerMessageAdapter(message, messageId);
        this.recyclerView.setAdapter(adapter);
    }

    private void applyTheme() {
        int primaryRegular = ThemeUtils.ThemeColor.getThemeColor().getRegular();
        this.cardView.setCardBackgroundColor(primaryRegular);
    }

    /**
     * With 8 dp spacing and three options, the top offsets are 0, 8 and 8 dp, and the bottom
     * offset is always 0.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            outRect.bottom = 0;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0; // No spacing before the first item
            } else {
                outRect.top = spacing;
            }
        }
    }
}
