/*
 * Declares an icon and title pair with three variables (text, enabled and label) whose abstract
 * setters a concrete binding implements; unlike most of the other bindings here, it declares no
 * inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public String mText;

  public Boolean mEnabled;

  public String mLabel;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setText(String text);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setLabel(String label);
}
