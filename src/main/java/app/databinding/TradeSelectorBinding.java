/*
 * Binds a trade selector layout: a root LinearLayout with a close ImageView, a search
 * TextInputLayout, its TextInputEditText and a RecyclerView, all passed to the superclass. No
 * variables are bound, so the rebind cycle only sets, reports and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;

public class TradeSelectorBinding extends InputFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and these ids fill slots 1 to 4 of the five-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trade_close_asset_list, 1);
        sViewsWithIds.put(R.id.trade_search_subselector, 2);
        sViewsWithIds.put(R.id.trade_selector_input, 3);
        sViewsWithIds.put(R.id.trade_selector_list, 4);
    }

    /**
     * All bits start set, so hasPendingBindings() returns true until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public TradeSelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TradeSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0], (ImageView) bindings[1], (TextInputLayout) bindings[2]
                , (TextInputEditText) bindings[3], (RecyclerView) bindings[4]);
        // formContainer is the superclass field that receives slot 0, the root. Its tag is cleared
        // once mapBindings() has used it.
        this.formContainer.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses. executeBindings() binds no variables and only clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so field changes are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
