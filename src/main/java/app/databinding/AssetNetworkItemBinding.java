/*
 * Abstract data-binding base for the item_asset_network layout. The static inflate methods build a
 * concrete subclass through ViewDataBinding's internal inflation, and that subclass implements
 * setItem to store the bound NetworkItem and refresh the views.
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

public abstract class AssetNetworkItemBinding extends ViewDataBinding {
    /**
     * Holds the last value a subclass stored through setItem. It stays null until then, and
     * getItem returns it unchanged.
     */
    @Nullable
    protected com.cyvatro.rabex.ui.model.NetworkItem item;

    public AssetNetworkItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AssetNetworkItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssetNetworkItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AssetNetworkItemBinding) inflateInternal(inflater, R.layout.item_asset_network, root, attachToRoot, component);
    }

    public abstract void setItem(@Nullable com.cyvatro.rabex.ui.model.NetworkItem Item);

    public com.cyvatro.rabex.ui.model.NetworkItem getItem() {
        return item;
    }
}
