/*
 * Binds a screen made of a nested header layout, two segment layouts and a submit button, with no
 * variables of its own. The include table puts the header binding at slot 2 inside the view at
 * slot 1, and the id table fills slots 3 to 5. Invalidation, pending checks and execution are all
 * forwarded to the header binding. On a full invalidation, this binding sets the header's title,
 * hides its action and turns off its close icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class MfaSegmentBinding extends FragmentGaDownloadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include is declared on the view at slot 1, and its tag maps to
        // slot 2 with the given layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"wallet_header"},
            new int[] {2},
            new int[] {R.layout.wallet_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segment_ga_google_play, 3);
        sViewsWithIds.put(R.id.segment_ga_cafe_bazaar, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout leftContainer;
    @NonNull
    public final android.widget.FrameLayout rightContainer;

    public MfaSegmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MfaSegmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the header at slot 2, the segment layouts at slots 4 and 3, and the
        // button at slot 5.
        super(bindingComponent, root, 1
            , (ToolbarBaseBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        // Registers this binding as the header's container.
        this.setContainedBinding(headerInclude);
        this.leftContainer = (android.widget.FrameLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.rightContainer = (android.widget.FrameLayout) bindings[1];
        this.rightContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 exists, and only invalidateAll sets it. So the header values are written on
        // the first pass and after each invalidateAll, and on no other rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            headerInclude.setTitleText(getRoot().getResources().getString((R.string.title_mfa_ga)));
            headerInclude.setActionVisible(false);
            headerInclude.setUseCloseIcon(false);
        }
        // The header's own pending bindings run on every pass, so the values set just above reach
        // its views at once.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own bits are
        // 0.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so its views are rebuilt along with the values set in
        // executeBindings.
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
