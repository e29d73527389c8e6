/*
 * Binds a labelled QR layout whose single variable, a label string, is written into valueView.
 * setLabel, or setVariable with id 24, stores the label, sets dirty bit 1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then copies the label into the text
 * when bit 1 or the invalidate-all bit 2 is set. The title and QR image views are only looked up,
 * never written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NetworkQrBinding extends LabeledTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public NetworkQrBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    public NetworkQrBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.valueView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLabel(String label) {
        // The field is set before the flag, so a rebind that is already queued reads the new
        // label.
        this.mLabel = label;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 24 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a setLabel that arrives
            // during the write marks the binding dirty again instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String label = this.mLabel;
        // Mask 3 covers bit 1 (label changed) and bit 2 (full refresh). For example, right after
        // the constructor dirty is 2, so the label, possibly null, is still written once.
        if ((dirty & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh and is kept apart from bit 1, which setLabel sets.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.network_title, 2);
        sparseIntArray.put(R.id.qr_image, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false.
        if (24 == variableId) {
            setLabel((String) variable);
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
