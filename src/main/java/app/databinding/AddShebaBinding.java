/*
 * Holds the views of the fragment_add_sheba layout and four bindable values: the entered number
 * and the saving, valid and enabled flags. On this screen a number is typed into inputSheba and
 * saved with saveButton. A concrete subclass supplies the four setters, and callers get an
 * instance from inflate, which loads the layout through the data binding runtime. header and
 * toolbar are bindings of included layouts rather than plain views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

public abstract class AddShebaBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBaseBinding header;

  @NonNull
  public final TextInputEditText inputSheba;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SubmitButtonBinding2 toolbar;

  /**
   * The four value fields are public, so assigning one directly skips the abstract setter paired
   * with it below.
   */
  public String shebaNumber;

  public Boolean saving;

  public Boolean valid;

  public Boolean enabled;

  public AddShebaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding header, TextInputEditText inputSheba, LinearLayout contentLayout,
      Button saveButton, SubmitButtonBinding2 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.inputSheba = inputSheba;
    this.contentLayout = contentLayout;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setShebaNumber(@Nullable String shebaNumber);

  public abstract void setSaving(@Nullable Boolean saving);

  public abstract void setValid(@Nullable Boolean valid);

  public abstract void setEnabled(@Nullable Boolean enabled);

  @NonNull
  public static AddShebaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component so both overloads inflate the layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddShebaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_sheba and returns it as this binding type;
    // when attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_sheba, root, attachToRoot, component);
  }
}
