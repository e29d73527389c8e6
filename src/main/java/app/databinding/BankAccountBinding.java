/*
 * Data-binding code for a bank account row, which shows the bank's icon and its bankFa name from
 * one BankAccount variable. setBankAccount stores the model, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings later takes a snapshot of the dirty bits, clears them, and then writes
 * the icon and text when the variable changed or when everything was invalidated. The constructor
 * calls invalidateAll, so the first pass always fills both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

public class BankAccountBinding extends BankAccountItemBinding  {

    /**
     * Both are null, so this layout has no included layouts and no views that are looked up by id
     * alone; all three views come from the binding slots that mapBindings fills.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView bankNameView;

    public BankAccountBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array, and the three-argument constructor reads exactly
        // slots 0 to 2 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BankAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // The tag is cleared once the view has been captured, so the view no longer carries the
        // layout's binding tag.
        this.cardView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.bankNameView = (android.widget.TextView) bindings[2];
        this.bankNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-everything bit. executeBindings tests the mask 0x3,
                // which includes it, so a full rebind runs even when no account was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 and 0x8 bits that are only ever set
            // on the local copy in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBankAccount(@Nullable com.cyvatro.rabex.data.model.banks.BankAccount BankAccount) {
        this.bankAccount = BankAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the same lock that the setters use. A setter
            // call during the binding pass therefore marks a new dirty bit for the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvatro.rabex.data.model.banks.BankAccount bankAccount = this.bankAccount;
        boolean bankAccountUrlNull = false;
        java.lang.String bankAccountBankFa = null;
        java.lang.String bankAccountUrl = null;
        java.lang.String javaLangStringBankAccountUrlEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (bankAccount != null) {
                bankAccountUrl = bankAccount.getUrl();
                bankAccountBankFa = bankAccount.getBankFa();
            }
            // A null model and a model with a null URL are handled the same way. In both cases the
            // icon receives an empty string rather than null.
            bankAccountUrlNull = bankAccountUrl == null;
            if (bankAccountUrlNull) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: if getUrl() returns null, setBankImage is called with "". A URL of "x" is
            // passed through unchanged.
            javaLangStringBankAccountUrlEmpty = (bankAccountUrlNull) ? ("") : (bankAccountUrl);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setBankImage(this.iconView, javaLangStringBankAccountUrlEmpty);
            // When bankAccount is null, bankAccountBankFa stays null and the name view is set from
            // null.
            TextViewBindingAdapter.setText(this.bankNameView, bankAccountBankFa);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankAccount
        flag 1 (0x2L): null
        flag 2 (0x4L): bankAccount.url != null
        flag 3 (0x8L): bankAccount.url == null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 70 is the same id that setBankAccount passes to notifyPropertyChanged. Any other id is
        // not handled here and is reported by returning false.
        if (70 == variableId) {
            setBankAccount((com.cyvatro.rabex.data.model.banks.BankAccount) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, so a field change never triggers a rebind from this binding.
        return false;
    }
}
