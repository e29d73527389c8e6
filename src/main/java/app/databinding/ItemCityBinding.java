/*
 * Abstract data-binding holder for a city list item carrying one bindable City value. The static
 * inflate methods create it from the item_city layout, and getCity returns the value last stored
 * by the subclass setter, null before any set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.City;

public abstract class ItemCityBinding extends ViewDataBinding {
  @Bindable
  public City mCity;

  public ItemCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCity(@Nullable City city);

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // Supplies the default binding component so callers need not.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // The cast assumes item_city generates a subclass of this class.
    return (ItemCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_city, root, attachToParent, component);
  }

    public City getCity() {
        return mCity;
    }
}
