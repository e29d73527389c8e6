/*
 * Binds a one-time-code entry form from three inputs. A count sets the resend button's state, a
 * title string becomes a masked phone helper on the input layout, and an enabled flag drives the
 * included submit button. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose bits
 * are set, then runs the included submit binding. invalidateAll sets the full-refresh bit that
 * every mask includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;

public class OtpInputBinding extends FormActionBinding {

    /**
     * Ten slots. Slot 3 hosts the submit_button include at slot 4, and the id table below places
     * five views at slots 5 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x2 is the count, 0x4 the title, 0x8 the enabled flag and 0x10 the full refresh. The
     * field starts as all ones and is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final FrameLayout dialogContainer;

    static {
        sIncludes.setIncludes(
            3,
            new String[] {"submit_button"},
            new int[] {4},
            new int[] {R.layout.submit_button}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_image_back, 5);
        sViewsWithIds.put(R.id.login_title_desc, 6);
        sViewsWithIds.put(R.id.verify_cell_number_title, 7);
        sViewsWithIds.put(R.id.verify_auth_input_otp, 8);
        sViewsWithIds.put(R.id.button_change_phone_number, 9);
    }

    public OtpInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10-slot array that the other constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer count = this.mCount;
        String title = this.mTitle;
        Boolean enabled = this.mEnabled;
        boolean enabledBoolean = false;
        long countDirty = 0x12L & dirtyFlags;
        // safeUnbox turns a null count into 0, so a cleared count still reaches
        // setResendButtonState. For example, setCount(null) sets 0x2, countDirty is non-zero, and
        // the button state is set with 0.
        int countInt = countDirty != 0L ? ViewDataBinding.safeUnbox(count) : 0;
        long titleDirty = 0x14L & dirtyFlags;
        long enabledDirty = 0x18L & dirtyFlags;
        // A null or false enabled flag leaves enabledBoolean false, so the submit button is
        // disabled.
        if (enabledDirty != 0L && ViewDataBinding.safeUnbox(enabled)) {
            enabledBoolean = true;
        }
        if (countDirty != 0L) {
            ViewExtensionsKt.setResendButtonState(this.resendButton, countInt);
        }
        if (enabledDirty != 0L) {
            this.submitButton.setEnabled(enabledBoolean);
        }
        // The constant button text and loading flag are applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.submitButton.setText(getRoot().getResources().getString(R.string.verify_button_title));
            this.submitButton.setLoading(Boolean.TRUE);
        }
        if (titleDirty != 0L) {
            ViewExtensionsKt.setMaskedPhoneHelper(this.inputLayout, title);
        }
        // The included binding runs last, so the values set on it above apply in this same pass.
        ViewDataBinding.executeBindingsOn(submitButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; 0x10 alone still selects
            // every update.
            mDirtyFlags = 0x10L;
        }
        submitButton.invalidateAll();
        requestRebind();
    }

    public OtpInputBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // Local field count 1. Slots 0 to 3 are tagged views, slot 4 is the include and slots 5 to
        // 9 are the id-only views.
        super(
            bindingComponent,
            root,
            1,
            (Button) bindings[2],
            (TextView) bindings[6],
            (Button) bindings[9],
            (ImageView) bindings[5],
            (SubmitButtonBinding2) bindings[4],
            (TextInputEditText) bindings[8],
            (TextInputLayout) bindings[1],
            (TextView) bindings[7]
        );
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.dialogContainer = (FrameLayout) bindings[3];
        this.dialogContainer.setTag(null);
        this.resendButton.setTag(null);
        setContainedBinding(this.submitButton);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (64 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (93 == variableId) {
            setTitle((String) variable);
        }
        else if (115 == variableId) {
            setCount((Integer) variable);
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
