/*
 * Binds an order-book screen to a MarketOrderViewModel, switching between a progress bar, a
 * not-found layout and an error layout from the model's loading flag, error code and trade list.
 * setViewModel, or setVariable with id 122, stores the model, sets dirty bit 4 and requests a
 * rebind. executeBindings reads the model, derives visibilities and a message, writes them, and
 * then runs the two included bindings, emptyState and loadingState. Both are registered as
 * contained bindings, so hasPendingBindings and invalidateAll also reach them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.p2p.AggTradeResponse;

import market.MarketOrderViewModel;

import java.util.List;

public class OrderBookBinding3 extends MarketOrderHistoryBinding {

    /**
     * Slot 1, the frame layout, hosts the two included layouts in slots 3 and 4, as the static
     * block sets up.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayoutCompat rootLayout;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    /**
     * Bit 4 marks a new view model and bit 8 a full refresh. executeBindings adds further branch
     * bits only to its local copy.
     */
    public long dirtyFlags = -1L;

    public OrderBookBinding3(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: 0 is the root, 1 the frame, 2 the progress bar, 3 and 4 the included layouts,
        // and 5 the recycler view from viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, includes, viewsWithIds));
    }

    public OrderBookBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The third argument is the local field count. Because onFieldChange always returns false,
        // no field change marks this binding dirty.
        super(dataBindingComponent, view, 2, (SelectionItemBinding) bindings[3], (ButtonContainerBinding) bindings[4], (RecyclerView) bindings[5]);
        setContainedBinding(this.emptyState);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag((Object) null);
        setContainedBinding(this.loadingState);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(MarketOrderViewModel marketOrderViewModel) {
        // The model is stored before the flag, so the scheduled rebind reads it.
        this.mViewModel = marketOrderViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MarketOrderViewModel marketOrderViewModel = this.mViewModel;
        List<AggTradeResponse> list = null;
        boolean loading;
        boolean hasError;
        boolean noInternet;
        int progressVisibility;
        boolean empty;
        String errorMessage;
        // This block runs when bit 4 or bit 8 is set. Otherwise every derived value keeps a
        // neutral default and nothing below is written.
        if ((dirty & 0xcL) != 0L) {
            int errorCode;
            // With no model, the screen counts as idle with no error and a null list.
            if (marketOrderViewModel != null) {
                errorCode = marketOrderViewModel.getErrorCode();
                loading = marketOrderViewModel.isLoading();
                list = marketOrderViewModel.getTrades();
            } else {
                errorCode = 0;
                loading = false;
            }
            dirty |= loading ? 8192L : 4096L;
            // Any non-zero code counts as an error. Only 1000 selects the no-internet text, and
            // every other code, including 0, selects the generic fetch-error text.
            hasError = errorCode != 0;
            // Error code 1000 means there is no internet connection.
            noInternet = errorCode == 1000;
            // 0 and 8 are View.VISIBLE and View.GONE, so the bar shows only while loading.
            progressVisibility = loading ? 0 : 8;
            dirty |= hasError ? 32L : 16L;
            dirty |= noInternet ? 512L : 256L;
            // A null list is not treated as empty, so the not-found case needs an actual empty
            // list.
            if (list != null) {
                empty = list.isEmpty();
            } else {
                empty = false;
            }
            dirty |= empty ? 0x80L : 0x40L;
            errorMessage = noInternet ? getRoot().getResources().getString(R.string.no_internet_connection)
                    : getRoot().getResources().getString(R.string.error_fetch_data);
        } else {
            errorMessage = null;
            hasError = false;
            noInternet = false;
            loading = false;
            empty = false;
            progressVisibility = 0;
        }
        if ((dirty & 0xcL) != 0L) {
            // Because 1000 is non-zero, this AND with hasError leaves noInternet unchanged. It
            // also sets bit 0x20000, which makes notLoading get recomputed below.
            if (!hasError) {
                noInternet = false;
            }
            dirty |= noInternet ? 0x20000L : 0x10000L;
        } else {
            noInternet = false;
        }
        boolean notLoading;
        // Bit 0x80 is set only when the list is empty, so notLoading is computed only in that
        // case.
        if ((dirty & 0x80L) != 0L) {
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        boolean hideNotFound;
        if ((dirty & 0xcL) != 0L) {
            // Example: an empty list with loading false gives showNotFound true and hideNotFound
            // false. With loading true, hideNotFound stays true.
            boolean showNotFound = empty ? notLoading : false;
            dirty |= showNotFound ? 32768L : 16384L;
            hideNotFound = !showNotFound;
        } else {
            hideNotFound = false;
        }
        // This is needed because notLoading is still false when the list is non-empty. Recomputing
        // it here keeps the no-internet result independent of the list.
        if ((dirty & 0x20000L) != 0L) {
            notLoading = !loading;
        }
        boolean hideNoInternet;
        if ((dirty & 0xcL) != 0L) {
            // Example: code 1000 while not loading gives hideNoInternet false. While loading, or
            // with any other code, it is true.
            boolean showNoInternet = noInternet ? notLoading : false;
            dirty |= showNoInternet ? 2048L : 1024L;
            hideNoInternet = !showNoInternet;
        } else {
            hideNoInternet = false;
        }
        if ((dirty & 0xcL) != 0L) {
            // emptyState gets true unless the list is empty and idle. loadingState gets true
            // unless the no-internet case applies, and it always gets the message for the current
            // error code.
            this.emptyState.setVisible(hideNotFound);
            this.progressBar.setVisibility(progressVisibility);
            this.loadingState.setEnabled(hideNoInternet);
            this.loadingState.setLabel(errorMessage);
        }
        // The subtitle is a constant, so it is set only on a full refresh, not on every model
        // change.
        if ((dirty & 8L) != 0L) {
            this.emptyState.setSubtitle(getRoot().getResources().getString(R.string.market_history_order_not_found_title));
        }
        // The included bindings run after their inputs are set, so they apply the new values in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.loadingState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included layout also counts; these checks run outside the lock.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        if (this.loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The included layouts are invalidated too, so they refresh together with this binding.
        this.emptyState.invalidateAll();
        this.loadingState.invalidateAll();
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_order_not_found", "layout_no_internet_connection"}, new int[]{3, 4}, new int[]{R.layout.layout_order_not_found, R.layout.layout_no_internet_connection});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recyclerview_order_book, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 122 is accepted; any other id returns false.
        if (122 == variableId) {
            setViewModel((MarketOrderViewModel) variable);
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
}
