/*
 * Abstract data-binding base for the peer-to-peer trade layout. It exposes every bound view as a
 * final field set once in the constructor, including two included tab sections and an included
 * empty-state binding. Subclasses implement setMarket and setListener. inflate hands the layout id
 * to inflateInternal, which returns the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.p2p.Market;

import p2p.OrderType;

public abstract class FragmentP2pTradeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView helpImage;

  /**
   * Both tab sections are included layouts of the same binding type, so they are told apart only
   * by which field holds them.
   */
  @NonNull
  public final TabsLayoutBinding firstSection;

  @NonNull
  public final TabsLayoutBinding secondSection;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Included bindings like this one own their inner views; reach those views through this field
   * rather than by searching the root.
   */
  @NonNull
  public final MarketItemBinding2 emptyState;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatTextView buyText;

  @NonNull
  public final AppCompatTextView sellText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * mMarket and mListener pair with the abstract setters below. No setter for mIsLoading is
   * declared in this class, so it is set, if at all, by a subclass or by direct field access.
   */
  public Market mMarket;

  public OrderType mListener;

  public Boolean mIsLoading;

  /**
   * Each view argument is stored unchanged in the field of the same name. The views arrive already
   * resolved, so callers must pass them in exactly this parameter order.
   */
  public FragmentP2pTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, FragmentContainerView fragmentContainer, Guideline guideline,
      AppCompatImageView logoImage, AppCompatTextView titleText, AppCompatImageView arrowImage,
      AppCompatImageView helpImage, TabsLayoutBinding firstSection,
      TabsLayoutBinding secondSection, LinearLayoutCompat tabLayout, RecyclerView recyclerView,
      MarketItemBinding2 emptyState, RelativeLayout headerLayout,
      LinearLayoutCompat footerLayout, AppCompatTextView buyText, AppCompatTextView sellText,
      AppCompatTextView amountText, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.fragmentContainer = fragmentContainer;
    this.guideline = guideline;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
    this.helpImage = helpImage;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.buyText = buyText;
    this.sellText = sellText;
    this.amountText = amountText;
    this.pager = pager;
  }

  public abstract void setMarket(@Nullable Market market);

  public abstract void setListener(@Nullable OrderType listener);

  @NonNull
  public static FragmentP2pTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; prefer this over the deprecated overload that
    // takes an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentP2pTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_p2p_trade, root, attachToRoot, component);
  }

}
