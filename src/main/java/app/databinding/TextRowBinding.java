/*
 * Binds a single text row. setTitle stores the string, marks bit 1 and requests a rebind.
 * executeBindings copies the title into the text view when bit 1 or the full-refresh bit 2 is set.
 * The constructor calls invalidateAll, so the title is applied on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextRowBinding extends TextBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final TextView textView;

    public TextRowBinding(DataBindingComponent bindings, View root) {
        // Two slots: the container and the text view.
        this(bindings, root, mapBindings(bindings, root, 2, includedLayouts, viewIds));
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String localTitle;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setTitle during this pass is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        localTitle = this.title;
        // The mask 3 is 1|2. A null title gives the view null text.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, localTitle);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    public TextRowBinding(DataBindingComponent bindings, View root, Object[] temps) {
        // No fields are observed.
        super(bindings, root, 0);
        this.container = (LinearLayout) temps[0];
        this.container.setTag(null);
        this.textView = (TextView) temps[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The title uses variable id 116. Other ids return false.
        if (116 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
