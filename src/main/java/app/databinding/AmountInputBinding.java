/*
 * Abstract data-binding base for an amount entry screen that holds the views a subclass
 * constructor passes in, plus two nullable variables, amount and label. Their setters are
 * abstract, and the getters return the stored fields directly, so each reads null until something
 * assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AmountInputBinding extends ViewDataBinding {

    @NonNull
    public final TextView invoiceNumberText;
    @NonNull
    public final Button homeButton;
    @NonNull
    public final Button backButton;
    @NonNull
    public final ToolbarBaseBinding includedButton;
    @NonNull
    public final TextView cyclePayaInfo;
    @Nullable
    public Double mAmount;
    @Nullable
    public String mLabel;

    /**
     * Stores the five views handed over by a subclass; localFieldCount goes straight to
     * ViewDataBinding, which sizes its observable-field tracking by it.
     */
    public AmountInputBinding(Object bindingComponent, View view, int localFieldCount, Button backButton, TextView cyclePayaInfo, ToolbarBaseBinding includedButton, TextView invoiceNumberText, Button homeButton) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.cyclePayaInfo = cyclePayaInfo;
        this.includedButton = includedButton;
        this.invoiceNumberText = invoiceNumberText;
        this.homeButton = homeButton;
    }

    public abstract void setAmount(@Nullable Double amount);

    public abstract void setLabel(@Nullable String label);

    public Double getAmount() {
        return mAmount;
    }

    public String getLabel() {
        return mLabel;
    }
}
