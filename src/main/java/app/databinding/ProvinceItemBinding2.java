/*
 * Binds a Province's name into the single TextView of a list row. setProvince stores the value and
 * sets dirty bit 1, invalidateAll sets bit 2, and executeBindings writes the name whenever either
 * bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.data.model.Province;

public class ProvinceItemBinding2 extends ProvinceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    static {
        // There are no includes and no id lookups, so mapBindings fills only slot 0, the root
        // LinearLayout, and slot 1, the TextView.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProvinceItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setProvince(@Nullable Province province) {
        super.mProvince = province;
        synchronized (this) {
            mDirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameText = null;
        Province province = super.mProvince;
        // Mask 3 covers province (1) and full refresh (2). A null province leaves nameText null,
        // so the TextView is given null text.
        if ((dirtyFlags & 3L) != 0) {
            if (province != null) {
                nameText = province.getName();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // Calls TextView.setText directly, so the text is set again on every qualifying pass,
            // even when it has not changed.
            this.mboundView1.setText(nameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public ProvinceItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // No included views, and 0 local fields for the base class.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 70 is handled; any other id returns false.
        if (70 == variableId) {
            setProvince((Province) variable);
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
