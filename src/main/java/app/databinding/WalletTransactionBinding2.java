/*
 * Binds one wallet history row from a WalletHistoryResponse and a showDivider flag. Each setter
 * stores its value, sets its own dirty bit (2 for history, 4 for the flag), notifies the property
 * id and requests a rebind; setVariable routes ids 70 and 64 to them. executeBindings writes
 * status, quantity and created time through the ViewExtensionsKt helpers when the history or a
 * full refresh is pending. It sets the card visibility when the flag or a full refresh is pending,
 * and then runs the included loading layout's binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.WalletHistoryResponse;

import app.ui.bindings.ViewExtensionsKt;

public class WalletTransactionBinding2 extends TomanHistoryTransactionBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout rootLayout;
    public final TextView statusView;
    public final TextView quantityView;
    public final TextView createdView;
    public long dirtyFlags = -1L;

    public WalletTransactionBinding2(DataBindingComponent dataBindingComponent, View view) {
        // viewsWithIds is null, so none of the six slots is resolved through an id table.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, includes, viewsWithIds));
    }

    public WalletTransactionBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One local field is passed up, with slot 5 as the included layout and slot 1 as the card.
        // The other slots are plain views whose tags are cleared below.
        super(dataBindingComponent, view, 1, (ContainerBinding) bindings[5], (CardView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag((Object) null);
        this.quantityView = (TextView) bindings[3];
        this.quantityView.setTag((Object) null);
        this.createdView = (TextView) bindings[4];
        this.createdView.setTag((Object) null);
        setContainedBinding(this.details);
        this.card.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setShowDivider(Boolean showDivider) {
        this.mShowDivider = showDivider;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setHistory(WalletHistoryResponse walletHistoryResponse) {
        // The value is stored first, so a rebind that is already scheduled reads the new row.
        this.mHistory = walletHistoryResponse;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Defaults used when there is no history: quantity 0, and status and created null. These
        // defaults are still written to the views.
        double quantity = 0.0;
        WalletHistoryResponse walletHistoryResponse = this.mHistory;
        Boolean showDivider = this.mShowDivider;
        String status = null;
        String created;
        // Mask 0xa covers bit 2 (history) and bit 8 (full refresh). A null history leaves the
        // defaults above in place.
        if ((dirty & 0xaL) != 0L && walletHistoryResponse != null) {
            quantity = walletHistoryResponse.getQuantityValue();
            status = walletHistoryResponse.getStatus();
            created = walletHistoryResponse.getCreated();
        } else {
            created = null;
        }
        int cardVisibility;
        if ((dirty & 0xcL) != 0L) {
            // safeUnbox maps null to false. True hides the card (8, GONE), and false or null shows
            // it (0, VISIBLE). Example: setShowDivider(null) gives visibility 0.
            boolean hidden = ViewDataBinding.safeUnbox(showDivider);
            dirty |= hidden ? 32L : 16L;
            cardVisibility = hidden ? 8 : 0;
        } else {
            cardVisibility = 0;
        }
        // Each helper receives the value even when it is null or 0, so the helpers, not this
        // method, decide how empty data is shown.
        if ((dirty & 0xaL) != 0L) {
            ViewExtensionsKt.setTransactionStatus(this.statusView, status);
            ViewExtensionsKt.setThousandsText(this.quantityView, quantity);
            ViewExtensionsKt.setTehranDateTimeText(this.createdView, created);
        }
        // Mask 0xc covers bit 4 (flag) and bit 8. A history change alone leaves the card
        // visibility as it was.
        if ((dirty & 0xcL) != 0L) {
            this.card.setVisibility(cardVisibility);
        }
        // The included layout runs on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.details);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.details.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks of executeBindings, so a full refresh rewrites every view.
            this.dirtyFlags = 8L;
        }
        this.details.invalidateAll();
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includes = includedLayouts;
        // Slot 0, the root, hosts the included loading layout in slot 5.
        includedLayouts.setIncludes(0, new String[]{"item_wallet_transaction_loading"}, new int[]{5}, new int[]{R.layout.item_wallet_transaction_loading});
        viewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 64 is the divider flag and 70 the history, the same ids each setter notifies.
        if (64 == variableId) {
            setShowDivider((Boolean) variable);
        }
        else if (70 == variableId) {
            setHistory((WalletHistoryResponse) variable);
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
