/*
 * Abstract binding for the fragment_market_details layout. It keeps two buttons, a content layout,
 * a fragment container, two ViewPager2 pagers, a tabs container and four included bindings: two
 * TabsLayoutBinding, one MarketBinding and one PriceSummaryBinding. It also carries one nullable
 * MarketType with an abstract setter. A subclass maps the views and passes them to the
 * constructor, and callers use the inflate overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.MarketType;

public abstract class MarketDetailsBinding extends ViewDataBinding {
  public abstract void setMarket(@Nullable MarketType market);
  @NonNull
  public final AppCompatButton primaryButton;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final AppCompatButton secondaryButton;
  @NonNull
  public final FragmentContainerView fragmentContainer;
  /**
   * layoutTabCharts and waitingLayout are separate instances of the same included binding type.
   */
  @NonNull
  public final TabsLayoutBinding layoutTabCharts;
  @NonNull
  public final TabsLayoutBinding waitingLayout;
  @NonNull
  public final LinearLayoutCompat tabsLayout;
  @NonNull
  public final MarketBinding topBar;
  @NonNull
  public final PriceSummaryBinding marketHeader;
  @NonNull
  public final ViewPager2 vpCharts;
  @NonNull
  public final ViewPager2 secondPager;
  /**
   * Public field with no getter. Because setMarket is abstract, storing the value and rebinding
   * are left to the subclass.
   */
  @Nullable
  public MarketType market;
  public MarketDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, LinearLayout contentLayout, AppCompatButton secondaryButton,
      FragmentContainerView fragmentContainer, TabsLayoutBinding layoutTabCharts,
      TabsLayoutBinding waitingLayout, LinearLayoutCompat tabsLayout,
      MarketBinding topBar, PriceSummaryBinding marketHeader, ViewPager2 vpCharts,
      ViewPager2 secondPager) {
    // The eleven view arguments are stored unchanged. The two TabsLayoutBinding, two ViewPager2
    // and two AppCompatButton parameters share types, so only the subclass's argument order
    // decides which field gets which view.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.fragmentContainer = fragmentContainer;
    this.layoutTabCharts = layoutTabCharts;
    this.waitingLayout = waitingLayout;
    this.tabsLayout = tabsLayout;
    this.topBar = topBar;
    this.marketHeader = marketHeader;
    this.vpCharts = vpCharts;
    this.secondPager = secondPager;
  }
  @NonNull
  public static MarketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MarketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketDetailsBinding>inflateInternal(inflater, R.layout.fragment_market_details, root, attachToRoot, component);
  }
}
