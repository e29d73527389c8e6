/*
 * Abstract binding with an icon, an action button and two nullable strings, title and subtitle,
 * whose setters are left to a subclass. It has no inflate helpers, so instances come from a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBinding extends ViewDataBinding {
  public abstract void setTitle(@Nullable String title);
  public abstract void setSubtitle(@Nullable String subtitle);
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final Button actionButton;
  @Nullable
  public String title;
  @Nullable
  public String subtitle;
  public ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.actionButton = actionButton;
  }
}
