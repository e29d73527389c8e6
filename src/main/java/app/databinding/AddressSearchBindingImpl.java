/*
 * Binds an address-search screen whose single variable, selectedIndex, switches the search field's
 * hint and a label between a province/state wording and a city wording. setSelectedIndex and
 * invalidateAll set bits in dirtyFlags under this object's lock and request a rebind.
 * executeBindings later takes and clears those bits and writes the two strings to the views. Bit 1
 * marks a changed selectedIndex and bit 2 a full refresh, so the mask 3 covers either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddressSearchBindingImpl extends SelectAddressBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the two views that are found by id to slots 3 and 4 of the five-entry bindings array;
     * slots 0 to 2 hold the other views the constructor casts.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.img_close, 3);
        viewIdMap.put(R.id.address_list, 4);
    }

    @NonNull
    public final TextView cityLabel;

    /**
     * Pending-change bits: 1 for selectedIndex, 2 for a full refresh. They are read and cleared
     * only while holding this object's lock.
     */
    public long dirtyFlags;

    public AddressSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public AddressSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4],
                (TextInputEditText) bindings[2], (ImageView) bindings[3],
                (LinearLayout) bindings[0]);
        // Starts with every bit set, so the binding counts as pending until invalidateAll, at the
        // end of the constructor, narrows the bits to the full-refresh bit.
        dirtyFlags = -1L;

        // Clears the tags of the bound views now that each has been taken from its slot.
        searchInput.setTag(null);
        cityLabel = (TextView) bindings[1];
        cityLabel.setTag(null);
        emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending whenever any dirty bit remains; this binding has no included bindings to ask.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them, so a pending selectedIndex bit is dropped;
            // the full refresh reads selectedIndex anyway.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setSelectedIndex(@Nullable Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 121 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String searchInputGetResourcesGetStringSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrString = null;
        String cityLabelGetResourcesGetStringSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrString = null;
        Integer selectedIndex;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change that arrives during the
            // rest of this method sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        selectedIndex = this.selectedIndex;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns a null selectedIndex into 0, so only the exact value 1 makes this
            // flag true.
            final boolean selectedIndexReadAndroidBackendDrawableDrawableContainerDrawableContainerStateSetLayoutDirectionSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrSelectedIndexReadAndroidBackendDrawableDrawableContainerDrawableContainerStateSetLayoutDirectionSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgr = ViewDataBinding.safeUnbox(selectedIndex) == 1;
            if ((dirtyFlags & 3) != 0) {
                if (selectedIndexReadAndroidBackendDrawableDrawableContainerDrawableContainerStateSetLayoutDirectionSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrSelectedIndexReadAndroidBackendDrawableDrawableContainerDrawableContainerStateSetLayoutDirectionSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgr) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (selectedIndexReadAndroidBackendDrawableDrawableContainerDrawableContainerStateSetLayoutDirectionSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrSelectedIndexReadAndroidBackendDrawableDrawableContainerDrawableContainerStateSetLayoutDirectionSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgr) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // For selectedIndex 1 the hint is search_province and the label title_state; for 0, 2
            // or null they are search_city and title_city.
            searchInputGetResourcesGetStringSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrString = (selectedIndexReadAndroidBackendDrawableDrawableContainerDrawableContainerStateSetLayoutDirectionSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrSelectedIndexReadAndroidBackendDrawableDrawableContainerDrawableContainerStateSetLayoutDirectionSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgr) ? searchInput.getResources().getString(R.string.search_province) : searchInput.getResources().getString(R.string.search_city);
            cityLabelGetResourcesGetStringSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrString = (selectedIndexReadAndroidBackendDrawableDrawableContainerDrawableContainerStateSetLayoutDirectionSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrSelectedIndexReadAndroidBackendDrawableDrawableContainerDrawableContainerStateSetLayoutDirectionSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgr) ? cityLabel.getResources().getString(R.string.title_state) : cityLabel.getResources().getString(R.string.title_city);
        }

        if ((dirtyFlags & 3) != 0) {
            searchInput.setHint(searchInputGetResourcesGetStringSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrString);
            TextViewBindingAdapter.setText(cityLabel, cityLabelGetResourcesGetStringSelectedIndexReadAndroidBackendAppCompatDrawableManagerGetDrawableDrawableMgrString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 121 is accepted. A value that is not an Integer fails the cast with
        // ClassCastException, and any other id returns false so the caller knows nothing was set.
        if (121 == variableId) {
            setSelectedIndex((Integer) variable);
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
