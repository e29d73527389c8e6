/*
 * Binds an amount form (amount label and input, hint text, progress indicator and slider) driven
 * by six variables. Each setter stores its value, ORs in its own dirty bit (balances 0x1,
 * sliderEnabled 0x2, precision 0x4, buyMode 0x8, market 0x10, side 0x20) and requests a rebind,
 * while invalidateAll sets 0x40. executeBindings swaps the flags out under the lock and unboxes an
 * input only when a mask that covers it is dirty. It then updates just the views whose masks
 * intersect the flags. setVariable routes the same numeric ids that the setters pass to
 * notifyPropertyChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.UserBalance;
import com.cyvatro.rabex.data.model.p2p.Market;

import java.util.List;

import app.ui.bindings.ViewExtensionsKt;
import app.ui.fragments.OrderSide;

public class TradeAmountBinding extends P2pMarketFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_best_price, 5);
        sViewsWithIds.put(R.id.layout_select_type, 6);
        sViewsWithIds.put(R.id.btn_all, 7);
        sViewsWithIds.put(R.id.btn_amount, 8);
        sViewsWithIds.put(R.id.layout_all, 9);
        sViewsWithIds.put(R.id.img_minus_input, 10);
        sViewsWithIds.put(R.id.img_plus_input, 11);
        sViewsWithIds.put(R.id.img_add_available_amount, 12);
        sViewsWithIds.put(R.id.slider, 13);
    }

    public final ConstraintLayout rootLayout;
    public final CircularProgressIndicator progressIndicator;

    public long dirtyFlags = -1L;

    public TradeAmountBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots are mapped: indices 5 to 13 come from the id table above, and 0 to 4 are
        // the root and the views this class writes to.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public TradeAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[2], (AppCompatEditText) bindings[1],
                (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[11], (LinearLayout) bindings[9], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (Slider) bindings[13], (AppCompatTextView) bindings[4]);

        this.amountLabel.setTag(null);
        this.amountInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[3];
        this.progressIndicator.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of dirtyFlags is
        // replaced by 0x40 before the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final List<UserBalance> balances = this.balances;
        final Boolean sliderEnabled = this.sliderEnabled;
        final Integer precision = this.precision;
        final Boolean buyMode = this.buyMode;
        final Market market = this.market;
        final OrderSide side = this.side;

        boolean sliderEnabledSafeUnbox = false;
        boolean buyModeSafeUnbox = false;
        int progressIndicatorViewVISIBLEViewGONE = 0;
        int precisionSafeUnbox = 0;
        boolean amountLabelEnabled = false;
        // Mask 0x4e covers invalidateAll, buyMode, precision and sliderEnabled. Both booleans
        // unbox to false when null, so a missing value takes the false branch everywhere below.
        if ((dirtyFlags & 0x4eL) != 0) {
            sliderEnabledSafeUnbox = ViewDataBinding.safeUnbox(sliderEnabled);
            buyModeSafeUnbox = ViewDataBinding.safeUnbox(buyMode);
            // Bits 0x400 and 0x200 record which branch the slider value took, and 0x100 and 0x80
            // record the buyMode branch. They live only in the local copy and are discarded after
            // this pass.
            if ((dirtyFlags & 0x42L) != 0) {
                if (sliderEnabledSafeUnbox) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (buyModeSafeUnbox) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (sliderEnabledSafeUnbox) {
                    // The progress indicator follows the slider flag: it is VISIBLE while
                    // sliderEnabled is true and GONE otherwise, including when the flag is null.
                    progressIndicatorViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    progressIndicatorViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        // Mask 0x5f is the union of the masks of the two precision consumers below (0x4e and
        // 0x55), so precision stays 0 when only side changed. A null precision also yields 0.
        if ((dirtyFlags & 0x5fL) != 0) {
            precisionSafeUnbox = ViewDataBinding.safeUnbox(precision);
        }

        // The label is enabled only in buy mode while the slider is disabled.
        if ((dirtyFlags & 0x4aL) != 0) {
            if (buyModeSafeUnbox) {
                if ((dirtyFlags & 0x100L) != 0) {
                    // Example: buyMode TRUE with sliderEnabled FALSE gives true ^ false = true,
                    // while sliderEnabled TRUE gives false.
                    amountLabelEnabled = true ^ sliderEnabledSafeUnbox;
                }
            }
            else {
                amountLabelEnabled = false;
            }
        }

        if ((dirtyFlags & 0x4aL) != 0) {
            this.amountLabel.setEnabled(amountLabelEnabled);
        }
        if ((dirtyFlags & 0x4eL) != 0) {
            // The label's styling takes precision and both booleans, so a change to any of them
            // restyles it.
            ViewExtensionsKt.setOrderSideButton(this.amountLabel, precisionSafeUnbox, buyModeSafeUnbox,
                    sliderEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Only market and side feed the input hint, so precision, balance and mode changes
            // leave it untouched.
            ViewExtensionsKt.setMarketFormHint(this.amountInput, market, side);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.progressIndicator.setVisibility(progressIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            // The balance hint is redrawn when balances, market or precision change; buyMode, side
            // and sliderEnabled do not reach it.
            ViewExtensionsKt.setUserBalanceText(this.hintText, precisionSafeUnbox, market, balances);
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
            // This replaces the flags instead of ORing them, so setter bits pending since the last
            // pass are dropped. That loses nothing, because 0x40 is part of every mask tested in
            // executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setPrecision(Integer precision) {
        this.precision = precision;
        synchronized (this) {
            // The id 11 passed to notifyPropertyChanged is the one setVariable maps back to this
            // setter; every setter below pairs its bit and id the same way.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSide(OrderSide side) {
        this.side = side;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setBuyMode(Boolean buyMode) {
        this.buyMode = buyMode;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setBalances(List<UserBalance> balances) {
        this.balances = balances;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setSliderEnabled(Boolean sliderEnabled) {
        this.sliderEnabled = sliderEnabled;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setMarket(Market market) {
        this.market = market;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and leave every field unchanged. A value of the wrong type for
        // a known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (11 == variableId) {
            setPrecision((Integer) variable);
        }
        else if (34 == variableId) {
            setSide((OrderSide) variable);
        }
        else if (61 == variableId) {
            setBuyMode((Boolean) variable);
        }
        else if (124 == variableId) {
            setBalances((List<UserBalance>) variable);
        }
        else if (64 == variableId) {
            setSliderEnabled((Boolean) variable);
        }
        else if (87 == variableId) {
            setMarket((Market) variable);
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
