/*
 * Binds an order book screen: a progress bar, an included "not found" header binding and an
 * included error footer binding, all driven by a DoubleOrderBookUiState and an isBuy flag.
 * setIsBuy sets bit 8, setOrderBookViewModel sets bit 4 and invalidateAll sets bit 16.
 * executeBindings takes a snapshot of the flags, clears them, and derives loading, error and
 * no-internet from the state. It combines these with isBuy to set the visibility and text of the
 * included bindings, then forwards the pass to both. Extra bits are ORed into the local snapshot
 * as it goes and later branches test them, so the steps must stay in this order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.nav.market.market_detail.order_book.DoubleOrderBookViewModel;

public class OrderBookBinding2 extends OrderBookBinding {

    /**
     * 9 slots: 0 to 2 are tagged views, 3 and 4 are the included layouts, and 5 to 8 are the views
     * found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public final FrameLayout contentLayout;

    public final ProgressBar progressBar;

    static {
        // Both includes sit inside the view at index 1; layout_order_not_found fills slot 3 and
        // layout_no_internet_connection fills slot 4.
        INCLUDES.setIncludes(1, new String[]{"layout_order_not_found", "layout_no_internet_connection"}, new int[]{3, 4}, new int[]{R.layout.layout_order_not_found, R.layout.layout_no_internet_connection});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.amountBid, 5);
        VIEWS_WITH_IDS.put(R.id.priceAsk, 6);
        VIEWS_WITH_IDS.put(R.id.amountAsk, 7);
        VIEWS_WITH_IDS.put(R.id.recyclerviewOrderBook, 8);
    }

    public OrderBookBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setIsBuy(Boolean bool) {
        this.mIsBuy = bool;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setOrderBookViewModel(DoubleOrderBookViewModel.DoubleOrderBookUiState state) {
        this.mOrderBookViewModel = state;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DoubleOrderBookViewModel.DoubleOrderBookUiState state = this.mOrderBookViewModel;
        Boolean bool = this.mIsBuy;
        // Holds bit 0x10000, the same bit ORed in below when the state reports loading.
        long loadingFlag = 65536L;
        Integer errorCode = null;
        String message = null;
        boolean noInternetFlag = false;
        // Mask 0x14 covers bit 4 (state) and bit 16 (full invalidation).
        long stateFlags = flags & 0x14L;
        boolean loading;
        boolean error;
        boolean noInternet;
        int progressVisibility;
        if (stateFlags != 0L) {
            // With a null state, loading and error are false and errorCode stays null, which
            // unboxes to 0 below.
            if (state != null) {
                errorCode = state.getErrorCode();
                loading = state.isLoading();
                error = state.isError();
            } else {
                loading = false;
                error = false;
            }
            if (stateFlags != 0L) {
                if (loading) {
                    flags |= 0x10000L;
                } else {
                    flags |= 0x8000L;
                }
            }
            if ((flags & 0x14L) != 0L) {
                flags |= error ? 64L : 32L;
            }
            int code = ViewDataBinding.safeUnbox(errorCode);
            // The progress bar is VISIBLE (0) only while loading, otherwise GONE (8).
            progressVisibility = loading ? 0 : 8;
            // Error code 1000 stands for a missing network connection
            noInternet = code == 1000;
            if ((flags & 0x14L) != 0L) {
                flags |= noInternet ? 16384L : 8192L;
            }
            // The footer label depends on the code alone, even when the state reports no error:
            // code 1000 gives no_internet_connection, and any other code gives error_fetch_data.
            message = getRoot().getResources().getString(noInternet ? R.string.no_internet_connection : R.string.error_fetch_data);
        } else {
            loading = false;
            error = false;
            noInternet = false;
            progressVisibility = 0;
        }
        // Mask 0x1c adds bit 8 (isBuy) to the state bits; a null isBuy unboxes to false.
        long visibleFlags = flags & 0x1cL;
        boolean visibleValue;
        if (visibleFlags != 0L) {
            visibleValue = ViewDataBinding.safeUnbox(bool);
            if (visibleFlags != 0L) {
                if (visibleValue) {
                    flags |= 0x100L;
                } else {
                    flags |= 0x80L;
                }
            }
        } else {
            visibleValue = false;
        }
        boolean notLoading;
        // Bit 0x100 was set just above only when isBuy is true, so notLoading is computed, from a
        // fresh isLoading read, only in that case.
        if ((flags & 0x100L) != 0L) {
            if (state != null) {
                loading = state.isLoading();
            }
            if ((flags & 0x14L) != 0L) {
                flags |= !loading ? 32768L : loadingFlag;
            }
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        long errorFlags = flags & 0x14L;
        if (errorFlags != 0L) {
            // No-internet counts only when the state also reports an error; code 1000 with isError
            // false leaves noInternet false.
            if (!error) {
                noInternet = false;
            }
            if (errorFlags != 0L) {
                if (noInternet) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
        } else {
            noInternet = false;
        }
        long notFoundFlags = flags & 0x1cL;
        boolean notFoundFlag;
        // headerBinding.setVisible receives the negation of (isBuy and not loading); isBuy true
        // with loading false gives false, and any other combination gives true.
        if (notFoundFlags != 0L) {
            boolean showNotFound;
            if (visibleValue) {
                showNotFound = notLoading;
            } else {
                showNotFound = false;
            }
            if (notFoundFlags != 0L) {
                flags |= showNotFound ? 4096L : 2048L;
            }
            notFoundFlag = !showNotFound;
        } else {
            notFoundFlag = false;
        }
        // Bit 0x400 was set above only when noInternet holds, so notLoading is recomputed for the
        // footer even when isBuy is false.
        if ((flags & 0x400L) != 0L) {
            notLoading = !loading;
        }
        long noInternetFlags = flags & 0x14L;
        // noInternetFlag becomes true only for a no-internet error while not loading, and the XOR
        // then inverts it; code 1000 with isError true and loading false gives the footer false.
        if (noInternetFlags != 0L) {
            if (noInternet) {
                noInternetFlag = notLoading;
            }
            if (noInternetFlags != 0L) {
                flags |= noInternetFlag ? 262144L : 131072L;
            }
            noInternetFlag ^= true;
        }
        // Bit 16 only, so the header subtitle is set on the first pass and after each
        // invalidateAll.
        if ((0x10L & flags) != 0L) {
            this.headerBinding.setSubtitle(getRoot().getResources().getString(R.string.order_book_not_found_title));
        }
        if ((flags & 0x1cL) != 0L) {
            this.headerBinding.setVisible(notFoundFlag);
        }
        if ((flags & 0x14L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
            this.footerBinding.setLabel(message);
            this.footerBinding.setEnabled(noInternetFlag);
        }
        // The included bindings run after their inputs are set, so they apply them in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 16, which every state mask above includes.
            this.dirtyFlags = 16L;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    public OrderBookBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass receives the id-mapped views from slots 7, 5, 6 and 8 and the two
        // includes from slots 3 and 4.
        super(dataBindingComponent, view, 2, (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[5], (SelectionItemBinding) objArr[3], (ButtonContainerBinding) objArr[4], (AppCompatTextView) objArr[6], (RecyclerView) objArr[8]);
        // Both includes are linked as contained bindings before invalidateAll, which invalidates
        // them too.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (FrameLayout) objArr[1];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) objArr[2];
        this.progressBar.setTag(null);
        setContainedBinding(this.footerBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 122 match the ids passed to notifyPropertyChanged by setIsBuy and
        // setOrderBookViewModel.
        if (60 == variableId) {
            setIsBuy((Boolean) variable);
        }
        else if (122 == variableId) {
            setOrderBookViewModel((DoubleOrderBookViewModel.DoubleOrderBookUiState) variable);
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
