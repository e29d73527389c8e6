/*
 * Abstract data-binding holder for an email entry form. The constructor stores five view
 * references: the email input and its layout, a submit button, an included submit-button binding
 * and a title. Three bindable fields hold a loading flag, the form model and an error code.
 * Subclasses implement the setters, and the getters return the fields as last stored, so they stay
 * null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.ui.model.EmailForm;

public abstract class EmailFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailInputVerifyAuth;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final SubmitButtonBinding2 emailFormAction;

  @NonNull
  public final TextView emailFormTitle;

  @Bindable
  public Boolean mIsLoading;

  @Bindable
  public EmailForm mEmailForm;

  @Bindable
  public Integer mErrorCode;

  public EmailFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailInputVerifyAuth, Button submitButton, TextInputLayout emailLayout,
      SubmitButtonBinding2 emailFormAction, TextView emailFormTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInputVerifyAuth = emailInputVerifyAuth;
    this.submitButton = submitButton;
    this.emailLayout = emailLayout;
    this.emailFormAction = emailFormAction;
    this.emailFormTitle = emailFormTitle;
  }

  /**
   * The setters are abstract, while the getters below read the m-prefixed fields directly, so a
   * value shows up in a getter only once the implementing setter has written that field.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setEmailForm(@Nullable EmailForm emailForm);

  @Nullable
  public EmailForm getEmailForm() {
    return mEmailForm;
  }

  public abstract void setErrorCode(@Nullable Integer errorCode);

    public Integer getErrorCode() {
        return mErrorCode;
    }

    public Boolean isLoading() {
        return mIsLoading;
    }
}
