/*
 * Abstract data-binding holder for an item with an image and text inside a ConstraintLayout; it
 * declares no bindable variables and only keeps the three view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView itemText;

  /**
   * Only stores views; a subclass supplies them already located in the inflated hierarchy.
   */
  public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemImage, ConstraintLayout itemLayout, AppCompatTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
  }

}
