/*
 * Binds a City to a one-row layout whose root LinearLayout holds a single TextView for the city's
 * name. setCity or setVariable stores the city, sets bit 1 in dirtyFlags and requests a rebind.
 * executeBindings later reads and clears the flags under the object lock. It writes the name into
 * nameText only when bit 1 or bit 2 is set. The constructor clears the view tags and then calls
 * invalidateAll, which sets bit 2, so the first pass always writes the text even when no city is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.data.model.City;

public class CityItemBinding extends ItemCityBinding {

    /**
     * No included layouts and no views matched by id, so mapBindings returns only the two tagged
     * views.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Starts at -1 so every bit counts as dirty until the first executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final TextView nameText;

    public CityItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Asks mapBindings for 2 slots: slot 0 is the root layout and slot 1 the name text.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setCity(City city) {
        this.mCity = city;
        // The update is locked because executeBindings reads and resets the same field during the
        // rebind pass.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = null;
        City city = this.mCity;
        // Mask 3 covers bit 1 (city set) and bit 2 (full invalidation); after invalidateAll flags
        // is 2, and 2 & 3 = 2, so the text is written.
        long cityFlags = flags & 3L;
        // A null city leaves str null, so the text view is cleared rather than keeping the
        // previous name.
        if (cityFlags != 0L && city != null) {
            str = city.getName();
        }
        if (cityFlags != 0L) {
            this.nameText.setText(str);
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
            // Overwrites any pending bits with 2 instead of ORing; mask 3 covers bit 2, so the
            // next pass still rewrites the text.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public CityItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) objArr[1];
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the city id is handled; any other id returns false, so the caller knows this layout
        // has no such variable.
        if (70 == variableId) {
            setCity((City) variable);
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
