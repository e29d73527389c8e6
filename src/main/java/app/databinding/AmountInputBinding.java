package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for an amount entry screen with a header include, texts and two buttons.
 */
public abstract class AmountInputBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;
    @NonNull
    public final Button clearButton;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final ToolbarBaseBinding headerInclude;
    @NonNull
    public final TextView cyclePayaInfo;
    /**
     * mAmount is a nullable Double, so null is distinct from zero.
     */
    @Nullable
    public Double mAmount;
    @Nullable
    public String mLabel;

    public AmountInputBinding(Object bindingComponent, View view, int localFieldCount, Button doneButton, TextView cyclePayaInfo, ToolbarBaseBinding headerInclude, TextView amountText, Button clearButton) {
        super(bindingComponent, view, localFieldCount);
        this.doneButton = doneButton;
        this.cyclePayaInfo = cyclePayaInfo;
        this.headerInclude = headerInclude;
        this.amountText = amountText;
        this.clearButton = clearButton;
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
