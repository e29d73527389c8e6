/*
 * Binds a layout holding one included header and three id-tagged views, and sets the header's
 * title on full passes. The static tables tell mapBindings where each view lands, the constructor
 * casts those slots into fields, and one dirty bit decides whether executeBindings touches the
 * header. No variables are accepted, so after a full pass any further pending work comes only from
 * the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class GoogleAuthBinding extends GenerateGaQrCodeBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 1 contains the wallet_header include, whose binding lands in slot 2; the ids below
        // fill slots 3 to 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[]{"wallet_header"}, new int[]{2}, new int[]{R.layout.wallet_header});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_ga_qr, 3);
        viewsWithIds.put(R.id.text_ga, 4);
        viewsWithIds.put(R.id.submit, 5);
    }

    public final FrameLayout rootFrame;
    public final FrameLayout submitFrame;
    public long dirtyFlags = -1;

    public GoogleAuthBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds));
    }

    public GoogleAuthBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 1,
                (ToolbarBaseBinding) objects[2],  // walletHeader
                (android.widget.ImageView) objects[3],
                (Button) objects[5],
                (android.widget.TextView) objects[4]);
        setContainedBinding(headerInclude);

        rootFrame = (FrameLayout) objects[0];
        rootFrame.setTag(null);

        submitFrame = (FrameLayout) objects[1];
        submitFrame.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // Only invalidateAll sets bit 2, so the title, hidden action and non-close icon are
        // applied on full passes only.
        if ((dirty & 2) != 0) {
            String title = getRoot().getResources().getString(R.string.title_mfa_ga);
            headerInclude.setTitleText(title);
            headerInclude.setActionVisible(false);
            headerInclude.setUseCloseIcon(false);
        }

        // This call sits outside the bit check, so the header flushes its own changes on every
        // pass.
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Pending work in the header alone also counts as pending.
        if (headerInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The header is invalidated too, so both refresh together on the next pass.
        headerInclude.invalidateAll();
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
