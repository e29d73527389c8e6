/*
 * Shows a text chat bubble with an optional link preview made of a title row and an image area.
 * bind fills or clears the preview parts from a Link, setText sets the message text, and setMine
 * colors the card, text and title row. A tap on the title or the image opens the link. The title
 * row colors depend on setMine, so it and bind both have to run for the bubble to look right.
 */
package im.crisp.client.ui.chat.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;

import im.crisp.client.Crisp;
import com.cyvatro.rabex.R;
import im.crisp.client.model.Link;
import im.crisp.client.internal.util.AppUtils;
import im.crisp.client.internal.util.RoundedBackgroundDrawable;
import im.crisp.client.internal.util.Smiley;
import im.crisp.client.internal.util.ThemeUtils;
import im.crisp.client.internal.util.UrlImageView;

final class MessageHolder extends MessageViewHolder {

    private final CardView messageCard;
    private final TextView textView;
    private final FrameLayout previewContainer;
    private final UrlImageView previewImage;

    private final AppCompatImageView playIcon;
    private final LinearLayout titleContainer;
    private final AppCompatImageView titleIcon;
    private final AppCompatTextView titleText;

    public MessageHolder(final Context context, final View itemView) {
        super(itemView);

        this.messageCard = itemView.findViewById(R.id.message_content);
        this.textView = itemView.findViewById(R.id.text_message);
        // Preview
        this.previewContainer = itemView.findViewById(R.id.image_preview_message);
        FrameLayout placeholder = itemView.findViewById(R.id.background_image_preview_message_placeholder);
        // The preview image view is created in code and added to the placeholder frame, where it
        // fills the frame in both directions.
        this.previewImage = new UrlImageView(context);
        placeholder.addView(this.previewImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.playIcon = itemView.findViewById(R.id.play_image_preview_message);
        // Title
        this.titleContainer = itemView.findViewById(R.id.title_preview_message);
        this.titleIcon = itemView.findViewById(R.id.icon_title_preview_message);
        this.titleText = itemView.findViewById(R.id.text_title_preview_message);
    }

    /**
     * Both click handlers open the link in the same way, and neither uses the tapped view.
     */
    private static void performTitleAction(@NonNull final Link link,
                                           @NonNull final Context context,
                                           @SuppressWarnings("unused") final View view) {
        link.open(context);
    }

    private static void performPreviewAction(@NonNull final Link link,
                                             @NonNull final Context context,
                                             @SuppressWarnings("unused") final View view) {
        link.open(context);
    }

    /**
     * Fill this view with content.
     *
     * @param context The {@link android.content.Context}
     * @param link    An object containing link preview.
     */
    public final void bind(@NonNull final Context context, @Nullable final Link link) {
        // With no link, every preview part is reset: listeners, image, icon and title text. This
        // keeps a view that was bound before from still showing or opening an old link.
        if (link == null) {
            this.titleContainer.setOnClickListener(null);
            this.titleContainer.setVisibility(View.GONE);
            this.titleIcon.setImageDrawable(null);
            this.titleIcon.setVisibility(View.GONE);
            this.titleText.setText(null);

            this.previewContainer.setOnClickListener(null);
            this.previewContainer.setVisibility(View.GONE);
            this.previewImage.setImageDrawable(null);
            this.playIcon.setVisibility(View.GONE);

            // A minimum width of 0 lets the bubble shrink to fit short text when there is no
            // preview.
            this.textView.setMinWidth(0);
        } else {
            // Load title icon
            if (link.hasIconResId()) {
                this.titleIcon.setImageResource(link.getIconResId());
                this.titleIcon.setVisibility(View.VISIBLE);
            } else {
                this.titleIcon.setImageDrawable(null);
                this.titleIcon.setVisibility(View.GONE);
            }
            // Load title
            this.titleText.setText(link.getTitle());
            // The lambda captures this bind's link and context, so a tap opens the link bound most
            // recently.
            this.titleContainer.setOnClickListener(v -> performTitleAction(link, context, v));
            this.titleContainer.setVisibility(View.VISIBLE);

            // Has image
            if (link.hasPreview()) {
                this.previewImage.setImageURL(link.getImageUrl());
                // The play icon is shown only when the preview is a video.
                this.playIcon.setVisibility(link.isVideo() ? View.VISIBLE : View.GONE);
                this.previewContainer.setOnClickListener(v -> performPreviewAction(link, context, v));
                this.previewContainer.setVisibility(View.VISIBLE);
            } else {
                this.previewContainer.setOnClickListener(null);
                this.previewContainer.setVisibility(View.GONE);
                this.previewImage.setImageDrawable(null);
                this.playIcon.setVisibility(View.GONE);
            }

            // With a preview, the text gets a minimum width of 180 dp, converted to pixels, which
            // keeps the card wide enough for the title row and image.
            this.textView.setMinWidth((int) AppUtils.dpToPx(180));
        }
    }

    /**
     * Fill this view with content.
     *
     * @param text The message to display.
     */
    public final void setText(final String text) {
        // The text goes through Smiley.getSmiledString before display, not straight to the view.
        this.textView.setText(Smiley.getSmiledString(text));
    }

    @Override
    public void setMine(final boolean mine) {
        super.setMine(mine);

        // Your own bubbles are raised at elevation 4, while others' bubbles lie flat.
        this.messageCard.setCardElevation(mine ? 4.0F : 0.0F);

        // Colors come from the app-wide Crisp context, not from the context passed to bind.
        Resources resources = Crisp.getContext().getResources();

        ThemeUtils.ThemeColor themeColor = ThemeUtils.ThemeColor.getThemeColor();

        @ColorInt int titleColor = themeColor.getShade900();
        @ColorInt int previewColor = resources.getColor(R.color.crisp_preview_background);

        // Your bubbles use a fixed color resource, while others' bubbles use the theme's regular
        // color.
        this.messageCard.setCardBackgroundColor(mine ? resources.getColor(R.color.crisp_chat_bubble_mine_background) : themeColor.getRegular());

        this.textView.setTextColor(resources.getColor(mine ? R.color.crisp_chat_bubble_mine_foreground : R.color.crisp_chat_bubble_theirs_foreground));

        // The title row background is the theme's shade 900 for your bubbles and the preview
        // background color for others'.
        this.titleContainer.setBackgroundDrawable(new RoundedBackgroundDrawable(mine ? titleColor : previewColor, RoundedBackgroundDrawable.CORNER_RADIUS));

        // The icon tint and title text take the color the background did not use, so they always
        // contrast with it: shade 900 over the preview color, or the reverse.
        @ColorInt int secondaryColor = mine ? previewColor : titleColor;
        // A single empty state set matches every view state, so the tint stays the same whether
        // the icon is pressed, focused or idle.
        ColorStateList secondaryColorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{secondaryColor});
        ImageViewCompat.setImageTintList(this.titleIcon, secondaryColorStateList);
        this.titleText.setTextColor(secondaryColor);
    }
}
