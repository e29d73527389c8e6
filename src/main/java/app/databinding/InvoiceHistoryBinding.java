/*
 * Binds an invoice history screen made of an included wallet header, a tab layout and a view
 * pager, and configures the header once per invalidation. invalidateAll sets bit 0x2, invalidates
 * the header and requests a rebind. executeBindings reads and clears the flags under the lock.
 * When bit 0x2 was set, it gives the header a title from a string resource, hides its action and
 * selects the close icon. The header's own bindings run at the end of every pass, and pending work
 * in either binding counts as pending here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyvatro.rabex.R;

public class InvoiceHistoryBinding extends InvoiceContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);

        // The wallet_header layout is included under the view at index 0 and its binding takes
        // index 1, which is why bindings[1] is cast to a toolbar binding in the constructor.
        sIncludes.setIncludes(0, new String[] {"wallet_header"}, new int[] {1},
                new int[] {R.layout.wallet_header});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invoice_tablayout, 2);
        sViewsWithIds.put(R.id.invoice_pager, 3);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public InvoiceHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public InvoiceHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBaseBinding) bindings[1], (ViewPager2) bindings[3],
                (TabLayout) bindings[2]);

        setContainedBinding(this.walletHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the header's title, action and icon are applied
        // after construction and after each later invalidateAll, not on ordinary rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            this.walletHeader.setTitleText(getRoot().getResources().getString(R.string.invoice_history_title));
            this.walletHeader.setActionVisible(Boolean.FALSE);
            this.walletHeader.setUseCloseIcon(Boolean.TRUE);
        }
        ViewDataBinding.executeBindingsOn(walletHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (walletHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        walletHeader.invalidateAll();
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
