/*
 * Binds a deposit-result screen in which three variables (title, message and amount) fill text
 * views and an included header panel gets a fixed title. Each setter stores its value, marks one
 * bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the flags
 * and updates only the views whose bits are set. setVariable routes numeric variable ids to the
 * same setters, and hasPendingBindings also reports work pending in the included header.
 */
package app.databinding;

import android.view.View;

import com.cyvatro.rabex.R;

public class TomanDepositFragmentBinding extends TomanDepositFailBinding {

    //region - - - local variables
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to bindings slots 5 to 8 for views that are exposed but have no values bound
     * to them.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleText3;
    /**
     * Bits: 0x2 message, 0x4 amount, 0x8 title, 0x10 full rebind. The -1 start value is replaced
     * by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    //endregion

    //region - - - constructor methods
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"wallet_header"},
            new int[]{4}, new int[]{R.layout.wallet_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invoiceLayout, 5);
        sViewsWithIds.put(R.id.quantityLayout, 6);
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.toman_deposit_fail_history, 8);
    }//static
    //endregion

    //region - - - setters
    @Override
    public void setTitle(java.lang.String Title) {
        // The value is stored before its bit is set, so a pass that sees 0x8 reads the new title.
        // Property id 56 is the same id setVariable routes to this setter.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }//setTitle

    @Override
    public void setMessage(java.lang.String message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }//setMessage

    @Override
    public void setAmount(java.lang.Double amount) {
        this.mAmount = amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }//setAmount
    //endregion


    public TomanDepositFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and fills a 9-slot array laid out as sIncludes and
    // sViewsWithIds describe; the other constructor then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
}
/**
 * The superclass takes its views in its own parameter order, so the slot numbers are not
 * sequential; for example, slot 7 is the close button and slot 4 the header binding.
 */
public TomanDepositFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (app.databinding.ToolbarBaseBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.includedPanel);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears whatever tag the view tree left on these views once they have been located.
        this.rootLayout.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[3];
        this.titleText3.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so any bits set earlier are replaced. 0x10 alone still
                // drives the amount, title and message branches, because their masks 0x14, 0x18
                // and 0x12 all contain it.
                mDirtyFlags = 0x10L;
        }
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs while views are
            // being updated sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double amountUnboxed = 0;
        java.lang.String messageValue = this.mMessage;
        java.lang.Double amountValue = this.mAmount;
        java.lang.String titleValue = this.mTitle;

        // Mask 0x14 matches an amount change or a full rebind. For example, setAmount(1500.0) sets
        // 0x4 and passes this test. safeUnbox turns a null amount into 0, so the text gets zero
        // rather than failing.
        if ((dirtyFlags & 0x14L) != 0) {
            amountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(amountValue);
        }

        // 0x10 is only set by invalidateAll, so the header is configured once per full rebind
        if ((dirtyFlags & 0x10L) != 0) {
                this.includedPanel.setActionVisible(false);
                this.includedPanel.setTitleText(getRoot().getResources().getString(R.string.title_header_toman));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            app.ui.bindings.ViewExtensionsKt.setThousandsText(this.titleText3, amountUnboxed);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, titleValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageValue);
        }
        // The header runs its own pending bindings after this pass has set its title.
        executeBindingsOn(includedPanel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (56 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (88 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (95 == variableId) {
            setAmount((java.lang.Double) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
