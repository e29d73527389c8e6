/*
 * Binds a limit-order form whose output depends on five variables: limit, buy, loading, market and
 * balances. Each setter stores its value in a superclass field, ORs in its own dirty bit (balances
 * 1, loading 2, limit 4, buy 8, market 16), notifies its property id and requests a rebind;
 * invalidateAll sets bit 32, which every mask in executeBindings includes. executeBindings
 * snapshots and clears the flags under the lock, reads each variable once into a local, and runs
 * only the blocks whose mask meets the snapshot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.UserBalance;
import com.cyvatro.rabex.data.model.p2p.Market;

import app.ui.bindings.ViewExtensionsKt;

import java.util.List;

public class LanvoNiaFormBinding extends P2pLimitFormBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // No includes; the ids fill slots 7 to 17, while slots 0 to 6 hold tagged views cast in
        // the constructor.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_price, 7);
        viewsWithIds.put(R.id.img_price_minus, 8);
        viewsWithIds.put(R.id.img_price_plus, 9);
        viewsWithIds.put(R.id.layout_amount, 10);
        viewsWithIds.put(R.id.img_amount_minus, 11);
        viewsWithIds.put(R.id.img_amount_plus, 12);
        viewsWithIds.put(R.id.layout_all, 13);
        viewsWithIds.put(R.id.img_all_minus, 14);
        viewsWithIds.put(R.id.img_all_plus, 15);
        viewsWithIds.put(R.id.slider, 16);
        viewsWithIds.put(R.id.img_add_available_amount, 17);
    }

    public final LinearLayout layoutRoot;
    public final CircularProgressIndicator progressIndicator;
    public long dirtyFlags = -1L;

    public LanvoNiaFormBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, includes, viewsWithIds));
    }

    public LanvoNiaFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (AppCompatTextView) bindings[4],
                (AppCompatEditText) bindings[3],
                (AppCompatEditText) bindings[2],
                (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[7],
                (Slider) bindings[16],
                (AppCompatTextView) bindings[6],
                (AppCompatEditText) bindings[1]);

        limitTitle.setTag(null);
        limitInput.setTag(null);
        amountInput.setTag(null);

        layoutRoot = (LinearLayout) bindings[0];
        layoutRoot.setTag(null);

        progressIndicator = (CircularProgressIndicator) bindings[5];
        progressIndicator.setTag(null);

        percentText.setTag(null);
        maxInput.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLimit(Integer limit) {
        mLimit = limit;
        synchronized (this) {
            // OR keeps bits from earlier setters, so setLimit then setBuy before the next pass
            // leaves 4 | 8 = 12 and both sets of blocks run once.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setBuy(Boolean buy) {
        mBuy = buy;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setMarket(Market market) {
        mMarket = market;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setBalances(List<UserBalance> balances) {
        mBalances = balances;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long bits;
        boolean isBuy;
        String quote = null;
        String title = null;
        boolean enabled = false;

        synchronized (this) {
            bits = dirtyFlags;
            dirtyFlags = 0L;
        }

        List<UserBalance> balances = mBalances;
        Boolean isLoading = mLoading;
        Integer limit = mLimit;
        Boolean buy = mBuy;
        Market market = mMarket;

        // 53 covers balances, limit, market and full passes, but 48 narrows it to market or full
        // passes; on other passes quote and title stay null, and the hint block below also needs
        // bit 16 or 32.
        if ((bits & 53L) != 0L && (bits & 48L) != 0L && market != null) {
            quote = market.getMarketQuote();
            title = market.getMarketBase();
        }

        boolean isLoadingUnboxed = false;
        boolean visible = false;

        // 46 is loading, limit, buy or full; null Booleans unbox to false, and bits 64 to 512 are
        // set only on the local copy, never in dirtyFlags.
        if ((bits & 46L) != 0L) {
            boolean isLoadingBool = ViewDataBinding.safeUnbox(isLoading);
            isLoadingUnboxed = isLoadingBool;
            isBuy = ViewDataBinding.safeUnbox(buy);

            if ((bits & 34L) != 0L) bits |= isLoadingBool ? 512L : 256L;
            if ((bits & 42L) != 0L) bits |= isBuy ? 128L : 64L;

            // Visibility is recomputed only on a loading change or full pass; on a limit-only pass
            // visible stays false, but the visibility block is skipped as well.
            visible = ((bits & 34L) != 0L) ? isLoadingBool : false;
        } else {
            isBuy = false;
        }

        int safeLimit = 0;
        // 63 covers every bit, so limit is unboxed on any pass, and a null limit becomes 0.
        if ((bits & 63L) != 0L) {
            safeLimit = ViewDataBinding.safeUnbox(limit);
        }

        if ((bits & 42L) != 0L) {
            // Example: setBuy(true) with loading false gives bits 8, 42 meets it, 128 is added and
            // enabled = !false = true; with buy false, 64 is added instead and enabled is false
            // whatever loading is.
            enabled = isBuy && (bits & 128L) != 0L ? !isLoadingUnboxed : false;
            limitTitle.setEnabled(enabled);
        }

        if ((bits & 46L) != 0L) {
            ViewExtensionsKt.setOrderSideButton(
                    limitTitle,
                    safeLimit,
                    isBuy,
                    isLoadingUnboxed
            );
        }

        if ((bits & 48L) != 0L) {
            // The all and price inputs get quote as their hint title, and the amount input gets
            // the base held in title; a null market gives null titles.
            AppCompatEditText allEdit = limitInput;
            ViewExtensionsKt.setTitledHint(allEdit, quote, allEdit.getResources().getString(R.string.all));

            AppCompatEditText amountEdit = amountInput;
            ViewExtensionsKt.setTitledHint(amountEdit, title, amountEdit.getResources().getString(R.string.amount));

            AppCompatEditText priceEdit = maxInput;
            ViewExtensionsKt.setTitledHint(priceEdit, quote, priceEdit.getResources().getString(R.string.price));
        }

        if ((bits & 34L) != 0L) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the indicator takes no space when not
            // loading.
            progressIndicator.setVisibility(visible ? 0 : 8);
        }

        if ((bits & 53L) != 0L) {
            // This block gets market itself rather than quote, so it may receive a null market,
            // and it runs on balance, limit or market changes.
            ViewExtensionsKt.setUserBalanceText(
                    percentText,
                    safeLimit,
                    market,
                    balances
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The result starts true and is cleared only in the fallback, so unknown ids return false;
        // a value of the wrong class throws ClassCastException, though the List cast does not
        // check element types.
        boolean variableSet = true;
        if (11 == variableId) {
            setLimit((Integer) variable);
        }
        else if (61 == variableId) {
            setBuy((Boolean) variable);
        }
        else if (64 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (87 == variableId) {
            setMarket((Market) variable);
        }
        else if (124 == variableId) {
            setBalances((List<UserBalance>) variable);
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
