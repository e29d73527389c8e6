/*
 * Concrete binding for the order type sheet: whichever of the limit and market options matches the
 * current OrderType gets a tinted background and a start check icon. setOrderType and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the instance lock and, if either bit is set, restyles both options. The
 * constructor maps the views, stores them, then invalidates so the first rebind paints both
 * options.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

import p2p.OrderType;

public class CheckableOptionBinding extends BottomSheetSelectP2pTypeBinding {

    /**
     * There are no included layouts, so INCLUDES is null when passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks an order type change and bit 0x2 a full invalidation. The initial -1 sets
     * every bit until the constructor's invalidateAll overwrites it.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // img_close has an id but no binding expression, so it is placed at slot 3, which the
        // constructor reads as iconView.
        VIEW_IDS.put(R.id.img_close, 3);
    }

    public CheckableOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Maps four slots: 0 is the root layout, 1 the limit option, 2 the market option and 3 the
        // close icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, CheckableOptionBinding.INCLUDES, CheckableOptionBinding.VIEW_IDS));
    }

    public CheckableOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tags that were used to find these views during mapping.
        this.rootLayout.setTag(null);
        this.limitOption.setTag(null);
        this.marketOption.setTag(null);
        super.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setOrderType(OrderType OrderType1) {
        // The field is stored before the bit is set and the rebind requested, because
        // executeBindings reads it. Observers are told that variable id 100 changed.
        super.mOrderType = OrderType1;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(100);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a setter that runs
            // during binding leaves fresh bits for another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        OrderType OrderType1 = super.mOrderType;
        int marketColor = 0x0;
        int limitColor = 0x0;
        Drawable limitDrawable = null;
        Drawable marketDrawable = null;
        // Mask 0x3 covers both bits. With neither bit set, nothing is recomputed or applied.
        if ((flags & 0x3L) != 0x0) {
            boolean isLimit = false;
            boolean isMarket = false;
            if (OrderType1 == p2p.OrderType.LIMIT) {
                isLimit = true;
            }
            if (OrderType1 == p2p.OrderType.MARKET) {
                isMarket = true;
            }
            boolean limitFlagsPending = (flags & 0x3L) != 0L;
            if (limitFlagsPending) {
                if (isLimit) {
                    flags |= 0x8L;
                    flags |= 0x80L;
                } else {
                    flags |= 0x4L;
                    flags |= 0x40L;
                }
            }
            boolean marketFlagsPending = (flags & 0x3L) != 0L;
            if (marketFlagsPending) {
                if (isMarket) {
                    flags |= 0x20L;
                    flags |= 0x200L;
                } else {
                    flags |= 0x10L;
                    flags |= 0x100L;
                }
            }
            // Example: LIMIT gives the limit option the new_color_primary_10 background and the
            // check icon, and leaves the market option transparent with no icon. A null order type
            // leaves both options transparent without icons.
            if (isLimit) {
                limitColor = ViewDataBinding.getColorFromResource(this.limitOption, R.color.new_color_primary_10);
            } else {
                limitColor = ViewDataBinding.getColorFromResource(this.limitOption, R.color.transparent);
            }
            if (isLimit) {
                limitDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.limitOption.getContext(), R.drawable.ic_check);
            }
            if (isMarket) {
                marketDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.marketOption.getContext(), R.drawable.ic_check);
            }
            if (isMarket) {
                marketColor = ViewDataBinding.getColorFromResource(this.marketOption, R.color.new_color_primary_10);
            } else {
                marketColor = ViewDataBinding.getColorFromResource(this.marketOption, R.color.transparent);
            }
        }
        if ((flags & 0x3L) != 0L) {
            // The colors are wrapped as drawables for setBackground, and a null drawable clears
            // the start icon.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.limitOption, androidx.databinding.adapters.Converters.convertColorToDrawable(limitColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.limitOption, limitDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.marketOption, androidx.databinding.adapters.Converters.convertColorToDrawable(marketColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.marketOption, marketDrawable);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any earlier bits are replaced by 0x2, which
            // executeBindings handles like a change.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 100 is handled, through setOrderType. Any other id returns false.
        if (100 == variableId) {
            setOrderType((OrderType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so nothing here triggers a
        // rebind.
        return false;
    }
}
