/*
 * Binds a status card to a TradeUiState taken from the base class's viewModel field. While the
 * state reports loading, the card shows the progress bar and hides the submit button; otherwise it
 * hides the progress bar and shows the connection error text. executeBindings recomputes all three
 * views together whenever bit 1 or bit 2 of the snapshot is set, and invalidateAll sets bit 2.
 * setVariable accepts no ids here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import trade.TradeUiState;

public class ErrorStateBinding extends StatusCardBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    public ErrorStateBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 7, includedLayouts, viewIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TradeUiState localViewModel = this.viewModel;
        String subtitleText = null;
        int buttonVisibility = 0;
        // The mask 3 is 1|2: either the state changed or a full refresh is due.
        long viewModelChanged = dirtyFlags & 3L;
        int progressVisibility;
        if (viewModelChanged != 0L) {
            boolean loading;
            boolean loadingForProgress;
            // A null state counts as not loading, so the error text shows and the progress bar is
            // hidden.
            if (localViewModel != null) {
                loading = localViewModel.isLoading();
                loadingForProgress = localViewModel.isLoading();
            } else {
                loadingForProgress = false;
                loading = false;
            }

            boolean notLoading = !loading;
            boolean notLoadingForButton = !loadingForProgress;
            if (viewModelChanged != 0L) {
                dirtyFlags |= notLoading ? 8L : 4L;
            }

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= loadingForProgress ? 128L : 64L;
            }

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= notLoadingForButton ? 32L : 16L;
            }

            // The error text shows only while not loading
            subtitleText = notLoading ? this.tvSubtitle.getResources().getString(R.string.error_connection) : "";
            // 0 is View.VISIBLE and 8 is View.GONE, so loading gives 0 and not loading gives 8.
            progressVisibility = loadingForProgress ? 0 : 8;
            // buttonVisibility starts at 0 and becomes 8 only while loading. This takes the same
            // test as the progress bar, so the button and the bar are never visible together.
            if (!notLoadingForButton) {
                buttonVisibility = 8;
            }
        } else {
            // This branch is reached only when neither bit 1 nor bit 2 is set. The views below are
            // then not touched, so this value is not applied.
            progressVisibility = 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.btnSubmit.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleText);
            this.progress.setVisibility(progressVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone selects the update branch, because the mask 3 includes it.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        // These views have no binding expressions and are found by id at slots 4 to 6.
        viewIds.put(R.id.empty_text, 4);
        viewIds.put(R.id.imageView, 5);
        viewIds.put(R.id.error_image_dots, 6);
    }

    public ErrorStateBinding(DataBindingComponent bindings, View root, Object[] temps) {
        // Slots 1 to 3 hold the bound views and slots 4 to 6 the id-only ones. No fields are
        // observed.
        super(bindings, root, 0, (Button) temps[2], (TextView) temps[4], (ImageView) temps[6], (TextView) temps[1], (ImageView) temps[5], (ProgressBar) temps[3]);
        this.btnSubmit.setTag(null);
        this.tvSubtitle.setTag(null);
        this.root = (ConstraintLayout) temps[0];
        this.root.setTag(null);
        this.progress.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
