/*
 * Pairs an icon ImageView with a Button and has no bound variables or inflate helpers. Callers set
 * the image and the click handling on the two fields themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  public ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.actionButton = actionButton;
  }
}
