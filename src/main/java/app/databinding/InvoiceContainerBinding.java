/*
 * Abstract binding that pairs a ViewPager2 with a TabLayout under an included header binding.
 * Callers get an instance from inflate, which inflates fragment_invoice_container through the data
 * binding library and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyvatro.rabex.R;

/**
 * Binding for fragment_invoice_container with an included ToolbarBaseBinding, a ViewPager2 and a
 * TabLayout. It declares no variables, so nothing here schedules a rebind.
 */
public abstract class InvoiceContainerBinding extends ViewDataBinding {
  /**
   * The included header layout keeps its own binding object rather than exposing its views here
   * directly.
   */
  public final ToolbarBaseBinding walletHeader;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public InvoiceContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding walletHeader, ViewPager2 pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walletHeader = walletHeader;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  public static InvoiceContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, so the four-argument overload is needed only
    // when a specific component must be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InvoiceContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoice_container, root, attachToRoot, component);
  }
}
