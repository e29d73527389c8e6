/*
 * Binds the PIN code overview screen: a LinearLayout root wrapping an included wallet_header
 * toolbar, the edit and delete PIN rows, and two status texts found by id. It declares no
 * variables. executeBindings configures the header's close icon, hidden action and title only when
 * bit 2 is set, then forwards the pass to the header binding. hasPendingBindings and invalidateAll
 * also consult and reset the header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class PinOverviewBinding extends SettingPinCodeBinding {

    /**
     * 7 slots: 0 and 1 are the tagged layouts, 2 is the included header, and 3 to 6 are the views
     * found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final LinearLayout contentLayout;

    static {
        // The wallet_header include sits inside the view at index 1 (contentLayout) and fills slot
        // 2, which goes to the superclass as a ToolbarBaseBinding.
        INCLUDES.setIncludes(1, new String[]{"wallet_header"}, new int[]{2}, new int[]{R.layout.wallet_header});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layout_edit_pin_code, 3);
        VIEWS_WITH_IDS.put(R.id.security_overview_active_sms, 4);
        VIEWS_WITH_IDS.put(R.id.layout_delete_pin_code, 5);
        VIEWS_WITH_IDS.put(R.id.security_overview_active_ga, 6);
    }

    public PinOverviewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll or the initial -1, so the header setup runs on the
        // first pass and after each full invalidation.
        if ((flags & 2L) != 0L) {
            ToolbarBaseBinding toolbar = this.headerBinding;
            Boolean hidden = Boolean.FALSE;
            // hidden is FALSE, so setUseCloseIcon receives true and setActionVisible receives
            // false.
            toolbar.setUseCloseIcon(!(hidden));
            this.headerBinding.setActionVisible(hidden);
            this.headerBinding.setTitleText(getRoot().getResources().getString(R.string.title_setting_pin_code_overview_header));
        }
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    public PinOverviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass receives the header from slot 2 and the views found by id from slots 5,
        // 3, 6 and 4.
        super(dataBindingComponent, view, 1, (ToolbarBaseBinding) objArr[2], (LinearLayout) objArr[5], (LinearLayout) objArr[3], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[4]);
        setContainedBinding(this.headerBinding);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) objArr[1];
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
