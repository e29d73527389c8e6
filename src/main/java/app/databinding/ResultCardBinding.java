/*
 * Abstract view holder for a result card with four text views, a caption, an image and included
 * submit-button and header bindings, plus storage for percent, amount and unit. A concrete
 * subclass implements the three setters. This class supplies only the getters, which return
 * whatever is currently stored in the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import trade.TomanVerifyUiState;

public abstract class ResultCardBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final SubmitButtonBinding2 includedSubmitButton;

    public final ToolbarBaseBinding includedWalletHeader;

    public final ImageView imageView;

    public final TextView fourthText;

    public final TextView caption;

    protected Float percent;

    protected Double amount;

    protected TomanVerifyUiState unit;

    /**
     * The views are stored in argument order; textView4 goes to fourthText and textView5 to
     * caption, so the order must match the layout mapping.
     */
    public ResultCardBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, SubmitButtonBinding2 submitButtonBinding2, ToolbarBaseBinding toolbarBaseBinding, ImageView imageView, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.includedSubmitButton = submitButtonBinding2;
        this.includedWalletHeader = toolbarBaseBinding;
        this.imageView = imageView;
        this.fourthText = textView4;
        this.caption = textView5;
    }

    public abstract void setAmount(Double d);

    public abstract void setPercent(Float f);

    public abstract void setUnit(TomanVerifyUiState tomanVerifyUiState);

    public Double getAmount() {
        return amount;
    }

    public Float getPercent() {
        return percent;
    }

    public TomanVerifyUiState getUnit() {
        return unit;
    }
}
