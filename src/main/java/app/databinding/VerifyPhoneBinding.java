/*
 * Data binding for a phone verification form with an included submit_button binding held in the
 * toolbar field. The setters for maxLength, inputText and loading each mark a dirty bit and
 * request a rebind. executeBindings then updates the resend button from maxLength, the input
 * helper from inputText and the included button's enabled state from loading. On a full rebind it
 * also sets the button's label and loading state. The included binding's pending work counts here
 * and is flushed after every pass.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;

import app.ui.bindings.ViewExtensionsKt;

public class VerifyPhoneBinding extends FormInputBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Ten slots: the view in slot 3 holds the submit_button include bound into slot 4. Slots 5
        // to 9 are views found only by id, and slots 1 and 2 are bound views.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(3
            , new String[] {"submit_button"}
            , new int[] {4}
            , new int[] {R.layout.submit_button});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.otp_image_back, 5);
        viewsWithIds.put(R.id.login_title_desc, 6);
        viewsWithIds.put(R.id.verify_cell_number_title, 7);
        viewsWithIds.put(R.id.verify_forget_opt, 8);
        viewsWithIds.put(R.id.button_change_phone_number, 9);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout submitContainer;

    public VerifyPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public VerifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[9]
            , (TextView) bindings[6]
            , (Button) bindings[2]
            , (ImageView) bindings[5]
            , (SubmitButtonBinding2) bindings[4]
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextInputEditText) bindings[8]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitContainer = (FrameLayout) bindings[3];
        this.submitContainer.setTag(null);
        this.cancelButton.setTag(null);
        // Makes the included binding a child of this one.
        setContainedBinding(this.toolbar);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits are 0x2 maxLength, 0x4 inputText, 0x8 loading and 0x10 full rebind; invalidateAll
     * replaces the initial -1 with 0x10.
     */
    public long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setMaxLength(@Nullable Integer maxLength) {
        this.maxLength = maxLength;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setInputText(@Nullable String inputText) {
        this.inputText = inputText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running meanwhile keeps its bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Integer maxLength_ = this.maxLength;
        final int maxLengthValue;
        final java.lang.String inputText_ = this.inputText;
        final Boolean loading_ = this.loading;
        final boolean loadingValue = ViewDataBinding.safeUnbox(loading_);
        if ((dirtyFlags & 0x12L) != 0) {
            // A null maxLength unboxes to 0, so the resend helper receives 0.
            maxLengthValue = ViewDataBinding.safeUnbox(maxLength_);
        } else {
            maxLengthValue = 0;
        }

        // 0x12 means maxLength changed or a full rebind. For example, setMaxLength(60) sets 0x2,
        // so among the writes below only this one runs.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewExtensionsKt.setResendButtonState(this.cancelButton, maxLengthValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The loading value is passed unchanged as the included button's enabled state, with
            // null giving false.
            this.toolbar.setEnabled(loadingValue);
        }
        // Label and loading state are set only on a full rebind, so they are not reapplied when
        // the variables change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbar.setText(getRoot().getResources().getString(R.string.verify_button_title));
            this.toolbar.setLoading(true);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Runs when inputText changes or on a full rebind, mask 0x14.
            ViewExtensionsKt.setMaskedPhoneHelper(this.inputLayout, inputText_);
        }
        // Flushes the included binding after its setters, so the changes show in this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 115, 93 and 64 match the ones each setter notifies, and any other id returns false.
        if (115 == variableId) {
            setMaxLength((Integer) variable);
        }
        else if (93 == variableId) {
            setInputText((String) variable);
        }
        else if (64 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes never dirty this binding.
        return false;
    }
}
