/*
 * Data binding for a bottom sheet with three order type choices that marks the one matching
 * orderType. setOrderType stores the value, sets bit 0x1 and requests a rebind. executeBindings
 * compares the value with BOTH, ASK and BID. The matching label gets a tinted background and a
 * check icon at its start, while the others get a transparent background and no icon. A null value
 * leaves all three unmarked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeFragment;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class P2pTradeTypeBinding extends BottomSheetOrderbookSelectionTypeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Only img_close is located by id, in slot 4; slots 1 to 3 are the bound labels and slot 0
        // the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_close, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public P2pTradeTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public P2pTradeTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Label tags are cleared once the views are mapped to their slots.
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // bit set of the bindings that still have to be evaluated
    public long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks orderType changed and 0x2 a full rebind; this replaces the initial -1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setOrderType(@Nullable P2pTradeFragment.OrderType orderType) {
        this.orderType = orderType;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 100, the same id setVariable matches.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setOrderType keeps its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final P2pTradeFragment.OrderType orderType_ = this.orderType;
        Drawable firstLabelDrawable = null;
        int firstLabelColor = 0;
        int secondLabelColor = 0;
        Drawable secondLabelDrawable = null;
        Drawable thirdLabelDrawable = null;
        int thirdLabelColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Identity comparison is enough for enum constants, and a null orderType makes all
            // three checks false.
            final boolean orderTypeEqASK = orderType_ == P2pTradeFragment.OrderType.ASK;
            final boolean orderTypeEqBID = orderType_ == P2pTradeFragment.OrderType.BID;
            final boolean orderTypeEqBOTH = orderType_ == P2pTradeFragment.OrderType.BOTH;

            dirtyFlags |= orderTypeEqASK ? (0x20L | 0x200L) : (0x10L | 0x100L);
            dirtyFlags |= orderTypeEqBID ? (0x80L | 0x800L) : (0x40L | 0x400L);
            dirtyFlags |= orderTypeEqBOTH ? (0x8L | 0x2000L) : (0x4L | 0x1000L);

            // For ASK, secondLabel gets new_color_primary_10 and ic_check. firstLabel, tied to
            // BOTH, and thirdLabel, tied to BID, get transparent and null.
            secondLabelColor = ViewDataBinding.getColorFromResource(secondLabel, orderTypeEqASK ? R.color.new_color_primary_10 : R.color.transparent);
            secondLabelDrawable = orderTypeEqASK ? AppCompatResources.getDrawable(secondLabel.getContext(), R.drawable.ic_check) : null;
            thirdLabelDrawable = orderTypeEqBID ? AppCompatResources.getDrawable(thirdLabel.getContext(), R.drawable.ic_check) : null;
            thirdLabelColor = ViewDataBinding.getColorFromResource(thirdLabel, orderTypeEqBID ? R.color.new_color_primary_10 : R.color.transparent);
            // firstLabel is the BOTH choice, so BOTH highlights only it, not the ASK and BID
            // labels as well.
            firstLabelColor = ViewDataBinding.getColorFromResource(firstLabel, orderTypeEqBOTH ? R.color.new_color_primary_10 : R.color.transparent);
            firstLabelDrawable = orderTypeEqBOTH ? AppCompatResources.getDrawable(firstLabel.getContext(), R.drawable.ic_check) : null;
        }
        // All six writes happen together, so the previous selection is cleared whenever a new one
        // is drawn.
        if ((dirtyFlags & 0x3L) != 0) {
            // The resolved color int is wrapped in a ColorDrawable to serve as the background.
            ViewBindingAdapter.setBackground(this.firstLabel, Converters.convertColorToDrawable(firstLabelColor));
            TextViewBindingAdapter.setDrawableStart(this.firstLabel, firstLabelDrawable);
            ViewBindingAdapter.setBackground(this.secondLabel, Converters.convertColorToDrawable(secondLabelColor));
            TextViewBindingAdapter.setDrawableStart(this.secondLabel, secondLabelDrawable);
            ViewBindingAdapter.setBackground(this.thirdLabel, Converters.convertColorToDrawable(thirdLabelColor));
            TextViewBindingAdapter.setDrawableStart(this.thirdLabel, thirdLabelDrawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong here.
        if (100 == variableId) {
            setOrderType((P2pTradeFragment.OrderType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes never dirty this binding.
        return false;
    }
}
