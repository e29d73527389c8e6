/*
 * Binds one card-number item: a CardView with an icon ImageView and a value TextView, driven by
 * one CardNumber variable. setCardNumber(), or setVariable() with id 70, stores the object, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings() then reads the value and url, gives the
 * url to ViewExtensionsKt.setBankImage for the icon (an empty string when the url is null) and
 * sets the value as the text. A null CardNumber leaves both read values null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.ui.model.CardNumber;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

public class CardNumberItemBinding2 extends ShebaItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id-mapped views, all three slots are filled from layout tags: 0
        // is the card, 1 the icon, 2 the text.
        sViewsWithIds = null;
    }

    // 0x1: cardNumber changed, 0x2: full rebind
    public long dirtyFlags = -1L;

    public final CardView cardView;
    public final ImageView iconView;
    public final TextView valueText;

    public CardNumberItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CardNumberItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCardNumber(CardNumber cardNumber) {
        // Every branch in executeBindings() tests 0x3, so a new card redoes both the icon and the text.
        this.mCardNumber = cardNumber;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 70 that setVariable() accepts.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called while binding runs sets
        // bits that the next pass still sees instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardNumber cardNumber = this.mCardNumber;
        java.lang.String cardNumberValue = null;
        boolean cardNumberUrlNull = false;
        java.lang.String cardNumberUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cardNumber != null) {
                    // read cardNumber.value
                    cardNumberValue = cardNumber.getValue();
                    // read cardNumber.url
                    cardNumberUrl = cardNumber.getUrl();
                }


                // read cardNumber.url == null
                cardNumberUrlNull = (cardNumberUrl) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(cardNumberUrlNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        java.lang.String cardNumberUrlNullCardNumberUrlEmpty = null;
        // Example: a null url gives "" to setBankImage, while a non-null url is passed through
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // read cardNumber.url == null ? "" : cardNumber.url
                cardNumberUrlNullCardNumberUrlEmpty = cardNumberUrlNull ? ("") : (cardNumberUrl);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setBankImage(this.iconView, cardNumberUrlNullCardNumberUrlEmpty);
            // Both views are set together on any pass with bit 0x1 or 0x2 set, so a full rebind
            // re-applies the current card.
            TextViewBindingAdapter.setText(this.valueText, cardNumberValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 70 is the only accepted variable. Any other id returns false and leaves the card
        // unchanged.
        if (70 == variableId) {
            setCardNumber((CardNumber) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
