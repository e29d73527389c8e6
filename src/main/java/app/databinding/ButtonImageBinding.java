/*
 * Abstract binding that only keeps references to a Button and an ImageView. It declares no
 * variables or setters, so this class schedules no rebind itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView imageView;

  public ButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
  }
}
