/*
 * Declares an abstract data-binding class that exposes a dialog layout's views as final fields and
 * holds the values bound into it. The constructor receives every view and nested binding already
 * resolved and forwards the binding component, root view and count to ViewDataBinding. Seven
 * bindable values are written only through abstract setters, so each subclass decides how a value
 * reaches the views; enabled, errorText, hint and selection sit in protected fields with public
 * getters, while label, message and title are public fields with no getter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.wallet.withdraw.WithdrawCryptoUiState;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormDialogBinding extends ViewDataBinding {
    public final ImageTextBinding includedHeader;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView labelFourth;
    public final ToolbarBaseBinding includedWallet;
    public final TextInputLayout layoutInputTertiary;
    public final Button buttonCancel;
    public final Button buttonNavigateWithdraw;
    public final Button buttonExtra;
    public final LinearLayout layoutContent;
    public final ProgressBar progressBar;
    public final Button buttonQuaternary;
    public final TextInputEditText inputQuaternary;
    public final TextInputEditText cryptoWithdrawAddressInput;
    public final TextInputEditText cryptoWithdrawTagInput;
    public final TextInputEditText cryptoWithdrawValueInput;
    public final TextInputLayout layoutInputQuaternary;
    public final CardHeaderBinding includedFooter;
    public final TextView labelFifth;
    public final TextView labelSixth;
    public final ImageView imageIcon;
    public final LinearLayout layoutActions;
    public final MaterialButton buttonSubmit;

    /**
     * Bindable values start as null, so getEnabled can return null rather than false and needs a
     * null check before unboxing.
     */
    protected Boolean enabled;
    protected String errorText;
    protected String hint;
    /**
     * Unlike the protected values above, these three are public with no getter, so callers may
     * write them directly, and nothing in this class reacts to such a write.
     */
    public String label;
    public String message;
    protected WithdrawCryptoUiState selection;
    public String title;


    /**
     * The parameter order differs from the field order, so a subclass must pass each view in
     * exactly this sequence; two same-typed views swapped in the call would still compile and land
     * in the wrong fields.
     */
    public FormDialogBinding(Object c, View root, int i,
                             TextInputEditText cryptoWithdrawAddressInput, Button buttonCancel, Button buttonNavigateWithdraw,
                             LinearLayout layoutActions, LinearLayout layoutContent, MaterialButton buttonSubmit,
                             TextInputEditText cryptoWithdrawTagInput, Button buttonExtra, TextInputEditText cryptoWithdrawValueInput,
                             TextInputLayout layoutInputTertiary, ImageTextBinding includedHeader,
                             CardHeaderBinding includedFooter, TextView labelFirst, TextView labelSecond, TextView labelThird,
                             TextView labelFourth, ImageView imageIcon, ToolbarBaseBinding includedWallet,
                             ProgressBar progressBar, TextView labelFifth, TextView labelSixth,
                             TextInputLayout layoutInputQuaternary, TextInputEditText inputQuaternary,
                             Button buttonQuaternary) {
        super(c, root, i);
        this.cryptoWithdrawAddressInput = cryptoWithdrawAddressInput;
        this.buttonCancel = buttonCancel;
        this.buttonNavigateWithdraw = buttonNavigateWithdraw;
        this.layoutActions = layoutActions;
        this.layoutContent = layoutContent;
        this.buttonSubmit = buttonSubmit;
        this.cryptoWithdrawTagInput = cryptoWithdrawTagInput;
        this.buttonExtra = buttonExtra;
        this.cryptoWithdrawValueInput = cryptoWithdrawValueInput;
        this.layoutInputTertiary = layoutInputTertiary;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.imageIcon = imageIcon;
        this.includedWallet = includedWallet;
        this.progressBar = progressBar;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.layoutInputQuaternary = layoutInputQuaternary;
        this.inputQuaternary = inputQuaternary;
        this.buttonQuaternary = buttonQuaternary;
    }

    /**
     * Storage and rebinding are left to the subclass, and nothing in this class calls these
     * setters.
     */
    public abstract void setTitle(String title);

    public abstract void setMessage(String message);

    public abstract void setHint(String hint);

    public abstract void setEnabled(Boolean enable);

    public abstract void setErrorText(String errorText);

    public abstract void setLabel(String label);

    /**
     * selection is the only bindable value that is neither a String nor a Boolean.
     */
    public abstract void setSelection(WithdrawCryptoUiState selection);

    public Boolean getEnabled() {
        return enabled;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getHint() {
        return hint;
    }

    public WithdrawCryptoUiState getSelection() {
        return selection;
    }
}
