/*
 * Holds the views of the fragment_p2p_market_list layout: a header and a footer, a linear progress
 * indicator, the RecyclerView of markets and a content container. It also holds one loading flag,
 * which a concrete subclass's setLoading handles. inflate creates the binding through the data
 * binding runtime. Every view field is @Nullable, so callers must check before use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvatro.rabex.R;

public abstract class P2pMarketListBinding extends ViewDataBinding {
  @Nullable
  public final LinearLayout headerLayout;

  @Nullable
  public final LinearLayout footerLayout;

  @Nullable
  public final LinearProgressIndicator progressIndicator;

  @Nullable
  public final RecyclerView marketList;

  @Nullable
  public final ConstraintLayout contentLayout;

  /**
   * Public field; assigning it directly does not call setLoading.
   */
  public Boolean loading;

  public P2pMarketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout footerLayout,
      LinearProgressIndicator progressIndicator, RecyclerView marketList,
      ConstraintLayout contentLayout) {
    // Assigns the five views once into final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.progressIndicator = progressIndicator;
    this.marketList = marketList;
    this.contentLayout = contentLayout;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @NonNull
  public static P2pMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so both overloads inflate the layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for fragment_p2p_market_list; whether the view is added to root depends on
    // attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_p2p_market_list, root, attachToRoot, component);
  }
}
