/*
 * Data binding for a row bound to an InvoiceCryptoDepositResponse and an enabled flag. mapBindings
 * fills 7 slots: the root in 0, a CardView in 1, four text views in 2 to 5 and an included loading
 * layout binding in 6. The setters record changes as bits, 0x2 for the response and 0x4 for
 * enabled, with 0x8 meaning a full invalidation. executeBindings writes the response's name,
 * status, quantity and creation time into the text views and sets the card's visibility from
 * enabled. It then runs the included binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

public class WalletTransactionBinding extends ItemInvoiceCryptoDepositBinding  {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // 7 matches the slot count given to mapBindings. The root includes
        // item_wallet_transaction_loading, and its ContainerBinding lands in slot 6.
        includes = new IncludedLayouts(7);
        includes.setIncludes(0, 
            new String[] {"item_wallet_transaction_loading"},
            new int[] {6},
            new int[] {R.layout.item_wallet_transaction_loading});
        viewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView tvFaName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvCreated;

    // bit flags of the variables changed since the last executeBindings()
    public long mDirtyFlags = -1L;
    public WalletTransactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public WalletTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ContainerBinding) bindings[6]
            , (CardView) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tvFaName = (TextView) bindings[2];
        this.tvFaName.setTag(null);
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag(null);
        this.tvQuantity = (TextView) bindings[4];
        this.tvQuantity.setTag(null);
        this.tvCreated = (TextView) bindings[5];
        this.tvCreated.setTag(null);
        // Registers the included binding as a child. invalidateAll, hasPendingBindings and
        // executeBindings forward to it.
        this.setContainedBinding(this.includedHeader);
        this.cardRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 overlaps both masks used in executeBindings, 0xa and 0xc, so a full
                // invalidation rewrites the text and the visibility.
                mDirtyFlags = 0x8L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so setter calls made during the pass mark bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean field = this.enabled;
        java.lang.String responseFaName = null;
        java.lang.String responseStatus = null;
        java.lang.String responseQuantity = null;
        java.lang.String responseCreated = null;
        int booleanEnabledViewGONEViewVISIBLE = 0;
        com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse response = this.response;
        boolean booleanEnabled = false;

        // 0xa covers either a new response or a full invalidation. With a null response all four
        // strings stay null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (response != null) {
                responseFaName = response.getFaName();
                responseStatus = response.getStatus();
                responseQuantity = response.getQuantity();
                responseCreated = response.getCreated();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null enabled into false, so the card stays visible until enabled
            // is true.
            booleanEnabled = safeUnbox(field);
            if ((dirtyFlags & 0xcL) != 0) {
                if (booleanEnabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // enabled true hides the card (GONE), while false or null shows it. Example:
            // setEnabled(true) sets 0x4, which matches 0xc but not 0xa, so only the card's
            // visibility changes, to GONE.
            booleanEnabledViewGONEViewVISIBLE = booleanEnabled ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvFaName, responseFaName);
            ViewExtensionsKt.setTransactionStatus(this.tvStatus, responseStatus);
            TextViewBindingAdapter.setText(this.tvQuantity, responseQuantity);
            ViewExtensionsKt.setTehranDateTimeText(this.tvCreated, responseCreated);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.cardRoot.setVisibility(booleanEnabledViewGONEViewVISIBLE);
        }
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Stores the value first, then marks 0x4, notifies property 64 and schedules a rebind.
        // setResponse does the same with 0x2 and property 70.
        this.enabled = Enabled;
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setResponse(@Nullable com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse Response) {
        this.response = Response;
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes ID 64 to setEnabled and ID 70 to setResponse; any other ID returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (64 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (70 == variableId) {
            setResponse((com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
