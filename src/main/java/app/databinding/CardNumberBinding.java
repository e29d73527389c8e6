/*
 * Binds one card-number item: a CardNumber supplies a bank image url, the separated number text
 * and a status for three views. setCardNumber and invalidateAll record what changed as bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and pushes the values to the views, so views change only when a rebind pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.ui.model.CardBankStatus;
import com.cyvatro.rabex.ui.model.CardNumber;

public class CardNumberBinding extends ItemCardNumberBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;

        VIEWS_WITH_IDS = null;
    }

    public final LinearLayout rootLayout;
    public final ImageView cardImage;
    public final TextView valueText;
    public final TextView statusText;
    public CardNumberBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the four views of the layout from root; the count 4 must match the indexes 0 to 3
        // read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    public CardNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardImage = (ImageView) bindings[1];
        this.cardImage.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the views are filled once even if setCardNumber is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit, which loses nothing because
                // the 0x3 mask in executeBindings covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCardNumber(CardNumber CardNumber) {
        this.cardNumber = CardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id notified here is the same one setVariable accepts for this variable.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean cardNumberUrlIsNull = false;
        String bankImageUrl = null;
        String cardNumberValueSeparated = null;
        String cardNumberUrl = null;
        CardBankStatus cardNumberCardStatus = null;

        CardNumber cardNumber = this.cardNumber;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null cardNumber all three values stay null, so the text and status are bound
            // as null and the image gets the empty url.
            if(cardNumber != null) {
                cardNumberValueSeparated = cardNumber.getValueSeparated();
                cardNumberUrl = cardNumber.getUrl();
                cardNumberCardStatus = cardNumber.getCardStatus();
            }

            cardNumberUrlIsNull = cardNumberUrl == null;

            if((dirtyFlags & 0x3L) != 0) {
                if(cardNumberUrlIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing url is bound as an empty string
            bankImageUrl = cardNumberUrlIsNull ? "" : cardNumberUrl;
        }
        // Example: after setCardNumber on a bound item the flags are 0x1; 0x1 & 0x3 is non-zero,
        // so all three views are rebound together.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setBankImage(this.cardImage, bankImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, cardNumberValueSeparated);
            ViewExtensionsKt.setCardBankStatus(this.statusText, cardNumberCardStatus);
        }
    }
    // dirty flags: 0x1L cardNumber changed, 0x2L full rebind; 0x4L/0x8L mark which url branch was taken
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setCardNumber((CardNumber) variable);
        }
        else {
            // Any other id returns false so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }
}
