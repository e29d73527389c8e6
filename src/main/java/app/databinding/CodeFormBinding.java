/*
 * Binds a form layout made of an included header, an included submit button, a code input and a
 * text hint, and pushes an email string and an enabled flag into those views. Each setter stores
 * its value, sets a bit in dirtyFlags under the object lock, notifies the property id and requests
 * a rebind. executeBindings then takes a snapshot of those bits, clears them, and applies only the
 * changed parts. Bit 32 marks a full refresh, which also sets up the header and the button's text.
 * The included bindings are executed last, so they apply the values pushed into them in the same
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

import app.ui.bindings.ViewExtensionsKt;

public class CodeFormBinding extends VerifyEmailBinding2 {

    /**
     * Filled in the static block. mapBindings uses it to place the bindings of the two layouts
     * included under the root at slots 2 and 3.
     */
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 32.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final TextView codeText;

    public CodeFormBinding(DataBindingComponent bindings, View root) {
        // Maps 5 view slots from the inflated root and hands the array to the three-argument
        // constructor.
        this(bindings, root, mapBindings(bindings, root, 5, includedLayouts, viewIds));
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
        // The lock keeps this read-modify-write from racing with executeBindings, which swaps the
        // flags to 0 under the same lock.
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.isEnabled = loading;
    }

    @Override
    public void setEnabled(Boolean isLoading) {
        // The value is stored in isLoading and later forwarded to includeProgress.setEnabled. Bit
        // 4 is what executeBindings tests before forwarding it.
        this.isLoading = isLoading;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String localEmail;
        Boolean localIsLoading;
        // Snapshot and clear happen as one locked step, so a setter called during this pass marks
        // a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        localIsLoading = this.isLoading;
        localEmail = this.email;
        // The mask 36 is 4|32: the enabled value changed, or a full refresh is due. For example,
        // after only setEnabled the flags are 4, and 4 & 36 = 4, so only the button's enabled
        // state is pushed.
        long localId = dirtyFlags & 36;
        // The mask 40 is 8|32: the email changed, or a full refresh is due.
        long localEmail1 = dirtyFlags & 40;
        if ((dirtyFlags & 32) != 0L) {
            this.includeHeader.setUseCloseIcon(Boolean.FALSE);
            this.includeHeader.setActionVisible(Boolean.FALSE);
            this.includeHeader.setTitleText(this.getRoot().getResources().getString(R.string.title_profile_user_info));
            this.includeProgress.setLoading(Boolean.TRUE);
            this.includeProgress.setText(this.getRoot().getResources().getString(R.string.title_next_step));
        }

        if (localEmail1 != 0L) {
            // A null email becomes an empty string before the masked hint is built.
            ViewExtensionsKt.setMaskedEmailHint(this.codeText, localEmail == null ? "" : localEmail);
        }

        if (localId != 0L) {
            this.includeProgress.setEnabled(localIsLoading);
        }

        // Runs after the setters above, so the included bindings apply this pass's values.
        executeBindingsOn(this.includeHeader);
        executeBindingsOn(this.includeProgress);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each included binding, because a value pushed into a
        // child leaves work pending there.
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
            // Assigned rather than OR-ed, because 32 alone selects every branch in
            // executeBindings: each mask there includes it.
            this.dirtyFlags = 32L;
        }

        this.includeHeader.invalidateAll();
        this.includeProgress.invalidateAll();
        requestRebind();
    }

    static {
        includedLayouts = new IncludedLayouts(5);
        // Under the root (index 0), wallet_header goes to slot 2 and submit_button to slot 3. The
        // constructor casts those slots to the header and button bindings.
        includedLayouts.setIncludes(0, new String[]{"wallet_header", "submit_button"}, new int[]{2, 3}, new int[]{R.layout.wallet_header, R.layout.submit_button});
        viewIds = new SparseIntArray();
        // code_input has no binding expression, so it is found by id and placed at slot 4.
        viewIds.put(R.id.code_input, 4);
    }

    public CodeFormBinding(DataBindingComponent bindings, View root, Object[] temps) {
        // Slot 4 is the input, and slots 2 and 3 are the included bindings. The 2 is the count of
        // observed fields passed to the base.
        super(bindings, root, 2, (TextInputEditText) temps[4], (ToolbarBaseBinding) temps[2], (SubmitButtonBinding2) temps[3]);
        this.setContainedBinding(this.includeHeader);
        this.container = (FrameLayout) temps[0];
        // Clears the binding tag the layout put on this view, now that the view is mapped.
        this.container.setTag(null);
        this.codeText = (TextView) temps[1];
        this.codeText.setTag(null);
        this.setContainedBinding(this.includeProgress);
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 25 is the email id and 85 the enabled id. Any other id returns false, so the caller
        // knows it was not handled.
        if (25 == variableId) {
            setEmail((String) variable);
        }
        else if (85 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so it reports no change.
        return false;
    }
}
