/*
 * Binds one picker choice to a check box, which is the row's whole item view. Before any selection
 * the box is enabled, centered, drawn with the normal background and wired to report checks; after
 * a selection it is disabled, its listener removed, its check mirrors the choice, and it is
 * aligned to the start with padding mirrored for right-to-left layouts. Only checking a box
 * reports the choice, and unchecking is ignored.
 */
package im.crisp.client.ui.chat.holder;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.Crisp;
import com.cyvatro.rabex.R;
import im.crisp.client.model.content.ChoiceMessage;
import im.crisp.client.internal.util.AppUtils;
import im.crisp.client.internal.util.RoundedBackgroundDrawable;
import im.crisp.client.internal.util.Smiley;

public class PickerOptionViewHolder extends RecyclerView.ViewHolder {

    public interface OnOptionSelectedListener {
        void onOptionSelected(@NonNull ChoiceMessage.Choice choice);
    }

    /**
     * Receives the choice when the user checks this box.
     */
    @NonNull
    private final OnOptionSelectedListener listener;
    @NonNull
    private final AppCompatCheckBox checkBox;

    // Button padding
    private static final int verticalPadding = (int) AppUtils.dpToPx(8);
    private static final int horizontalPadding = (int) AppUtils.dpToPx(16);
    private static final int startPadding = (int) AppUtils.dpToPx(8);
    private static final int endPadding = (int) AppUtils.dpToPx(16);

    public PickerOptionViewHolder(@NonNull View view, @NonNull OnOptionSelectedListener listener) {
        super(view);
        // The cast requires the inflated row layout's root to be an AppCompatCheckBox, otherwise
        // it throws ClassCastException.
        this.checkBox = (AppCompatCheckBox) view; // It is a CheckBox
        this.listener = listener;
    }

    public final void bind(@NonNull ChoiceMessage.Choice choice, boolean hasSelection) {
        // Setting text
        this.checkBox.setText(Smiley.getSmiledString(choice.getLabel()));

        // Extracting colors
        Resources resources = Crisp.getContext().getResources();
        // Colors come from the resources of the context returned by the shared static getContext,
        // not the item view's context.
        int backgroundNormal = resources.getColor(R.color.crisp_chat_messages_picker_theirs_button_normal_background);
        int backgroundDisabled = resources.getColor(R.color.crisp_chat_messages_picker_theirs_button_disabled_background);

        if (!hasSelection) {
            // Unselected state

            // Appearance
            this.checkBox.setBackgroundDrawable(new RoundedBackgroundDrawable(backgroundNormal, AppUtils.dpToPx(2)));

            // Layout
            this.checkBox.setGravity(Gravity.CENTER_HORIZONTAL);
            this.checkBox.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
            );

            // The listener is set before setChecked(false), so unchecking a recycled box that was
            // checked fires it with false, which onOptionChecked ignores.
            this.checkBox.setOnCheckedChangeListener((buttonView, isCheck) -> onOptionChecked(choice, buttonView, isCheck));
            this.checkBox.setChecked(false);
            this.checkBox.setEnabled(true);
        }
        else {
            // Selected state appearance

            this.checkBox.setEnabled(false);
            // Remove check listener
            this.checkBox.setOnCheckedChangeListener(null);

            boolean checked = choice.isSelected();
            this.checkBox.setChecked(checked);

            // The selected choice keeps the normal background and the others take the disabled
            // color.
            this.checkBox.setBackgroundDrawable(
                    new RoundedBackgroundDrawable(
                            checked ? backgroundNormal : backgroundDisabled,
                            AppUtils.dpToPx(2)
                    ));

            this.checkBox.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);

            boolean rtl = AppUtils.isRtl();
            // Padding is given as left and right, so for right-to-left the values swap: 16 dp left
            // and 8 dp right, keeping the smaller 8 dp on the start side.
            this.checkBox.setPadding(
                    rtl ? endPadding : startPadding,
                    verticalPadding,
                    rtl ? startPadding : endPadding,
                    verticalPadding
            );
        }
    }
    private void onOptionChecked(@NonNull ChoiceMessage.Choice choice, @NonNull CompoundButton buttonView, boolean isChecked) {
        // Only a change to checked reports the choice.
        if (isChecked) this.listener.onOptionSelected(choice);
    }
}
