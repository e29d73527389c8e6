/*
 * Binds a deposit result layout: an address string, an amount and a status string go to three text
 * views, and a constant title goes to the included wallet header. Each setter marks a bit and
 * requests a rebind. executeBindings clears the mask, updates only the views whose bits match,
 * then flushes the header binding. invalidateAll sets the constant bit 0x10, which every test mask
 * contains, so one call refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;

public class TomanHeaderBinding extends  DepositSuccessBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes wallet_header into slot 4 of a 7-slot array; the close and
        // history buttons take slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_header"},
            new int[] {4},
            new int[] {R.layout.wallet_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.toman_success_history_button, 6);
    }
    public  final  RelativeLayout rootLayout;
    public  final  TextView addressText;
    public  final  TextView amountText;

    public TomanHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TomanHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views to the parent in its parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (app.databinding.ToolbarBaseBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        // Registers the header as a child, so its invalidation and pending checks follow this
        // binding.
        setContainedBinding(this.walletHeader);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[1];
        this.addressText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the constant bit alone, which also matches 0x12, 0x14 and
                // 0x18.
                mDirtyFlags = 0x10L;
        }
        walletHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (walletHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAddress(String Address) {
        this.address = Address;
        synchronized(this) {
            // Bit 0x4 selects the 0x14 branch, which writes addressText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setAmount(Double Amount) {
        this.amount = Amount;
        synchronized(this) {
            // Bit 0x2 selects the 0x12 branch, which formats amountText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setStatus(String Status) {
        this.depositStatus = Status;
        synchronized(this) {
            // Bit 0x8 selects the 0x18 branch, which puts the status into messageText.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during this pass queues a new pass.
            mDirtyFlags = 0;
        }
        // amount unboxed, 0 when null
        double amountValue = 0.0;
        // amount
        java.lang.Double amount = this.amount;
        // address
        java.lang.String address = this.address;
        // status
        String status = depositStatus;

        if ((dirtyFlags & 0x12L) != 0) {
            // A null amount unboxes to 0.0, so setThousandsText receives 0.0 rather than null.
            amountValue = safeUnbox(amount);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The title comes from a string resource and is only set on a full rebind.
            this.walletHeader.setTitleText(getRoot().getResources().getString(R.string.title_header_toman));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, address);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: setAmount(1500.0) sets 0x2, and 0x2 & 0x12 is nonzero, so setThousandsText
            // receives 1500.0 while the address and status views are left as they were.
            ViewExtensionsKt.setThousandsText(this.amountText, amountValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, status);
        }
        // Runs the header's own pending bindings after its title was set above.
        executeBindingsOn(walletHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deposittomantoolbar
        flag 1 (0x2L): amount
        flag 2 (0x4L): address
        flag 3 (0x8L): status
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 88, 95 and 56 are the same ids the setters pass to notifyPropertyChanged; any other
        // id returns false.
        if (88 == variableId) {
            setAddress((String) variable);
        }
        else if (95 == variableId) {
            setAmount((Double) variable);
        }
        else if (56 == variableId) {
            setStatus((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
