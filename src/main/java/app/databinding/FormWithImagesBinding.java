/*
 * Holds the views of a form with three icons inside a frame, a text input in its layout, a submit
 * button, an included toolbar binding, and title, subtitle and footer texts. It also holds label,
 * count and enabled values. No inflate method is offered, so instances come from a concrete
 * subclass that implements the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormWithImagesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextInputEditText phonenumberInputVerifyAuth;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final SubmitButtonBinding2 toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  /**
   * These value fields are public; writing one directly does not call the matching setter declared
   * below.
   */
  public String label;

  public Integer count;

  public Boolean enabled;

  /**
   * Each view is stored once in a final field, so the binding keeps these exact view objects for
   * its whole lifetime.
   */
  public FormWithImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      TextInputEditText phonenumberInputVerifyAuth, Button submitButton, TextInputLayout inputLayout,
      SubmitButtonBinding2 toolbar, TextView titleView, TextView subtitleView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.phonenumberInputVerifyAuth = phonenumberInputVerifyAuth;
    this.submitButton = submitButton;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  /**
   * All three setters take boxed values and accept null; what null shows on screen is decided by
   * the implementing subclass.
   */
  public abstract void setLabel(@Nullable String label);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
