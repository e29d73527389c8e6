/*
 * Abstract binding for an amount entry form. It exposes amount, fee, total, min and max labels,
 * amount and price inputs, two included CardItemBinding headers, submit and exchange buttons, and
 * their containers. Nine bound inputs are public fields with abstract setters for subclasses:
 * coin, network, fee, balance, min and max amount, rate, loading and an enabled flag. There are no
 * getters and no inflate method here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.data.model.UserBalance;

import trade.TradeKlineUiState;
import trade.TradeUiState;

public abstract class WithdrawAmountBinding extends ViewDataBinding {

    public final TextView amountLabel;
    public final TextView feeLabel;
    public final TextView totalLabel;
    public final CardItemBinding balanceHeader;
    public final TextView hintText;
    public final Button submitButton;
    public final EditText amountInput;
    public final EditText priceInput;
    public final CardItemBinding priceHeader;
    public final TextView maxLabel;
    public final TextView minLabel;
    public final LinearLayout amountContainer;
    public final Button tradeExchangeOrder;
    public final LinearLayout feeContainer;
    public final AppCompatEditText amountEdit;
    /**
     * Coin is typed as TradeUiState and network as TradeKlineUiState, so setCoin and setNetwork
     * take those types.
     */
    public TradeUiState mCoin;
    public TradeKlineUiState mNetwork;
    /**
     * The numeric inputs are boxed Double and Float, so each can be null as well as hold a value.
     */
    public Double mFee;
    public UserBalance mBalance;
    public Double mMinAmount;
    public Float mRate;
    public Boolean mLoading;
    public Boolean mEnabledFlag;
    public Double mMaxAmount;

    public WithdrawAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountLabel, TextView feeLabel, TextView totalLabel, CardItemBinding balanceHeader, TextView hintText, Button submitButton, EditText amountInput, EditText priceInput, CardItemBinding priceHeader, TextView maxLabel, TextView minLabel, LinearLayout amountContainer, Button tradeExchangeOrder, LinearLayout feeContainer, AppCompatEditText amountEdit) {
        // Each of the fifteen views and included bindings is stored unchanged. The bound inputs
        // start as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLabel = amountLabel;
        this.feeLabel = feeLabel;
        this.totalLabel = totalLabel;
        this.balanceHeader = balanceHeader;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.amountInput = amountInput;
        this.priceInput = priceInput;
        this.priceHeader = priceHeader;
        this.maxLabel = maxLabel;
        this.minLabel = minLabel;
        this.amountContainer = amountContainer;
        this.tradeExchangeOrder = tradeExchangeOrder;
        this.feeContainer = feeContainer;
        this.amountEdit = amountEdit;
    }

    /**
     * The setters are abstract, so each subclass decides which dirty bit a value marks and when it
     * rebinds.
     */
    public abstract void setCoin(TradeUiState Coin);

    public abstract void setFee(Double Fee);

    public abstract void setBalance(UserBalance Balance);

    public abstract void setMinAmount(Double MinAmount);

    public abstract void setRate(Float Rate);

    public abstract void setLoading(Boolean Loading);

    public abstract void setNetwork(TradeKlineUiState Network);

    public abstract void setEnabledFlag(Boolean EnabledFlag);

    public abstract void setMaxAmount(Double MaxAmount);
}
