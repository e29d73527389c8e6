/*
 * Holds the views of a layout with a title, a text-input field and its layout, an options
 * container and a RecyclerView. Subclasses supply the mapped views, which are stored unchanged and
 * never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VerifyOtpBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextInputLayout inputLayout;
  @NonNull
  public final TextInputEditText homeSearchSubselectorInput;
  @NonNull
  public final LinearLayout optionsContainer;
  @NonNull
  public final RecyclerView recyclerView;

  public VerifyOtpBinding(@NonNull Object _bindingComponent, @NonNull View _root,
       int _localFieldCount, @NonNull TextView titleView, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText homeSearchSubselectorInput, @NonNull LinearLayout optionsContainer,
      @NonNull RecyclerView recyclerView) {
    // The base ViewDataBinding receives the binding component, root view and local field count;
    // the five views are then assigned in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.inputLayout = inputLayout;
    this.homeSearchSubselectorInput = homeSearchSubselectorInput;
    this.optionsContainer = optionsContainer;
    this.recyclerView = recyclerView;
  }
}
