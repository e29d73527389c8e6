/*
 * Binds a card-number row in which one CardNumber value fills a bank image, the number text and a
 * bank status label. setCard stores the value, marks bit 0x1, notifies observers and requests a
 * rebind; executeBindings then reads the value, url and status once and pushes them to the three
 * views. A null card leaves all three inputs null, and a null url reaches the image as an empty
 * string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.ui.model.CardBankStatus;
import com.cyvatro.rabex.ui.model.CardNumber;

public class CardNumberBinding2 extends ShebaProfileItemBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds = null;
    
    public final LinearLayout root;

    public final TextView statusText;
    
    public final ImageView statusIcon;
    
    public final TextView valueText;
    
    /**
     * Bit 0x1 means the card changed and 0x2 means a full refresh; the constructor's invalidateAll
     * replaces this all-ones start value with 0x2.
     */
    public long dirtyFlags = -1L;

    public CardNumberBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Notifies property id 70, the same id setVariable dispatches on, and then schedules
     * executeBindings through requestRebind.
     */
    @Override
    public void setCard(CardNumber value) {
        this.card = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardNumber card = this.card;
        String value = null;
        java.lang.String url = null;
        CardBankStatus cardStatus = null;
        java.lang.String url1 = null;
        boolean url1isNull = false;

        // Mask 0x3 is the card bit 0x1 or the full-refresh bit 0x2, so both cases recompute all
        // three inputs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null card the getters are skipped, so value, url and status stay null.
                if (card != null) {
                    // read card.value
                    value = card.getValue();
                    // read card.url
                    url = card.getUrl();
                    // read card.cardStatus
                    cardStatus = card.getCardStatus();
                }

            // read card.url == null
            url1isNull = (url) == (null);


            if((dirtyFlags & 0x3L) != 0) {

                    if(url1isNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
        }

        // For example, a card whose url is null passes "" to setBankImage rather than null.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read card.url == null ? "" : card.url
                    url1 = ((url1isNull) ? ("") : (url));
        }

        // All three views update together because they all derive from the single card value.
        if ((dirtyFlags & 0x3L) != 0) {
            // util methods
            ViewExtensionsKt.setBankImage(this.statusIcon, url1);
            TextViewBindingAdapter.setText(this.valueText, value);
            ViewExtensionsKt.setCardBankStatus(this.statusText, cardStatus);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Because 0x2 is inside the 0x3 mask, a full refresh redraws the row even before
                // any card is set, with a null card giving null text, "" for the image and a null
                // status.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
        
    public CardNumberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The layout root goes to the LinearLayout field, while setRootTag below receives the
        // constructor's View parameter, which shadows that field inside this constructor.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 70 is the card's variable id; any other id is refused and the method returns false.
        if (70 == variableId) {
            setCard((CardNumber) variable);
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
