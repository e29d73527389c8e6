/*
 * Abstract view holder for a deposit verification form. It holds two text inputs, a progress bar,
 * a button, a text view, and included bindings for an error card header, wallet toolbar,
 * image-text toolbar, submit button and two flag-text rows. A concrete subclass implements the
 * five abstract setters. hint and loading are public fields, while subtitle, title and formState
 * are protected and read through the getters here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import deposit.toman.DepositTomanUiState;

public abstract class VerifyFormBinding extends ViewDataBinding {

    public final CardHeaderBinding includedErrorState;

    public final ToolbarBaseBinding includedWalletHeader;

    public final TextInputEditText depositTomanInput;

    public final ProgressBar progressBar;

    public final Button submitButton;

    public final ConstraintLayout container;

    public final ImageTextBinding includedToolbar;

    public final SubmitButtonBinding2 includedSubmitButton;

    public final LinearLayout buttonContainer;

    public final TextInputEditText codeInput;

    public final TextInputLayout textInputLayout;

    public final FlagTextBinding includedTitle;

    public final AppCompatTextView textView;

    public final FlagTextBinding includedSubtitle;

    public String hint;

    public Boolean loading;

    protected String subtitle;

    protected String title;

    protected DepositTomanUiState formState;

    /**
     * The argument order must match the layout mapping: the two TextInputEditText arguments go to
     * depositTomanInput and then codeInput, and the two FlagTextBinding arguments go to
     * includedTitle and then includedSubtitle.
     */
    public VerifyFormBinding(Object obj, View view, int i, CardHeaderBinding cardHeaderBinding, ToolbarBaseBinding toolbarBaseBinding, TextInputEditText textInputEditText, ProgressBar progressBar, Button submitButton, ConstraintLayout container, ImageTextBinding imageTextBinding, SubmitButtonBinding2 submitButtonBinding2, LinearLayout buttonContainer, TextInputEditText textInputEditText2, TextInputLayout textInputLayout, FlagTextBinding flagTextBinding, AppCompatTextView appCompatTextView, FlagTextBinding flagTextBinding2) {
        super(obj, view, i);
        this.includedErrorState = cardHeaderBinding;
        this.includedWalletHeader = toolbarBaseBinding;
        this.depositTomanInput = textInputEditText;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.container = container;
        this.includedToolbar = imageTextBinding;
        this.includedSubmitButton = submitButtonBinding2;
        this.buttonContainer = buttonContainer;
        this.codeInput = textInputEditText2;
        this.textInputLayout = textInputLayout;
        this.includedTitle = flagTextBinding;
        this.textView = appCompatTextView;
        this.includedSubtitle = flagTextBinding2;
    }

    public abstract void setFormState(DepositTomanUiState depositTomanUiState);

    /**
     * hint has a setter but no getter here; callers read the public field.
     */
    public abstract void setHint(String str);

    public abstract void setLoading(Boolean bool);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    public DepositTomanUiState getFormState() {
        return formState;
    }

    /**
     * Returns the boxed Boolean field as is, so the result can be null.
     */
    public Boolean isLoading() {
        return loading;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
