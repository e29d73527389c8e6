/*
 * Binds a form made of an included header, an included submit button and an email input. Its one
 * variable, verified, sets whether the button is enabled. setVerified marks bit 4. invalidateAll
 * sets bit 8, which also configures the header (no close icon, no action, a fixed title) and the
 * button's text and loading flag. executeBindings then runs both included bindings, so they apply
 * these values in the same pass, and hasPendingBindings reports work pending in either child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

public class WalletFormBinding extends SetEmailBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final FrameLayout container;

    public WalletFormBinding(DataBindingComponent bindings, View root) {
        // Four slots: root, header, button and email input.
        this(bindings, root, mapBindings(bindings, root, 4, includedLayouts, viewIds));
    }

    @Override
    public void setVerified(Boolean verified) {
        this.verified = verified;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean localVerified;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setVerified during this pass triggers
            // another rebind.
            this.dirtyFlags = 0L;
        }

        localVerified = this.verified;
        // Bit 8 comes only from invalidateAll, so this setup runs on construction and on later
        // full refreshes.
        if ((dirtyFlags & 8L) != 0L) {
            this.includeHeader.setUseCloseIcon(Boolean.FALSE);
            this.includeHeader.setActionVisible(Boolean.FALSE);
            this.includeHeader.setTitleText(this.getRoot().getResources().getString(R.string.title_profile_user_info));
            this.includeProgress.setLoading(Boolean.TRUE);
            this.includeProgress.setText(this.getRoot().getResources().getString(R.string.title_next_step));
        }

        // The mask 12 is 4|8. For example, setVerified alone gives flags 4, so only the enabled
        // state is pushed.
        if ((dirtyFlags & 12L) != 0L) {
            // A null verified is passed to the button binding as it is.
            this.includeProgress.setEnabled(localVerified);
        }

        executeBindingsOn(this.includeHeader);
        executeBindingsOn(this.includeProgress);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includeHeader.hasPendingBindings()) {
            return true;
        } else if (this.includeProgress.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 8 alone selects both branches in
            // executeBindings.
            this.dirtyFlags = 8L;
        }

        this.includeHeader.invalidateAll();
        this.includeProgress.invalidateAll();
        requestRebind();
    }

    static {
        includedLayouts = new IncludedLayouts(4);
        // Under the root, wallet_header goes to slot 1 and submit_button to slot 2.
        includedLayouts.setIncludes(0, new String[]{"wallet_header", "submit_button"}, new int[]{1, 2}, new int[]{R.layout.wallet_header, R.layout.submit_button});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.email_input, 3);
    }

    public WalletFormBinding(DataBindingComponent bindings, View root, Object[] temps) {
        // Two observed fields are passed to the base. Slot 3 is the input found by id.
        super(bindings, root, 2, (TextInputEditText) temps[3], (ToolbarBaseBinding) temps[1], (SubmitButtonBinding2) temps[2]);
        // The header and the button are registered as children, so their rebind requests pass
        // through this binding.
        this.setContainedBinding(this.includeHeader);
        this.container = (FrameLayout) temps[0];
        this.container.setTag(null);
        this.setContainedBinding(this.includeProgress);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 85 is the verified id. Other ids return false.
        if (85 == variableId) {
            setVerified((Boolean) variable);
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
