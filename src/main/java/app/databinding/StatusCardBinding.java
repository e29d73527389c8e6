/*
 * Abstract data-binding base for a card with a title, a subtitle, an icon, a status image, a
 * progress bar and a submit button. The constructor only stores the views it is handed. The
 * TradeUiState viewModel variable is a public field that subclasses bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import trade.TradeUiState;

public abstract class StatusCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final ProgressBar progress;
    // variables
    @Nullable
    public TradeUiState viewModel;

    /**
     * Views are assigned in parameter order, so callers must pass them in the same order as the
     * fields.
     */
    public StatusCardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , Button BtnSubmit
        , TextView TvTitle
        , ImageView IvIcon
        , TextView TvSubtitle
        , ImageView IvStatus
        , ProgressBar Progress
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = BtnSubmit;
        this.tvTitle = TvTitle;
        this.ivIcon = IvIcon;
        this.tvSubtitle = TvSubtitle;
        this.ivStatus = IvStatus;
        this.progress = Progress;
    }
}
