/*
 * Abstract binding holding a title, a success flag and a label as public fields; concrete
 * subclasses implement the three setters that store them and refresh their views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailItemBinding extends ViewDataBinding {
  public String title;

  public Boolean success;

  public String label;

  public DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(String title);

  public abstract void setSuccess(Boolean success);

  public abstract void setLabel(String label);
}
