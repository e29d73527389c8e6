/*
 * Abstract binding for a home asset list item that holds one ImageView and a SubSelector variable.
 * Instances come from the inflate overloads, which pass the item_home_asset layout to
 * inflateInternal. A subclass implements setSelector, and getSelector reads the protected field
 * back, returning null until it is assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.SubSelector;

public abstract class ItemHomeAssetBinding extends ViewDataBinding {
    /**
     * The icon view is the only view exposed, and it must be supplied by the subclass constructor.
     */
    public ItemHomeAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    public final ImageView iconView;
    protected SubSelector selector;
    public abstract void setSelector(@Nullable SubSelector item);
    @NonNull
    public static ItemHomeAssetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeAssetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The four-argument overload takes an explicit binding component, and the three-argument
        // one passes the default.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_asset, root, attachToRoot,
            component);
    }

    public SubSelector getSelector() {
        return selector;
    }
}
