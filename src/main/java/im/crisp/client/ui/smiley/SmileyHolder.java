/*
 * Holds one smiley row: binding shows the smiley's drawable, and a tap passes that smiley to the
 * shared ChatActions instance.
 */
package im.crisp.client.ui.smiley;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import im.crisp.client.internal.actions.ChatActions;
import im.crisp.client.internal.util.Smiley;

final class SmileyHolder extends RecyclerView.ViewHolder {

    private final AppCompatImageView smileyImage;

    public SmileyHolder(@NonNull View itemView) {
        super(itemView);
        this.smileyImage = itemView.findViewById(R.id.image_smiley);
    }

    private static void onSmileySelected(final Smiley s, final View v) {
        ChatActions.getInstance().selectSmiley(s);
    }

    public final void bind(final Smiley smiley) {
        this.smileyImage.setImageResource(smiley.getDrawableResId());
        // The listener is set again on each bind, so a reused row reports the smiley it was last
        // bound to, not an earlier one.
        this.smileyImage.setOnClickListener((v) -> onSmileySelected(smiley, v));
    }
}
