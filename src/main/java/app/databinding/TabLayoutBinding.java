/*
 * Abstract binding that keeps only view references: a logo, a fragment container, a TabLayout with
 * three TabItem fields, and an empty-state text. It has no bindable variables and no inflate
 * helpers, so a subclass supplies the views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoView;
  @NonNull
  public final FragmentContainerView fragmentContainer;
  @NonNull
  public final TabItem firstTab;
  @NonNull
  public final TabItem secondTab;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TabItem thirdTab;
  @NonNull
  public final TextView emptyText;
  public TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoView, FragmentContainerView fragmentContainer, TabItem firstTab,
      TabItem secondTab, TabLayout tabLayout, TabItem thirdTab, TextView emptyText) {
    // Views are stored as received. The three TabItem parameters share a type, so their order in
    // the subclass call decides which tab each field names.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.fragmentContainer = fragmentContainer;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tabLayout = tabLayout;
    this.thirdTab = thirdTab;
    this.emptyText = emptyText;
  }
}
