/*
 * Binds the open orders screen from two inputs: a UI state and a separate loading flag. The
 * loading flag drives only the progress bar. The UI state's own loading, error, empty-data and
 * error-code values drive the two included notice bindings. executeBindings updates this layout's
 * views from the dirty bits, then runs the included bindings in the same pass. hasPendingBindings
 * and invalidateAll likewise reach both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel;

/**
 * Binds the open orders list: the progress bar follows loading, the not-found notice shows for an
 * empty list once loading has finished, and the retry notice shows after an error (code 1000 is no
 * internet connection). Bits: 1 viewModel, 2 loading, 4 full rebind.
 */
public class OpenOrderBinding extends FragmentOpenOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots: 0 root, 1 not-found include, 2 retry include, 3 progress bar, 4 list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes hang off slot 0, the root, and take slots 1 and 2; the progress bar and
        // the list are found by id instead.
        sIncludes.setIncludes(0, new String[]{"layout_order_not_found", "layout_no_internet_connection"},
                new int[]{1, 2}, new int[]{R.layout.layout_order_not_found, R.layout.layout_no_internet_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.order_recycler, 4);
    }

    @NonNull
    public final FrameLayout container;
    public long mDirtyFlags = -1L;

    public OpenOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OpenOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2. Slot 1, the not-found include, is passed before the progress bar,
        // and slot 2, the retry include, before the list, so the argument order does not follow
        // slot order.
        super(bindingComponent, root, 2,
                (SelectionItemBinding) bindings[1],
                (ProgressBar) bindings[3],
                (ButtonContainerBinding) bindings[2],
                (RecyclerView) bindings[4]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // Registers each included binding as contained in this one, so their rebind requests go
        // through this binding.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LanvoNiaViewModel.OpenOrderUiState viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((LanvoNiaViewModel.OpenOrderUiState) variable);
        }
        else if (2 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanvoNiaViewModel.OpenOrderUiState viewModel = this.mViewModel;
        // Mask 0x6 is loading or full rebind; a null flag hides the bar.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(safeUnbox(this.mLoading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null UI state makes all three checks false.
            boolean loading = viewModel != null && viewModel.isLoading();
            boolean error = viewModel != null && viewModel.isError();
            boolean empty = viewModel != null && viewModel.getData().isEmpty();
            Integer errorCode = viewModel != null ? viewModel.getErrorCode() : null;
            // Both notices take the inverse of their show condition.
            this.emptyLayout.setVisible(!(empty && !loading && !error));
            // An error with loading false gives setEnabled(false); while loading, or without an
            // error, it gets true.
            this.contentLayout.setEnabled(!(error && !loading));
            // A null code, or any code other than 1000, picks the generic fetch-error text.
            this.contentLayout.setLabel(getRoot().getResources().getString(errorCode != null && errorCode == 1000
                    ? R.string.no_internet_connection : R.string.error_fetch_data));
        }
        // Only the full-rebind bit sets the not-found subtitle, since it is a fixed string.
        if ((dirtyFlags & 0x4L) != 0) {
            this.emptyLayout.setSubtitle(getRoot().getResources().getString(R.string.market_history_order_not_found_title));
        }
        // The included bindings run after their values are set above, so they apply in this same
        // pass.
        executeBindingsOn(this.emptyLayout);
        executeBindingsOn(this.contentLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, even when this binding's own bits are
        // clear.
        return this.emptyLayout.hasPendingBindings() || this.contentLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // invalidateAll forwards to both included bindings so each redraws all its views on the
        // next pass.
        this.emptyLayout.invalidateAll();
        this.contentLayout.invalidateAll();
        requestRebind();
    }
}
