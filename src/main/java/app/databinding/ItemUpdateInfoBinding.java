/*
 * Abstract binding for an update info list item with a single UpdateInfoItem variable and no
 * exposed views. The inflate overloads create it from the item_update_info layout through
 * inflateInternal. A subclass implements setItem, and getItem returns the protected field, which
 * stays null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.UpdateInfoItem;

public abstract class ItemUpdateInfoBinding extends ViewDataBinding {
    protected UpdateInfoItem item;
    /**
     * Left abstract: applying the item to the layout's views is the subclass's job, and this class
     * only keeps the field.
     */
    public abstract void setItem(@Nullable UpdateInfoItem item);
    public ItemUpdateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component when no component is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_update_info, root, attachToRoot,
            component);
    }

    public UpdateInfoItem getItem() {
        return item;
    }
}
