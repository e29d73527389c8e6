/*
 * Draws a "typing" bubble: three dot views bounce in a staggered, endless loop once startAnimation
 * is called, over a card tinted with the theme's regular color. The setActive and setMine
 * overrides run the base behavior and then force the accessory view invisible.
 */
package im.crisp.client.ui.chat.holder;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.cyvatro.rabex.R;
import im.crisp.client.internal.util.ThemeUtils;

final class ComposingHolder extends MessageViewHolder {

    private final CardView messageCard;
    private final View dot1;
    private final View dot2;
    private final View dot3;

    public ComposingHolder(final View itemView) {
        super(itemView);
        this.messageCard = itemView.findViewById(R.id.message_content);

        this.dot1 = itemView.findViewById(R.id.compose_dot_1);
        this.dot2 = itemView.findViewById(R.id.compose_dot_2);
        this.dot3 = itemView.findViewById(R.id.compose_dot_3);
    }

    private void applyThemeBackground() {
        this.messageCard.setCardBackgroundColor(ThemeUtils.ThemeColor.getThemeColor().getRegular());
    }

    @Override
    public void setActive(final boolean active) {
        super.setActive(active);

        // Set after the super call so that whatever the base class did to the accessory, it ends
        // hidden; INVISIBLE keeps its layout space, unlike GONE.
        this.accessoryView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setMine(final boolean mine) {
        super.setMine(mine);

        this.accessoryView.setVisibility(View.INVISIBLE);
    }

    public final void startAnimation() {
        // The card color is read from the theme each time the animation starts, not once in the
        // constructor.
        this.applyThemeBackground();

        // Over one cycle a dot rests for the first half, rises 5 px by the 75% mark and falls back
        // at the end; with 1500 ms that is rest until 750 ms, peak at 1125 ms, landing at 1500 ms.
        PropertyValuesHolder h = PropertyValuesHolder.ofKeyframe("translationY",
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.5f, 0f),
                Keyframe.ofFloat(.75f, -5f),
                Keyframe.ofFloat(1f, 0f));
        ObjectAnimator a1 = ObjectAnimator.ofPropertyValuesHolder(this.dot1, h);
        a1.setDuration(1500);
        // -1 is ObjectAnimator.INFINITE, so the bounce repeats for as long as the animator runs.
        a1.setRepeatCount(-1);

        ObjectAnimator a2 = ObjectAnimator.ofPropertyValuesHolder(this.dot2, h);
        a2.setDuration(1500);
        // Start delays only apply before the first run, so dot 2 peaks at 1375 ms and dot 3 at
        // 1625 ms, and the offset carries into every repeat.
        a2.setStartDelay(250);
        a2.setRepeatCount(-1);

        ObjectAnimator a3 = ObjectAnimator.ofPropertyValuesHolder(this.dot3, h);
        a3.setDuration(1500);
        a3.setStartDelay(500);
        a3.setRepeatCount(-1);

        a1.start();
        a2.start();
        a3.start();
    }
}
