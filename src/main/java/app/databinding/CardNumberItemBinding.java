/*
 * Binds one withdrawal row to a WithdrawTomanUiState: the card number's value, its bank name and
 * icon name, and the withdrawn amount formatted through a string resource. setAction stores the
 * state, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2, and executeBindings
 * refreshes all three text views whenever either bit is present.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;
import app.withdraw.WithdrawTomanUiState;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.CardNumber;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardNumberItemBinding extends ActionButtonBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no includes. paya_cycle_link and withdraw_toman_submit are found by id into
        // slots 4 and 5 and handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paya_cycle_link, 4);
        sViewsWithIds.put(R.id.withdraw_toman_submit, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public CardNumberItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAction(@Nullable WithdrawTomanUiState action) {
        super.mAction = action;
        synchronized (this) {
            mDirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cardNumberValue = null;
        String cardNumberBankName = null;
        String cardNumberUrl = null;
        WithdrawTomanUiState action = super.mAction;
        String amountText = null;
        long withdrawTakenValue = 0;
        Resources resources = null;
        CardNumber cardNumber = null;
        // Mask 3 covers action (1) and full refresh (2). With a null action, or an action whose
        // cardNumber is null, the three card strings stay null and the amount is formatted from 0.
        if ((dirtyFlags & 3L) != 0) {
            if (action != null) {
                // read action.cardNumber
                cardNumber = action.getCardNumber();
                // read action.withdrawTakenValue
                withdrawTakenValue = action.getWithdrawTakenValue();
            }

            {

                if (cardNumber != null) {
                    // read cardNumber.bankName
                    cardNumberBankName = cardNumber.getBankName();
                    // read cardNumber.url
                    cardNumberUrl = cardNumber.getUrl();
                    // read cardNumber.value
                    cardNumberValue = cardNumber.getValue();
                }
            }
            {
                resources = this.mboundView3.getResources();
                // The amount is formatted with toman_format. For example, a withdrawTakenValue of
                // 150000 is passed as the single format argument, boxed as a long.
                amountText = resources.getString(R.string.toman_format, withdrawTakenValue);
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, cardNumberValue);
            TextViewBindingAdapter.setText(this.mboundView2, cardNumberBankName);
            // The card's url string is handed to setDrawableByName for the same view that shows
            // the bank name.
            ViewExtensionsKt.setDrawableByName(this.mboundView2, cardNumberUrl);
            TextViewBindingAdapter.setText(this.mboundView3, amountText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh is just bit 2, which every branch in executeBindings also accepts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public CardNumberItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There are 0 local fields; slots 4 and 5 become the superclass's link text view and
        // submit button.
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (Button) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 122 is recognised; any other id returns false and leaves the state untouched.
        boolean variableSet = true;
        if (122 == variableId) {
            setAction((WithdrawTomanUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
