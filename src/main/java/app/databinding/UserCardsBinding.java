/*
 * Concrete sheet binding for a list of user cards. mapBindings fills four slots: sViewsWithIds
 * places the list, the choose-hint text and the add-card button in slots 1 to 3. The constructor
 * passes those to SheetBaseBinding in the order button, hint, list, and keeps the FrameLayout root
 * from slot 0. No variables are bound, so setVariable turns away every id and executeBindings only
 * clears the full-rebind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;

public class UserCardsBinding extends SheetBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_cards_list, 1);
        sViewsWithIds.put(R.id.user_cards_choose_hint, 2);
        sViewsWithIds.put(R.id.add_card_button, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public UserCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three casts must follow SheetBaseBinding's parameter order. Slot 3 is the button, 2
        // the hint and 1 the list; a wrong slot fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1 set and schedules a pass whose only effect is to clear it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag: 0x1 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is recognised, so every value is ignored and false tells the caller it was not
        // applied.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
