/*
 * Binds a phone verification form with an included submit_button, driven by one Boolean variable
 * that enables or disables that button. setSubmitEnabled and invalidateAll set bits in dirtyFlags
 * under the lock and request a rebind. executeBindings applies the enabled state and, on a full
 * refresh, the button text and loading flag, then runs the included button's own bindings. Bit 2
 * marks a new enabled value and bit 4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;

public class VerifyPhoneBindingImpl extends InputFormBinding2 {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * submit_button sits in slot 2 and is attached under contentFrame at index 1 rather than the
     * root; slots 3 to 7 are found by id.
     */
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[]{"submit_button"}, new int[]{2}, new int[]{R.layout.submit_button});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.verify_image_back, 3);
        viewIdMap.put(R.id.login_title_desc, 4);
        viewIdMap.put(R.id.verify_cell_number_title, 5);
        viewIdMap.put(R.id.verify_auth_phone, 6);
        viewIdMap.put(R.id.verify_auth_input_phone, 7);
    }

    @NonNull
    public final FrameLayout buttonFrame;
    @NonNull
    public final FrameLayout contentFrame;

    public long dirtyFlags;

    public VerifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public VerifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[4],
                (SubmitButtonBinding2) bindings[2],
                (TextInputEditText) bindings[7], (TextInputLayout) bindings[6],
                (TextView) bindings[5], (ImageView) bindings[3]);
        // Every bit is set until invalidateAll, at the end of the constructor, narrows the bits to
        // the full-refresh bit.
        dirtyFlags = -1L;

        buttonFrame = (FrameLayout) bindings[0];
        buttonFrame.setTag(null);
        contentFrame = (FrameLayout) bindings[1];
        contentFrame.setTag(null);
        // Registers the included button binding as a child of this one.
        setContainedBinding(submitButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also counts pending work in the included button binding.
        return submitButton.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The button binding tracks its own dirty bits, so the full refresh is forwarded to it.
        submitButton.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSubmitEnabled(@Nullable Boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 64 is the id that setVariable routes here.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean submitEnabled;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        submitEnabled = this.submitEnabled;
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox turns a null submitEnabled into false, so the button stays disabled until
            // a true value arrives.
            boolean submitEnabled2 = ViewDataBinding.safeUnbox(submitEnabled);
            if ((dirtyFlags & 6) != 0) {
                submitButton.setEnabled(submitEnabled2);
            }
        }

        if ((dirtyFlags & 4) != 0) {
            // Written only on a full refresh, since neither value depends on submitEnabled; the
            // loading flag is set to true each time.
            submitButton.setText(getRoot().getResources().getString(R.string.verify_button_title));
            submitButton.setLoading(true);
        }

        // Flushes the included button after the enabled state and text have been pushed to it.
        ViewDataBinding.executeBindingsOn(submitButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 64 is accepted. A non-Boolean value fails the cast, and other ids return false.
        if (64 == variableId) {
            setSubmitEnabled((Boolean) variable);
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
