/*
 * Binds a layout that exposes no views or variables. Only its root, through the inherited
 * getRoot(), is reachable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingItemBinding extends ViewDataBinding {
  public LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
