/*
 * Binds a market detail screen whose one variable, a MarketType, decides which parts of the layout
 * are shown. setMarket and invalidateAll set bits in dirtyFlags under the lock and request a
 * rebind. executeBindings compares the market with P2P and OTC, sets the visibility of the
 * buttons, content area and tabs, and then runs the included top-bar binding. Bit 2 marks a new
 * market and bit 4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.bindings.ViewExtensionsKt;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.MarketType;

public class MarketDetailBindingImpl extends MarketDetailsBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * Slots 7, 8, 9, 11, 12 and 13 are found by id; slot 10 is the included
     * layout_toolbar_market_detail, attached under the root at index 0.
     */
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar_market_detail"}, new int[]{10}, new int[]{R.layout.layout_toolbar_market_detail});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tickerCard, 7);
        viewIdMap.put(R.id.layout_tab_charts, 8);
        viewIdMap.put(R.id.layout_tab_trades, 9);
        viewIdMap.put(R.id.vpCharts, 11);
        viewIdMap.put(R.id.fragmentContainer, 12);
        viewIdMap.put(R.id.vpTrades, 13);
    }

    @NonNull
    public final LinearLayoutCompat chartsTab;
    @NonNull
    public final LinearLayoutCompat tradesTab;
    @NonNull
    public final LinearLayoutCompat tabContainer;

    public long dirtyFlags;

    public MarketDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    public MarketDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 8 and 9 hold plain views that are wrapped in their own binding classes through
        // bind; a missing view gives a null binding rather than a call on null.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[5],
                (LinearLayout) bindings[6], (AppCompatButton) bindings[4],
                (FragmentContainerView) bindings[12],
                bindings[8] != null ? TabsLayoutBinding.bind((View) bindings[8]) : null,
                bindings[9] != null ? TabsLayoutBinding.bind((View) bindings[9]) : null,
                (LinearLayoutCompat) bindings[3],
                (MarketBinding) bindings[10],
                bindings[7] != null ? PriceSummaryBinding.bind((View) bindings[7]) : null,
                (ViewPager2) bindings[11], (ViewPager2) bindings[13]);
        // Every bit is set until invalidateAll, at the end of the constructor, narrows the bits to
        // the full-refresh bit.
        dirtyFlags = -1L;

        primaryButton.setTag(null);
        contentLayout.setTag(null);
        secondaryButton.setTag(null);
        tabsLayout.setTag(null);
        chartsTab = (LinearLayoutCompat) bindings[0];
        chartsTab.setTag(null);
        tradesTab = (LinearLayoutCompat) bindings[1];
        tradesTab.setTag(null);
        tabContainer = (LinearLayoutCompat) bindings[2];
        tabContainer.setTag(null);
        setContainedBinding(topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also counts pending work in the top-bar binding.
        return topBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The top bar keeps its own dirty state, so a full refresh is forwarded to it.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setMarket(@Nullable MarketType market) {
        this.market = market;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        MarketType market;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        market = this.market;
        int marketFlag = 0;
        int marketFlagReadCc0 = 0;
        boolean marketP2p = false;
        boolean marketOtc = false;
        if ((dirtyFlags & 6) != 0) {
            // Reference comparison against the enum constants; a null market matches neither type.
            marketP2p = market == MarketType.P2P;
            marketOtc = market == MarketType.OTC;
            if ((dirtyFlags & 6) != 0) {
                if (marketP2p) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if ((dirtyFlags & 6) != 0) {
                if (marketOtc) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if ((dirtyFlags & 6) != 0) {
                // 8 and 0 are View.GONE and View.VISIBLE: a P2P market hides contentLayout, and
                // any other value, null included, shows it.
                marketFlag = (marketP2p) ? 8 : 0;
            }

            if ((dirtyFlags & 6) != 0) {
                // An OTC market hides both buttons and the tab layout; every other value shows
                // them.
                marketFlagReadCc0 = (marketOtc) ? 8 : 0;
            }
        }

        if ((dirtyFlags & 6) != 0) {
            this.primaryButton.setVisibility(marketFlagReadCc0);
            // The margin helper receives the market even when it is null.
            ViewExtensionsKt.setMarketMarginStart(this.contentLayout, market);
            this.contentLayout.setVisibility(marketFlag);
            this.secondaryButton.setVisibility(marketFlagReadCc0);
            this.tabsLayout.setVisibility(marketFlagReadCc0);
        }

        // Runs the top bar's pending bindings after this binding's own views are set.
        ViewDataBinding.executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 121 is accepted. A value that is not a MarketType fails the cast, and other ids
        // return false.
        if (121 == variableId) {
            setMarket((MarketType) variable);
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
