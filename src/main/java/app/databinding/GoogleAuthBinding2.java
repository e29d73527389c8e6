/*
 * Data binding for a verification form whose submit control comes from an included submit_button
 * layout held in the toolbar field. setSubmitEnabled records a dirty bit and requests a rebind.
 * executeBindings then reads the bits and enables or disables the included button. On a full
 * invalidation it also sets the button's label and loading state and highlights a substring of
 * messageView taken from a string resource. Pending work in the included binding counts as pending
 * here and is flushed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;

import app.ui.bindings.ViewExtensionsKt;

public class GoogleAuthBinding2 extends TextInputFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Six binding slots: the view in slot 2 contains the submit_button include, whose binding
        // lands in slot 3, while slots 4 and 5 hold views found only by id.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(2
            , new String[] {"submit_button"}
            , new int[] {3}
            , new int[] {R.layout.submit_button});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.google_verify_auth, 4);
        viewsWithIds.put(R.id.google_input_verify_auth, 5);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout submitContainer;

    public GoogleAuthBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the six-slot array that the next
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public GoogleAuthBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (SubmitButtonBinding2) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitContainer = (FrameLayout) bindings[2];
        this.submitContainer.setTag(null);
        // Registers the included submit_button binding as a child of this one.
        setContainedBinding(this.toolbar);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks submitEnabled changed and 0x4 a full rebind; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x4.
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
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSubmitEnabled(@Nullable Boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs meanwhile sets a fresh bit for the
        // next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Boolean submitEnabled_ = this.submitEnabled;
        // A null submitEnabled unboxes to false.
        final boolean submitEnabledValue = ViewDataBinding.safeUnbox(submitEnabled_);
        // 0x6 covers a submitEnabled change or a full rebind. For example, setSubmitEnabled(true)
        // alone sets 0x2, so only setEnabled runs and the label block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setEnabled(submitEnabledValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setText(getRoot().getResources().getString(R.string.gauth_verify_button_title));
            this.toolbar.setLoading(true);
            ViewExtensionsKt.highlightSubstring(this.messageView, this.messageView.getResources().getString(R.string.call_support_title_sub));
        }
        // Runs the included binding's pending work now, after its setters above, so the changes
        // show in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
