/*
 * Concrete binding for a home subselector layout: a close text, a search field with its input and
 * a list inside a root LinearLayout, with no variables and no child bindings. Five slots are
 * mapped by id and passed to the superclass. The dirty flag only records that a rebind is pending,
 * since executeBindings clears it and sets nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;

public class HomeSubselectorBindingImpl extends VerifyOtpBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes; the four views with ids take slots 1 to 4, leaving slot 0 for the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_choose_subselector_close, 1);
        sViewsWithIds.put(R.id.home_search_subselector, 2);
        sViewsWithIds.put(R.id.home_search_subselector_input, 3);
        sViewsWithIds.put(R.id.toman_asset_list, 4);
    }

    public HomeSubselectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeSubselectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed; the root in slot 0 is passed fourth
        // and slot 4 last, so this order must match the superclass constructor, not the slot
        // numbers.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextInputLayout) bindings[2]
            , (TextInputEditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            );
        // Clearing the tag removes the marker the layout used to locate this view during mapping.
        this.optionsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id as set while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing only clears the flag set by invalidateAll, so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
