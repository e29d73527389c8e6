/*
 * Concrete binding for a crypto deposit failure layout. The constructor maps the inflated view
 * tree into a seven-slot array, picks out the views and the included wallet header, and calls
 * invalidateAll so that the first pass binds everything. Each setter stores a string variable,
 * sets one bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings then
 * snapshots and clears the flags and updates only the views whose bits are set, before running the
 * header's own pending bindings. setVariable routes generic variable ids to those setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvatro.rabex.R;

public class CryptoDepositFailBinding extends FragmentWalletCryptoDepositSuccessBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Seven slots: 0 is the root, 1 to 3 are tagged text views, 4 is the wallet_header include
        // declared here, and 5 and 6 are the two views found by id below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"wallet_header"}, new int[]{4}, new int[]{R.layout.wallet_header});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.close_button, 5);
        VIEW_IDS.put(R.id.crypto_deposit_success_history, 6);
    }

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView descText;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 32 before any
     * binding runs.
     */
    public long mDirtyFlags = -1;

    public CryptoDepositFailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    @SuppressWarnings("Unchecked")
    public CryptoDepositFailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Passes 1 as the local field count and hands the parent the id-mapped buttons from slots
        // 5 and 6, the header include from slot 4 and the text views from slots 1 and 2.
        super(bindingComponent, view, 1, (Button) bindings[5], (Button) bindings[6], (ToolbarBaseBinding) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        // Makes this binding the container of the header binding, so rebind requests from the
        // header are routed through this one.
        setContainedBinding(this.toolbar);
        this.root = (RelativeLayout) bindings[0];
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // captured.
        this.root.setTag(null);
        this.invoiceNumberText.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        // Bit 32 is part of every mask tested in executeBindings, so the first pass writes all
        // views.
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String value) {
        this.txid = value;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 3 is the same id that setVariable routes to setTitle.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared under the same lock the setters use, so a bit set
            // during this pass is kept for the next one instead of being lost.
            this.mDirtyFlags = 0;
        }
        @Nullable String amount = this.amount;
        @Nullable String address = this.address;
        @Nullable String txid = this.txid;
        @Nullable String title = this.title;
        // Bit 32 is set by invalidateAll; each lower bit marks one changed variable.
        @Nullable String headerTitle = (40 & dirtyFlags) != 0 ? getRoot().getResources().getString(R.string.title_crypto_deposit_fail, txid) : null;
        // Example: setTitle alone leaves the flags at 8. 40 & 8 = 8, so the header title updates,
        // while 36, 34 and 48 each give 0 and the text views are left untouched.
        if ((40 & dirtyFlags) != 0) {
            this.toolbar.setTitleText(headerTitle);
        }
        if ((36 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.invoiceNumberText, address);
        }
        if ((34 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descText, amount);
        }
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.statusText, title);
        }
        // Runs the header's pending bindings in this same pass, so the title set above reaches its
        // views now.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a zero flag word alone does not mean
        // nothing is left to bind.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 32 alone satisfies every mask, so the bits dropped here
            // are not needed.
            this.mDirtyFlags = 32;
        }
        // The header is invalidated too, so it rebinds fully on the next pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setAmount(@Nullable String value) {
        // Stores into address. Bit 4 drives invoiceNumberText.
        this.address = value;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setAddress(@Nullable String value) {
        this.title = value;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setTxid(@Nullable String value) {
        this.amount = value;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setTitle((String) variable);
        }
        else if (7 == variableId) {
            setAmount((String) variable);
        }
        else if (56 == variableId) {
            setAddress((String) variable);
        }
        else if (95 == variableId) {
            setTxid((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
