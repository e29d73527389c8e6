/*
 * Data binding for a trade screen bound to an OrderType listener, a p2p Market and a loading flag.
 * The static tables tell mapBindings how to fill 21 view slots, and the constructor wires those
 * views together with the included toolbar selector binding. Each setter records its change as a
 * bit in mDirtyFlags: 0x2 for loading, 0x4 for the listener and 0x8 for the market, with 0x10
 * meaning a full invalidation. executeBindings snapshots and clears the bits, pushes the market
 * and the loading state into the contained emptyState binding, and picks the amount label from the
 * order type. It then runs the contained binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import p2p.OrderType;

public class P2pMarketBinding extends FragmentP2pTradeBinding  {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // 21 matches the slot count passed to mapBindings. Slot 1 includes the toolbar selector
        // layout, and that layout's binding lands in slot 7.
        includes = new IncludedLayouts(21);
        includes.setIncludes(1, 
            new String[] {"layout_toolbar_market_selector"},
            new int[] {7},
            new int[] {R.layout.layout_toolbar_market_selector});
        // Views that have IDs but no binding expressions, each mapped to its slot in the bindings
        // array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_tab, 5);
        viewsWithIds.put(R.id.layout_tab_orders, 6);
        viewsWithIds.put(R.id.img_info, 8);
        viewsWithIds.put(R.id.fragment_p2p_form, 9);
        viewsWithIds.put(R.id.ivAskBidSelection, 10);
        viewsWithIds.put(R.id.ivOrderBook, 11);
        viewsWithIds.put(R.id.tvPriceTitle, 12);
        viewsWithIds.put(R.id.tvAmountTitle, 13);
        viewsWithIds.put(R.id.orderRecyclerView, 14);
        viewsWithIds.put(R.id.guidLine2, 15);
        viewsWithIds.put(R.id.ivOrderHistory, 16);
        viewsWithIds.put(R.id.rlOrderSetting, 17);
        viewsWithIds.put(R.id.llShowAllMarket, 18);
        viewsWithIds.put(R.id.cbShowAllMarkets, 19);
        viewsWithIds.put(R.id.vpOrders, 20);
    }
    // views
    @NonNull
    public final LinearLayoutCompat llRoot;
    @NonNull
    public final ConstraintLayout clOrdersHost;
    @NonNull
    public final ConstraintLayout clOrderTabs;

    // bit flags of the variables changed since the last executeBindings()
    public long mDirtyFlags = -1L;
    public P2pMarketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot index; the other
        // constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    public P2pMarketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[19]
            , (FragmentContainerView) bindings[9]
            , (Guideline) bindings[15]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[16]
            , bindings[5] != null ? TabsLayoutBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? TabsLayoutBinding.bind((View) bindings[6]) : null
            , (LinearLayoutCompat) bindings[18]
            , (RecyclerView) bindings[14]
            , (MarketItemBinding2) bindings[7]
            , (RelativeLayout) bindings[17]
            , (LinearLayoutCompat) bindings[1]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[3]
            , (ViewPager2) bindings[20]
            );
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.llRoot = (LinearLayoutCompat) bindings[0];
        this.llRoot.setTag(null);
        this.clOrdersHost = (ConstraintLayout) bindings[2];
        this.clOrdersHost.setTag(null);
        this.clOrderTabs = (ConstraintLayout) bindings[4];
        this.clOrderTabs.setTag(null);
        // Registers emptyState as a child binding. invalidateAll, hasPendingBindings and
        // executeBindings below also forward to it.
        this.setContainedBinding(this.emptyState);
        this.footerLayout.setTag(null);
        this.amountText.setTag(null);
        this.setRootTag(root);
        // Replaces the initial all-ones flags with the full-invalidation bit and schedules the
        // first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 overlaps every mask tested in executeBindings (0x14, 0x18 and 0x12), so the
                // next pass rewrites all bound values.
                mDirtyFlags = 0x10L;
        }
        // The contained binding keeps its own flags, so it has to be invalidated separately.
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending when either this binding or emptyState still has unconsumed bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass marks bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean field = this.mIsLoading;
        java.lang.String amountTextAndroidStringTitleTypeMarket2AmountTextAndroidStringTitleLimit2 = null;
        OrderType variableListener = this.mListener;
        com.cyvatro.rabex.data.model.p2p.Market variableMarket = this.mMarket;
        boolean booleanIsLimit = false;

        // 0x14 covers either a listener change or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
            // Compares by identity with the enum constant. A null value, or any other constant,
            // takes the market label.
            booleanIsLimit = variableListener == OrderType.LIMIT;
            if ((dirtyFlags & 0x14L) != 0) {
                if (booleanIsLimit) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: setMarket(m) sets 0x8, which matches 0x18 but neither 0x14 nor 0x12. Only
            // emptyState's market is updated, and the amount label is left as it was.
            emptyState.setMarket(variableMarket);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: after setListener(OrderType.LIMIT) the flags are 0x4, so booleanIsLimit is
            // true and amountText shows title_limit_2. Any other value shows title_type_market_2.
            amountTextAndroidStringTitleTypeMarket2AmountTextAndroidStringTitleLimit2 = (booleanIsLimit ? amountText.getResources().getString(R.string.title_limit_2) : amountText.getResources().getString(R.string.title_type_market_2));
            TextViewBindingAdapter.setText(this.amountText, amountTextAndroidStringTitleTypeMarket2AmountTextAndroidStringTitleLimit2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 covers either a loading change or a full invalidation. The Boolean is passed as
            // it is, null included.
            emptyState.setLoading(field);
        }
        // Runs emptyState's pending bindings after its variables were set above.
        executeBindingsOn(this.emptyState);
    }

    @Override
    public void setListener(@Nullable OrderType Listener) {
        // Stores the value first, then marks bit 0x4, notifies observers of property 100 and
        // schedules a rebind. The other setters follow the same order with their own bits and IDs.
        this.mListener = Listener;
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setMarket(@Nullable com.cyvatro.rabex.data.model.p2p.Market Market) {
        this.mMarket = Market;
        synchronized (this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes each variable ID to its typed setter. An unknown ID returns false so the caller
        // knows this binding has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (100 == variableId) {
            setListener((OrderType) variable);
        }
        else if (87 == variableId) {
            setMarket((com.cyvatro.rabex.data.model.p2p.Market) variable);
        }
        else if (64 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }
}
