/*
 * Binds a network list item. setItem stores a NetworkItem, marks bit 1 and requests a rebind.
 * executeBindings then writes the item's faName, enName and tokenStandard into three text views.
 * invalidateAll sets bit 2, so the first pass after construction writes all three views. A null
 * item gives all three views null text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cyvatro.rabex.ui.model.NetworkItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NetworkItemBinding extends AssetNetworkItemBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final TextView enNameText;
    public final TextView faNameText;
    public final TextView tokenStandardText;

    public NetworkItemBinding(DataBindingComponent bindings, View root) {
        // Four slots: the container and the three text views.
        this(bindings, root, mapBindings(bindings, root, 4, includedLayouts, viewIds));
    }

    @Override
    public void setItem(NetworkItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String localItemTokenStandard;
        String localItemEnName;
        String localItemFaName;
        NetworkItem localItem;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear happen together, so a setItem made during this pass triggers
            // another rebind.
            this.dirtyFlags = 0L;
        }

        localItem = this.item;
        localItemFaName = null;
        localItemEnName = null;
        localItemTokenStandard = null;
        // The mask 3 is 1|2: the item changed, or a full refresh is due.
        long item1 = dirtyFlags & 3L;
        // With a null item the three strings stay null, and the views below receive null.
        if (item1 != 0L && localItem != null) {
            localItemEnName = localItem.getEnName();
            localItemTokenStandard = localItem.getTokenStandard();
            localItemFaName = localItem.getFaName();
        }

        // All three views update together. There are no per-field bits, because the item is
        // replaced as a whole.
        if (item1 != 0L) {
            TextViewBindingAdapter.setText(this.faNameText, localItemFaName);
            TextViewBindingAdapter.setText(this.enNameText, localItemEnName);
            TextViewBindingAdapter.setText(this.tokenStandardText, localItemTokenStandard);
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

    public NetworkItemBinding(DataBindingComponent bindings, View root, Object[] temps) {
        // No fields are observed, so changes inside the item show only after setItem is called
        // again.
        super(bindings, root, 0);
        this.container = (LinearLayout) temps[0];
        this.container.setTag(null);
        this.faNameText = (TextView) temps[1];
        this.faNameText.setTag(null);
        this.enNameText = (TextView) temps[2];
        this.enNameText.setTag(null);
        this.tokenStandardText = (TextView) temps[3];
        this.tokenStandardText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 70 is the item id. Other ids return false.
        if (70 == variableId) {
            setItem((NetworkItem) variable);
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
