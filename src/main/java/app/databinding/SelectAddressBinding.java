/*
 * Abstract binding for the fragment_select_address screen. It holds an address RecyclerView, a
 * search field, a clear icon, an empty-state layout and a nullable selected index whose setter a
 * subclass implements. Callers build it with the inflate overloads and read the index back through
 * getSelectedIndex.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

public abstract class SelectAddressBinding extends ViewDataBinding {
  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);
  @NonNull
  public final RecyclerView addressList;
  @NonNull
  public final TextInputEditText searchInput;
  @NonNull
  public final ImageView clearIcon;
  @NonNull
  public final LinearLayout emptyLayout;
  /**
   * Boxed, so it can be null, and unboxing a null value throws NullPointerException.
   */
  @Nullable
  protected Integer selectedIndex;
  public SelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressList, TextInputEditText searchInput, ImageView clearIcon,
      LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressList = addressList;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.emptyLayout = emptyLayout;
  }
  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload is the one that actually inflates, and the three-argument form
    // routes through it.
    return ViewDataBinding.<SelectAddressBinding>inflateInternal(inflater, R.layout.fragment_select_address, root, attachToRoot, component);
  }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }
}
