/*
 * Binds a card row showing an asset's balance and sub-selector details, driven by two variables:
 * the sub-selector (bit 2) and a flag set through setEnabled (bit 1), with bit 8 from
 * invalidateAll. executeBindings splits into two independent halves: mask 9 toggles logoImage and
 * balanceText together, and mask 10 fills texts, icon, amount and the card's foreground filter.
 * Both halves read fields captured once after the flags are cleared.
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

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.BaseAssetInfo;
import com.cyvatro.rabex.data.model.SubSelector;
import com.cyvatro.rabex.data.model.UserBalance;
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector;

import app.ui.bindings.ViewExtensionsKt;

public class UserBalanceItemBinding extends ExchangeSubselectorItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // Both tables are null, so mapBindings relies on layout tags alone to fill the seven
        // slots.
        includes = null;
        viewsWithIds = null;
    }

    public final ImageView logoImage;
    public final TextView balanceText;
    public long dirtyFlags = -1L;


    public UserBalanceItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewsWithIds));
    }

    public UserBalanceItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ImageView) bindings[1],
                (TextView) bindings[6],
                (CardView) bindings[0]);

        title.setTag(null);
        subtitle.setTag(null);
        icon.setTag(null);
        amount.setTag(null);
        card.setTag(null);

        // Slots 4 and 5 are the only views this class keeps itself, and both share one visibility
        // value.
        logoImage = (ImageView) bindings[4];
        logoImage.setTag(null);

        balanceText = (TextView) bindings[5];
        balanceText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setSubSelector(UserBalanceSubSelector subSelector) {
        mSubSelector = subSelector;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * The value is stored in mSelected, which the mask-9 half reads; 105 is the same id that
     * setVariable routes here.
     */
    @Override
    public void setEnabled(Boolean enabled) {
        mSelected = enabled;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public void executeBindings() {
        long localDirty;
        synchronized (this) {
            localDirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean selected = mSelected;
        UserBalanceSubSelector subSelector = mSubSelector;

        int cardForegroundColor = 0;
        String enName = null, faName = null, logo = null;
        double availableBalance = 0;
        String asset = null;
        int imageVisibility = 0;
        boolean safeUnbox = false;

        long mask3 = localDirty & 9L;

        if (mask3 != 0L) {
            // The flag is inverted: false or null gives VISIBLE (0) and true gives GONE (8); for
            // example, setEnabled(null) unboxes to false, so both views show.
            safeUnbox = !ViewDataBinding.safeUnbox(selected);
            if (mask3 != 0L) {
                localDirty |= safeUnbox ? 128L : 64L;
            }
            imageVisibility = safeUnbox ? 0 : 8;
        }

        long mask4 = localDirty & 0xaL;

        if (mask4 != 0L) {
            UserBalance userBalance = null;
            SubSelector sub = null;
            BaseAssetInfo baseAssetInfo = null;

            // Any missing link leaves defaults: null names and logo, a 0 balance and a null asset,
            // so a null subSelector still renders, with null texts.
            if (subSelector != null) {
                userBalance = subSelector.getUserBalance();
                sub = subSelector.getSubSelector();
            }

            if (userBalance != null) {
                asset = userBalance.getAsset();
                availableBalance = userBalance.getAvailableBalance();
            }

            if (sub != null) {
                enName = sub.getEnName();
                faName = sub.getFaName();
                logo = sub.getLogo();

                baseAssetInfo = sub.getBaseAssetInfo();
            }

            // A null base-asset info counts as not buyable, so that case also gets the filter.
            boolean canBuy = baseAssetInfo != null && baseAssetInfo.getBuyStatus();

            if (mask4 != 0L) {
                localDirty |= canBuy ? 32L : 16L;
            }

            CardView cardView = card;

            // Assets that can't be bought get a white filter over the card
            int disabledColorRes = canBuy ? android.R.color.transparent : R.color.color_filter_white;
            // Resolves the color resource against the card view and stores the color int for the
            // content half.
            int normalColor = getColorFromResource(cardView, disabledColorRes);

            cardForegroundColor = normalColor;
        }

        if ((localDirty & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(title, enName);
            TextViewBindingAdapter.setText(subtitle, faName);

            ViewExtensionsKt.loadWalletImage(icon, logo);
            ViewExtensionsKt.setUsdtAmountText(amount, availableBalance, asset);

            // The foreground is replaced on every content pass, so a transparent drawable clears
            // an earlier filter once the asset becomes buyable.
            card.setForeground(Converters.convertColorToDrawable(cardForegroundColor));
        }

        if ((localDirty & 9L) != 0L) {
            logoImage.setVisibility(imageVisibility);
            balanceText.setVisibility(imageVisibility);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, 9 and 10, so a full pass runs both halves.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 70 and 105 are accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (70 == variableId) {
            setSubSelector((UserBalanceSubSelector) variable);
        }
        else if (105 == variableId) {
            setEnabled((Boolean) variable);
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
