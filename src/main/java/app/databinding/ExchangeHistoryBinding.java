/*
 * Holds the exchange history container's pager, tab strip and included toolbar binding, and
 * inflates that layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvatro.rabex.R;

/**
 * Base of the exchange history container: header, tabs and the pager of history lists.
 */
public abstract class ExchangeHistoryBinding extends ViewDataBinding {
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * toolbar is the binding of an included layout rather than a view, so its own views are
     * reached through it.
     */
    public final ToolbarBaseBinding toolbar;

    public ExchangeHistoryBinding(Object bindingComponent, View root, int localFieldCount, androidx.viewpager2.widget.ViewPager2 viewPager, com.google.android.material.tabs.TabLayout tabLayout, ToolbarBaseBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * Inflates fragment_exchange_history_container with the default binding component. When
     * attachToRoot is true the new views are added to root; otherwise root only supplies layout
     * parameters.
     */
    public static ExchangeHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ExchangeHistoryBinding>inflateInternal(inflater, R.layout.fragment_exchange_history_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
