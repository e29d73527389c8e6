/*
 * Abstract binding for the item_province row, with a single Province variable and no view fields.
 * Subclasses implement setProvince, getProvince returns the stored mProvince, and inflate creates
 * an instance through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.Province;

public abstract class ProvinceItemBinding extends ViewDataBinding {
  /**
   * Public and read by getProvince. It stays null until something assigns it.
   */
  public Province mProvince;

  public ProvinceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProvince(Province Province);

  public static ProvinceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component for the common case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProvinceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ProvinceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_province, root, attachToRoot, component);
  }

    public Province getProvince() {
        return mProvince;
    }
}
