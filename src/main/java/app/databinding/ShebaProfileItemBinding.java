/*
 * Abstract binding for a Sheba profile list item that exposes no views, only a card variable of
 * type CardNumber. setCard is abstract and getCard returns the protected field. The inflate
 * overloads create item_sheba_profile and cast the result to this type.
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
import com.cyvatro.rabex.ui.model.CardNumber;

public abstract class ShebaProfileItemBinding extends ViewDataBinding {

    /**
     * Protected rather than public, so only subclasses and classes in this package can write it
     * directly.
     */
    @Nullable
    protected CardNumber card;

    public ShebaProfileItemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @NonNull
    public static ShebaProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShebaProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (ShebaProfileItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sheba_profile, parent, attachToRoot, component);
    }

    public abstract void setCard(@Nullable CardNumber cardNumber);

    public CardNumber getCard() {
        return card;
    }
}
