/*
 * Binds a CardNumber model to a card item made of a CardView, an icon ImageView and a TextView.
 * setCardNumber and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * then takes those bits under the lock and pushes the separated number text and the icon URL into
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.ui.model.CardNumber;

import app.ui.bindings.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardNumberBinding3 extends ItemBankCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public CardNumberBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCardNumber(CardNumber model) {
        this.mCardNumber = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets its bit again and gets a later pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CardNumber nationCode = mCardNumber;
        String url = null;
        String cardNumberValue = null;
        boolean cardNumberIsNullUrl = false;
        // 0x3 covers both the model bit 0x1 and the full-invalidation bit 0x2, so the first pass
        // after construction runs even if no model was set. A null model leaves both the text and
        // the URL null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (nationCode != null) {
                cardNumberValue = nationCode.getValueSeparated();
                url = nationCode.getUrl();
            }
            cardNumberIsNullUrl = (url == null);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= cardNumberIsNullUrl ? 0x8L : 0x4L;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null URL is replaced with "" here, so setBankImage never receives null from this
            // binding.
            ViewExtensionsKt.setBankImage(this.cardIconImage, cardNumberIsNullUrl ? "" : url);
            TextViewBindingAdapter.setText(this.cardNumberText, cardNumberValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public CardNumberBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.cardIconImage = (android.widget.ImageView) bindings[1];
        this.cardIconImage.setTag(null);
        this.cardNumberText = (TextView) bindings[2];
        this.cardNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView cardIconImage;
    public final TextView cardNumberText;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 70 is accepted. Any other id returns false and leaves the model unchanged.
        if (70 == variableId) {
            setCardNumber((CardNumber) variable);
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
