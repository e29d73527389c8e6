/*
 * Binds a market search screen with a tab strip, close icon, search field and ViewPager2, and no
 * bindable variables. mapBindings fills six slots, slot 2 is bound through TabsLayoutBinding.bind
 * when present, and the single flag only tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvatro.rabex.R;

public class MarketSearchBinding extends PagerFormBinding {

    /**
     * With no includes, mapBindings uses only the id table for slots 2 to 5; slots 0 and 1 are
     * tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_tab, 2);
        viewsWithIds.put(R.id.img_close, 3);
        viewsWithIds.put(R.id.edt_search_market, 4);
        viewsWithIds.put(R.id.view_pager, 5);
    }

    public final ConstraintLayout rootLayout;
    public final LinearLayout layoutTab;
    public long dirtyFlags = -1L;

    public MarketSearchBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds));
    }

    public MarketSearchBinding(DataBindingComponent component, View view, Object[] bindings) {
        // A null slot 2 passes null to the superclass instead of throwing, so code using the tabs
        // binding must handle its absence.
        super(component, view, 0,
                (AppCompatEditText) bindings[4],
                (AppCompatImageView) bindings[3],
                (bindings[2] != null) ? TabsLayoutBinding.bind((View) bindings[2]) : null,
                (ViewPager2) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Slot 1 is a tagged LinearLayout, separate from the view with id layout_tab in slot 2.
        layoutTab = (LinearLayout) bindings[1];
        layoutTab.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is only compared with zero, so it just marks a pending pass for
            // executeBindings to clear.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
