/*
 * Holds a form's container, icon, a TextInputLayout, the TextInputEditText named
 * tradeSelectorInput and a RecyclerView list. It has no bound variables and no inflate helpers.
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

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ImageView formIcon;

  @NonNull
  public final RecyclerView formList;

  @NonNull
  public final TextInputEditText tradeSelectorInput;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * inputLayout and tradeSelectorInput are distinct objects: hint and error display are
   * TextInputLayout calls, while the entered text is read from the TextInputEditText. Keep the two
   * arguments in this order.
   */
  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formContainer, ImageView formIcon, TextInputLayout inputLayout,
      TextInputEditText tradeSelectorInput, RecyclerView formList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
    this.formIcon = formIcon;
    this.inputLayout = inputLayout;
    this.tradeSelectorInput = tradeSelectorInput;
    this.formList = formList;
  }
}
