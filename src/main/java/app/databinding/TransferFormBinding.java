/*
 * Abstract binding for a transfer or withdrawal form that exposes many views and includes. These
 * are amount and address input layouts; header, fee, password and submit includes; summary,
 * content and footer layouts; confirm and cancel buttons; a title view; and a progress bar. Its
 * variables are title, loading, hint, errorText and a WithdrawTomanUiState validation, all public.
 * Setters are declared for every one of them except errorText.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.withdraw.WithdrawTomanUiState;

public abstract class TransferFormBinding extends ViewDataBinding {
    public final TextInputLayout amountLayout;
    public final Button confirmButton;
    public final CardHeaderBinding headerInclude;
    public final LinearLayout summaryLayout;
    /**
     * Boxed Boolean, so null is a third state apart from true and false for whoever reads it.
     */
    public Boolean loading;
    public final Button cancelButton;
    public final TextInputEditText amountInput;
    public final FlagTextBinding feeInclude;
    public final ProgressBar progressBar;
    /**
     * Subclasses must pass the sixteen views in exactly this order. Several share a type (two
     * TextInputLayout, two TextInputEditText, three LinearLayout, two Button), so a swapped
     * argument compiles but binds the wrong view.
     */
    public TransferFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout amountLayout, CardHeaderBinding headerInclude,
            LinearLayout contentLayout, LinearLayout footerLayout, ImageTextBinding passwordInclude,
            SubmitButtonBinding2 submitInclude, TextInputLayout addressLayout, FlagTextBinding feeInclude, LinearLayout summaryLayout,
            TextInputEditText amountInput, TextView titleView, Button confirmButton, ToolbarBaseBinding walletHeader,
            TextInputEditText withdrawTomanInput, ProgressBar progressBar, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLayout = amountLayout;
        this.headerInclude = headerInclude;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.passwordInclude = passwordInclude;
        this.submitInclude = submitInclude;
        this.addressLayout = addressLayout;
        this.feeInclude = feeInclude;
        this.summaryLayout = summaryLayout;
        this.amountInput = amountInput;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.walletHeader = walletHeader;
        this.withdrawTomanInput = withdrawTomanInput;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
    }
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextView titleView;
    public final ToolbarBaseBinding walletHeader;
    public final TextInputEditText withdrawTomanInput;
    /**
     * The variable fields are public and non-final, so assigning them directly bypasses the
     * setters and requests no rebind.
     */
    public String hint;
    public String errorText;
    public String title;
    public WithdrawTomanUiState validation;
    public final TextInputLayout addressLayout;
    public final ImageTextBinding passwordInclude;
    public final SubmitButtonBinding2 submitInclude;
    /**
     * Abstract setters for four of the five variables; applying the values to views is left to the
     * concrete subclass.
     */
    public abstract void setTitle(@Nullable String item);
    public abstract void setLoading(@Nullable Boolean item);
    public abstract void setHint(@Nullable String item);
    public abstract void setValidation(@Nullable WithdrawTomanUiState item);

}
