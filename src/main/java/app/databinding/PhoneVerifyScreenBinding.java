/*
 * Concrete phone-verification binding that embeds the submit_button layout as a child binding and
 * drives its enabled flag from submitEnabled. The static tables tell mapBindings that slot 1 holds
 * an include whose binding goes to slot 2, and that five views with ids go to slots 3 to 7.
 * Lifecycle calls reach the child too: invalidateAll invalidates it, hasPendingBindings asks it,
 * and executeBindings runs its pending bindings after setting its inputs, so the child sees the
 * parent's values in the same pass.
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

public class PhoneVerifyScreenBinding extends PhoneVerifyFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the slot count given to mapBindings. Index 1 is the frame that
        // contains the include, and the include's binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"submit_button"}
            , new int[] {2}
            , new int[] {R.layout.submit_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verify_image_back, 3);
        sViewsWithIds.put(R.id.login_title_desc, 4);
        sViewsWithIds.put(R.id.verify_cell_number_title, 5);
        sViewsWithIds.put(R.id.verify_auth_phone, 6);
        sViewsWithIds.put(R.id.verify_auth_input_phone, 7);
    }
    // views
    @NonNull
    public final FrameLayout formContainer;
    @NonNull
    public final FrameLayout topContainer;

    public PhoneVerifyScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PhoneVerifyScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters: slot 4 is the description text, 2
        // the included button binding, 7 the edit text, 6 its input layout, 5 the number title and
        // 3 the back image.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (SubmitButtonBinding2) bindings[2]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            );
        this.formContainer = (FrameLayout) bindings[1];
        this.formContainer.setTag(null);
        this.topContainer = (FrameLayout) bindings[0];
        this.topContainer.setTag(null);
        // Registers the included binding as a child, so its lifecycle and rebinds are tied to this
        // parent.
        setContainedBinding(this.submitButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setSubmitEnabled call during this
        // pass sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean submitEnabled = mSubmitEnabled;
        boolean androidBindingSubmitButtonEnabled = false;

        // 0x6 combines submitEnabled (0x2) and full rebind (0x4).
        long dirtyFlagsAndVariable = dirtyFlags & 0x6L;
        // safeUnbox turns a null Boolean into false, so the button is enabled only for
        // Boolean.TRUE. For example, flags 0x2 with a null value give setEnabled(false).
        if (dirtyFlagsAndVariable != 0 && ViewDataBinding.safeUnbox(submitEnabled)) {
            androidBindingSubmitButtonEnabled = true;
        }
        if (dirtyFlagsAndVariable != 0) {
            this.submitButton.setEnabled(androidBindingSubmitButtonEnabled);
        }
        // Runs only on a full rebind, not when submitEnabled alone changes. It gives the child the
        // verify_button_title string and sets its loading flag to TRUE.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setText(getRoot().getResources().getString(R.string.verify_button_title));
            this.submitButton.setLoading(Boolean.TRUE);
        }
        // Flushes the child's pending bindings now, so the values set above reach its views in
        // this pass rather than a later one.
        ViewDataBinding.executeBindingsOn(submitButton);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while its child has changes not yet applied, so one pass on
        // the parent covers both.
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full refresh of this screen also redraws the
        // included button.
        submitButton.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSubmitEnabled(@Nullable Boolean SubmitEnabled) {
        this.mSubmitEnabled = SubmitEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    // dirty flag: 0x2 submitEnabled, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (64 == variableId) {
            // The cast throws ClassCastException for a non-Boolean; null is accepted and later
            // unboxes to false.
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
