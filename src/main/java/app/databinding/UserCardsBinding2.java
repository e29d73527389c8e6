/*
 * Binding with no variables for a FrameLayout that holds the user_cards_list RecyclerView.
 * mapBindings fills two slots, the root in slot 0 and the list in slot 1. The dirty-flag methods
 * only track whether a first pass has run, since executeBindings has nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;

public class UserCardsBinding2 extends RecyclerViewBinding  {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The list's slot number 1 must match the cast in the constructor below.
        viewsWithIds.put(R.id.user_cards_list, 1);
    }
    // views
    @NonNull
    public final FrameLayout flUserCards;

    // bit flags of the pending changes; non-zero means a rebind is due
    public long mDirtyFlags = -1L;
    public UserCardsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public UserCardsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.flUserCards = (FrameLayout) bindings[0];
        this.flUserCards.setTag(null);
        this.setRootTag(root);
        // Sets the single bit 0x1, so hasPendingBindings reports true until the first pass clears
        // it.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags, because no view in this layout has a binding expression.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, because this binding declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
