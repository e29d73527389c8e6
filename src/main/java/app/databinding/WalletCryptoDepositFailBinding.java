/*
 * Binds four nullable strings onto the failed crypto deposit layout and its included header. Each
 * setter stores its value, sets its dirty bit under the object lock and requests a rebind.
 * executeBindings then takes and clears the bits in one step and rewrites only the views whose own
 * bit, or the full-rebind bit, is set. setVariable routes ids 1 to 4 to the same setters, and the
 * header binding is invalidated, rebound and checked along with this one.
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

/**
 * Binds the failed crypto deposit screen: the header names the asset (title), and the texts show
 * the invoice number (message), the quantity (buttonText) and the symbol (subtitle). Bits: 1
 * title, 2 message, 4 buttonText, 8 subtitle, 16 full rebind.
 */
public class WalletCryptoDepositFailBinding extends WalletCryptoDepositFailBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots: 0 root, 1 invoice number, 2 quantity, 3 symbol, 4 header include, 5 and 6 buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include is registered on the root in slot 0, so mapBindings creates the header's own
        // binding in slot 4 instead of a plain view.
        sIncludes.setIncludes(0, new String[]{"wallet_header"}, new int[]{4}, new int[]{R.layout.wallet_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.crypto_deposit_fail_history, 6);
    }

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView symbolText;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;

    public WalletCryptoDepositFailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns seven slots, which the next
        // constructor casts by position; that order must match the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public WalletCryptoDepositFailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[5], (Button) bindings[6],
                (ToolbarBaseBinding) bindings[4], (TextView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.invoiceNumberText.setTag(null);
        this.quantityText = (TextView) bindings[2];
        this.quantityText.setTag(null);
        this.symbolText = (TextView) bindings[3];
        this.symbolText.setTag(null);
        // Ties the header binding to this one so that it is rebound in the same passes.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // OR keeps bits set by other setters since the last pass, so several changes merge
            // into one rebind.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable String buttonText) {
        this.mButtonText = buttonText;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setMessage((String) variable);
        }
        else if (3 == variableId) {
            setButtonText((String) variable);
        }
        else if (4 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout lacks that variable.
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
            // Reading and clearing under the lock means a setter racing with this pass sets its
            // bit again for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // Each test masks the variable's bit together with 0x10: after invalidateAll the flags are
        // 0x10 and all four branches run, while a lone setTitle after a pass leaves 0x01 and runs
        // only this branch.
        if ((dirtyFlags & 0x11L) != 0) {
            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_crypto_deposit_fail, this.mTitle));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.invoiceNumberText, this.mMessage);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, this.mButtonText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.symbolText, this.mSubtitle);
        }
        // Runs after this layout's texts so the header applies its new title text in the same
        // pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x10 alone already selects every branch in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
