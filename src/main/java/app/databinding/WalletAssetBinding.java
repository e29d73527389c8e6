/*
 * Binds a wallet asset card from three inputs: a UserBalanceAsset for the logo and two names, a
 * hidden flag for the card foreground and the visibility of the English-name icon and arrow, and
 * an Integer position used as the card background color. Each setter marks its own bit (asset 0x1,
 * hidden 0x2, position 0x4) and requests a rebind. executeBindings clears the flags under the lock
 * and recomputes each input only when its bit or the full-refresh bit 0x8 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.WalletAsset;
import com.cyvatro.rabex.ui.model.UserBalanceAsset;

public class WalletAssetBinding extends WalletUserAssetItemBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * The available-balance text has an id but no binding, so it gets slot 6 and is handed to the
     * superclass; slots 0 to 5 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_available_balance, 6);
    }

    public final TextView faNameText;
    
    public final ImageView enNameIcon;
    
    public final CardView card;
    
    public final ImageView logoImage;
    
    public final TextView enNameText;

    public final TextView enNameArrow;
    
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8, the bit every
     * mask here includes.
     */
    public long dirtyFlags = -1L;

    public WalletAssetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the value and sets bit 0x4, which is covered by the 0xc mask used for the background
     * color.
     */
    @Override
    public void setPosition(Integer value) {
        this.mPosition = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    
    /**
     * Sets bit 0x2, covered by the 0xa mask that drives the foreground and the two visibilities.
     */
    @Override
    public void setHidden(Boolean value) {
        this.mHidden = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    
    /**
     * Sets bit 0x1 and notifies property id 70, the same id setVariable maps to the asset.
     */
    @Override
    public void setAsset(UserBalanceAsset value) {
        this.mAsset = value;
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
        UserBalanceAsset asset = this.mAsset;
        WalletAsset assetWalletAsset = null;
        Boolean hidden = this.mHidden;
        Integer position = this.mPosition;
        java.lang.String assetWalletAssetLogo = null;
        java.lang.String assetWalletAssetEnName = null;
        java.lang.String assetWalletAssetFaName = null;
        boolean hidden1Boolean = false;
        boolean hidden29Boolean = false;
        int hiddenForegroundColor = 0;
        int hiddenVisibility = 0;
        int positionColor = 0;

        // Mask 0x9 is the asset bit or 0x8. A null asset or a null walletAsset leaves the logo and
        // both names null, so the views are set from nulls.
        if ((dirtyFlags & 0x9L) != 0) {
            // read asset.walletAsset
            assetWalletAsset = asset != null ? asset.getWalletAsset() : null;
            // read asset.walletAsset != null
            if(assetWalletAsset != null) {

                    // read asset.walletAsset.logo
                    assetWalletAssetLogo = assetWalletAsset.getLogo();
                    // read asset.walletAsset.enName
                    assetWalletAssetEnName = assetWalletAsset.getEnName();
                    // read asset.walletAsset.faName
                    assetWalletAssetFaName = assetWalletAsset.getFaName();
            }
        }

        // Mask 0xa is the hidden bit or 0x8. safeUnbox turns a null hidden into false, which is
        // treated as visible.
        if ((dirtyFlags & 0xaL) != 0) {
            // read hidden
            hidden1Boolean = ViewDataBinding.safeUnbox(hidden);
            // read !hidden
            hidden29Boolean = !hidden1Boolean;

            if ((dirtyFlags & 0xaL) != 0) {

                    if(hidden1Boolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }

            if ((dirtyFlags & 0xaL) != 0) {

                    if(hidden29Boolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }

                    // read hidden ? @android:color/transparent : @color/color_filter_white
                    hiddenForegroundColor = ((hidden1Boolean) ? (ViewDataBinding.getColorFromResource(this.card, android.R.color.transparent)) : (ViewDataBinding.getColorFromResource(this.card, R.color.color_filter_white)));
                    // read !hidden ? View.VISIBLE : View.GONE
                    hiddenVisibility = ((hidden29Boolean) ? (View.VISIBLE) : (View.GONE));
        }
        // The position is not turned into a color; its int value is used directly as an ARGB
        // color. A null position unboxes to 0, which is a fully transparent color.
        if ((dirtyFlags & 0xcL) != 0) {
            // read dynamic(position)
            positionColor = ViewDataBinding.safeUnbox(position);
        }

        // For example, hidden true gives a transparent foreground and hides the icon and arrow
        // (GONE), while hidden false gives the color_filter_white foreground and shows both.
        if ((dirtyFlags & 0xaL) != 0) {
            // util methods
            this.card.setForeground(Converters.convertColorToDrawable(hiddenForegroundColor));
            // util methods
            this.enNameIcon.setVisibility(hiddenVisibility);
            // util methods
            this.enNameArrow.setVisibility(hiddenVisibility);
        }
        // Mask 0xc is the position bit or 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            // util methods
            this.card.setCardBackgroundColor(positionColor);
        }
        // The logo and both names always update together, since all three come from the same
        // walletAsset.
        if ((dirtyFlags & 0x9L) != 0) {
            // util methods
            ViewExtensionsKt.loadWalletImage(this.logoImage, assetWalletAssetLogo);
            // util methods
            TextViewBindingAdapter.setText(this.faNameText, assetWalletAssetFaName);
            // util methods
            TextViewBindingAdapter.setText(this.enNameText, assetWalletAssetEnName);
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
                // Assigns 0x8 rather than ORing it; that one bit enters every branch of
                // executeBindings, so the next pass sets every view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
        
    public WalletAssetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the available-balance text; the card is slot 0 and also serves as the layout
        // root.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
        );
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.enNameArrow = (TextView) bindings[5];
        this.enNameArrow.setTag(null);
        this.enNameIcon = (ImageView) bindings[4];
        this.enNameIcon.setTag(null);
        this.faNameText = (TextView) bindings[2];
        this.faNameText.setTag(null);
        this.enNameText = (TextView) bindings[3];
        this.enNameText.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the position id, 61 the hidden id and 70 the asset id; the cast in each branch
        // fails for a value of another type, and any other id returns false.
        if (9 == variableId) {
            setPosition((Integer) variable);
        }
        else if (61 == variableId) {
            setHidden((Boolean) variable);
        }
        else if (70 == variableId) {
            setAsset((UserBalanceAsset) variable);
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
