/*
 * Holds the views of a searchable list layout: a container, a RecyclerView, a back image, and a
 * text-input field with its layout. A concrete subclass passes in the mapped views, and the fields
 * keep them unchanged for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class IdentityListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final TextInputLayout inputLayout;
  @NonNull
  public final TextInputEditText tradeSearchSubselectorInput;

  public IdentityListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
       int _localFieldCount, @NonNull LinearLayout container, @NonNull RecyclerView list,
      @NonNull ImageView backImage, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText tradeSearchSubselectorInput) {
    // The binding component, root and local field count go to ViewDataBinding first; the five
    // views are then stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.backImage = backImage;
    this.inputLayout = inputLayout;
    this.tradeSearchSubselectorInput = tradeSearchSubselectorInput;
  }
}
