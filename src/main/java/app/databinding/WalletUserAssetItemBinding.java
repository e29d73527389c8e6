/*
 * Abstract binding for a wallet asset list item with a single balance text view and three nullable
 * variables: asset, hidden and position. Their setters are abstract and the getters return the
 * stored fields. The inflate overloads create item_wallet_user_assets, using the default component
 * when none is given, and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.UserBalanceAsset;

public abstract class WalletUserAssetItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView balance;
    @Nullable
    public UserBalanceAsset mAsset;
    /**
     * Boxed, so getHidden can return null as well as true or false.
     */
    @Nullable
    public Boolean mHidden;
    /**
     * Boxed, so getPosition can return null; a caller that needs an int must check first.
     */
    @Nullable
    public Integer mPosition;

    public WalletUserAssetItemBinding(Object bindingComponent, View view, int localFieldCount, TextView balance) {
        super(bindingComponent, view, localFieldCount);
        this.balance = balance;
    }

    @NonNull
    public static WalletUserAssetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletUserAssetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding created for item_wallet_user_assets is a
        // subclass of this type.
        return (WalletUserAssetItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet_user_assets, parent, attachToRoot, component);
    }

    public abstract void setAsset(@Nullable UserBalanceAsset userBalanceAsset);

    public abstract void setHidden(@Nullable Boolean hidden);

    public abstract void setPosition(@Nullable Integer position);

    public UserBalanceAsset getAsset() {
        return mAsset;
    }

    public Boolean getHidden() {
        return mHidden;
    }

    public Integer getPosition() {
        return mPosition;
    }
}
