/*
 * Binds a confirm-style dialog whose body is an included warning layout, fixed to show the pay-id
 * warning text with its flag set. It has no variables, since setVariable refuses every id. The
 * only trigger is invalidateAll, which sets bit 1, invalidates the included binding and schedules
 * a rebind. executeBindings then pushes the constant flag and string into the include and runs it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class PayIdWarningBinding extends ConfirmDialogBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public final FlagTextBinding layoutWarning;
    public long dirtyFlags = -1L;

    public PayIdWarningBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: 0 is the root, 1 the included warning, 2 the close icon and 3 the confirm
        // button.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    public PayIdWarningBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (Button) bindings[3], (ImageView) bindings[2]);
        // The included binding comes from the includes table through mapBindings. It is registered
        // as contained, so its pending state and rebinds are tied to this binding.
        this.layoutWarning = (FlagTextBinding) bindings[1];
        setContainedBinding(this.layoutWarning);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 1, so the constant values are written once per full refresh,
        // starting with the constructor's.
        if ((dirty & 1L) != 0L) {
            this.layoutWarning.setFlag(Boolean.TRUE);
            this.layoutWarning.setText(getRoot().getResources().getString(R.string.pay_id_warning));
        }
        // The include runs on every pass, so the values just set reach its views at once.
        ViewDataBinding.executeBindingsOn(this.layoutWarning);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work inside the include also counts as pending here.
        if (this.layoutWarning.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.layoutWarning.invalidateAll();
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includes = includedLayouts;
        // The include sits under slot 0, the root, and fills slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_tag_warning"}, new int[]{1}, new int[]{R.layout.layout_tag_warning});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ic_close, 2);
        sparseIntArray.put(R.id.confirm_button, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
