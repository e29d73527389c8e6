/*
 * Binds a withdrawal success screen holding an amount text, a label text and an included header
 * binding. setAmount marks bit 0x2 and setLabel marks bit 0x4; executeBindings formats the amount
 * with setThousandsText and copies the label into invoiceNumberText. The header's fixed settings
 * are applied only on a full refresh (bit 0x8). The header is invalidated, checked and executed
 * together with this binding so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;

public class WithdrawSuccessBinding extends AmountInputBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 7 view slots: the root at 0, the two bound texts at 1 and 2, the header at 3 and id-only
        // views at 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares the root (slot 0) as containing one included wallet_header layout whose binding
        // is placed at slot 3.
        sIncludes.setIncludes(0, new String[] {"wallet_header"}, new int[] {3}, new int[] {R.layout.wallet_header});
        // These ids have no bindings and get slots 4 to 6 only so that the superclass constructor
        // can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cycle_paya_info, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.toman_success_history_button, 6);
    }
    
    public final RelativeLayout root;
    
    public final TextView amountText;
    
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8.
     */
    public long dirtyFlags = -1L;

    public WithdrawSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0x4, which is inside the 0xc mask that writes invoiceNumberText.
     */
    @Override
    public void setLabel(String value) {
        this.mLabel = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    
    /**
     * Sets bit 0x2, which is inside the 0xa mask that writes the amount.
     */
    @Override
    public void setAmount(Double value) {
        this.mAmount = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double amountDouble0d = 0.0;
        Double amount = this.mAmount;
        java.lang.String label = this.mLabel;

        // Mask 0xa is the amount bit or 0x8; a null amount unboxes to 0.0, so the text is then
        // formatted from zero.
        if ((dirtyFlags & 0xaL) != 0) {

            // read dynamic(amount)
            amountDouble0d = ViewDataBinding.safeUnbox(amount);
        }

        // The header is set up only on a full refresh, because its settings and title are
        // constants.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includedButton.setUseCloseIcon(false);
            this.includedButton.setActionVisible(false);
            this.includedButton.setTitleText(getRoot().getResources().getString(R.string.title_withdraw_toman_success));
        }
        // setThousandsText always receives the unboxed double, never null.
        if ((dirtyFlags & 0xaL) != 0) {
            // util methods
            ViewExtensionsKt.setThousandsText(this.amountText, amountDouble0d);
        }
        // Mask 0xc is the label bit or 0x8; the label string is written unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            // util methods
            TextViewBindingAdapter.setText(this.invoiceNumberText, label);
        }
        // Runs the header's pending bindings in the same pass, so the constant header values set
        // above appear at the same time as the amount and label.
        ViewDataBinding.executeBindingsOn(this.includedButton);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header keeps its own flags, so this binding also counts as pending while only the
        // header still needs a pass.
        if (includedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        // Invalidating the header as well makes its first pass pick up the settings applied under
        // the 0x8 branch.
        includedButton.invalidateAll();
        requestRebind();
    }
        
    /**
     * The superclass assigns invoiceNumberText from bindings[1], so its tag is cleared only after super
     * returns. The header is registered as contained before invalidateAll requests the first pass.
     */
    public WithdrawSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (ToolbarBaseBinding) bindings[3]
            , (TextView) bindings[1]
            , (Button) bindings[6]
        );
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.invoiceNumberText.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.includedButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 56 is the label id and 95 the amount id; any other id returns false and leaves both
        // values unchanged.
        boolean variableSet = true;
        if (56 == variableId) {
            setLabel((String) variable);
        }
        else if (95 == variableId) {
            setAmount((Double) variable);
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
