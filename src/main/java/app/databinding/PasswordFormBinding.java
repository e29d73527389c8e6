/*
 * Binds a password form. A Password value drives four rule labels through a success/error status,
 * and a Boolean sets whether the included submit button is enabled. setPasswordVisible sets bit 2
 * and setPassword bit 4. invalidateAll sets bit 8, which every update mask includes, and also
 * invalidates the button's binding. executeBindings takes a snapshot of the bits, clears them and
 * applies the rule statuses and the enabled state as needed. On a full refresh it also sets the
 * button's fixed text and loading flag, and it runs the button's binding last so the button sees
 * these values in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.Password;

import app.ui.bindings.ViewExtensionsKt;

public class PasswordFormBinding extends PasswordBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final FrameLayout root;
    public final FrameLayout backButtonContainer;

    public PasswordFormBinding(DataBindingComponent bindings, View root) {
        // 15 slots. The included button sits at slot 6, inside the container at slot 5.
        this(bindings, root, mapBindings(bindings, root, 15, includedLayouts, viewIds));
    }

    @Override
    public void setPasswordVisible(Boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setPassword(Password password) {
        this.password = password;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean localPasswordVisible;
        Boolean boxedPasswordVisible;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        localPasswordVisible = false;
        boxedPasswordVisible = this.passwordVisible;
        Password localPassword1 = this.password;
        boolean flag = false;
        boolean flag1 = false;
        boolean flag2 = false;
        boolean flag3 = false;
        // The mask 10 is 2|8: passwordVisible changed, or a full refresh is due.
        long localPassword3 = dirtyFlags & 10L;
        if (localPassword3 != 0L) {
            // A null Boolean unboxes to false, which disables the button.
            localPasswordVisible = ViewDataBinding.safeUnbox(boxedPasswordVisible);
        }
        // The mask 12 is 4|8. For example, after only setPassword the flags are 4. Then 4 & 12 is
        // nonzero but 4 & 10 = 0, so only the rule labels update.
        long localPassword2 = dirtyFlags & 12L;
        // A null password leaves all four results false, so every rule label gets false.
        if (localPassword2 != 0L && localPassword1 != null) {
            flag = localPassword1.getMinSign();
            flag1 = localPassword1.getMinChar();
            flag2 = localPassword1.getMinNum();
            flag3 = localPassword1.getMinCapital();
        }
        if (localPassword2 != 0L) {
            // tvRule1 takes getMinCapital, tvRule2 getMinChar, tvRule3 getMinNum and tvRule4
            // getMinSign. Reordering these lines changes which label reflects which rule.
            ViewExtensionsKt.setSuccessErrorStatus(this.tvRule1, flag3);
            ViewExtensionsKt.setSuccessErrorStatus(this.tvRule2, flag1);
            ViewExtensionsKt.setSuccessErrorStatus(this.tvRule3, flag2);
            ViewExtensionsKt.setSuccessErrorStatus(this.tvRule4, flag);
        }
        if (localPassword3 != 0L) {
            // The button's enabled state follows the passwordVisible value.
            this.includeButton.setEnabled(localPasswordVisible);
        }
        // Bit 8 comes only from invalidateAll, so the text and loading flag are set on
        // construction and on later full refreshes.
        if ((dirtyFlags & 8L) != 0L) {
            this.includeButton.setText(this.getRoot().getResources().getString(R.string.verify_button_title));
            this.includeButton.setLoading(Boolean.TRUE);
        }

        // Runs after the setters above, so the button applies this pass's values.
        executeBindingsOn(this.includeButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A value pushed into the button leaves this binding pending too.
        if (this.includeButton.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        // The child is invalidated too, so its own views refresh on the next pass.
        this.includeButton.invalidateAll();
        requestRebind();
    }

    static {
        includedLayouts = new IncludedLayouts(15);
        // The submit_button include sits inside view 5 and is placed at slot 6.
        includedLayouts.setIncludes(5, new String[]{"submit_button"}, new int[]{6}, new int[]{R.layout.submit_button});
        viewIds = new SparseIntArray();
        // Views without expressions, found by id at slots 7 to 14.
        viewIds.put(R.id.change_password_image_back, 7);
        viewIds.put(R.id.login_title_desc, 8);
        viewIds.put(R.id.verify_cell_number_title, 9);
        viewIds.put(R.id.change_password_first, 10);
        viewIds.put(R.id.password_input, 11);
        viewIds.put(R.id.register_errors_container, 12);
        viewIds.put(R.id.outlinedTextField, 13);
        viewIds.put(R.id.repeat_password_input, 14);
    }

    public PasswordFormBinding(DataBindingComponent bindings, View root, Object[] temps) {
        // One observed field. The arguments follow the base constructor's parameter order, which
        // is not the slot order.
        super(bindings, root, 1, (TextInputLayout) temps[10], (ImageView) temps[7], (TextView) temps[8], (TextInputLayout) temps[13], (TextInputEditText) temps[11], (TextView) temps[3], (TextView) temps[1], (TextView) temps[2], (TextView) temps[4], (LinearLayout) temps[12], (TextInputEditText) temps[14], (SubmitButtonBinding2) temps[6], (TextView) temps[9]);
        this.root = (FrameLayout) temps[0];
        this.root.setTag(null);
        this.backButtonContainer = (FrameLayout) temps[5];
        this.backButtonContainer.setTag(null);
        this.tvRule1.setTag(null);
        this.tvRule2.setTag(null);
        this.tvRule3.setTag(null);
        this.tvRule4.setTag(null);
        // Links the button binding as a child, so its rebind requests go through this binding.
        this.setContainedBinding(this.includeButton);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 64 is the passwordVisible id and 91 the password id. Other ids return false.
        if (64 == variableId) {
            setPasswordVisible((Boolean) variable);
        }
        else if (91 == variableId) {
            setPassword((Password) variable);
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
