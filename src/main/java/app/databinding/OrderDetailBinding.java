/*
 * Binds an order-detail screen: a LinearLayoutCompat that holds an included toolbar layout, many
 * label and value text views, dividers, a copy icon and a RecyclerView, all handed to the
 * superclass for direct access. No variables are bound. executeBindings() only clears this
 * binding's flags and then runs the included header binding, and invalidateAll() and
 * hasPendingBindings() also forward to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;

public class OrderDetailBinding extends HistoryDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(40);
        // The included toolbar layout takes slot 1. Its binding reaches the superclass as an
        // ImageTextItemBinding named transactionHeader.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_with_back_button"}, new int[]{1}, new int[]{R.layout.layout_toolbar_with_back_button});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 39 in the 40-slot array. Slot 0 is the root and slot 1 the
        // include, which leaves these 38.
        sViewsWithIds.put(R.id.tv_base_quote, 2);
        sViewsWithIds.put(R.id.tv_market_type, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvTitleHistoryInfo, 5);
        sViewsWithIds.put(R.id.tvOrderNumber, 6);
        sViewsWithIds.put(R.id.llOrderNumber, 7);
        sViewsWithIds.put(R.id.tvValueOrderNumber, 8);
        sViewsWithIds.put(R.id.ivCopy, 9);
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.tvTimeLabel, 11);
        sViewsWithIds.put(R.id.tvTimeValue, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.tvTypeLabel, 14);
        sViewsWithIds.put(R.id.tvTypeValue, 15);
        sViewsWithIds.put(R.id.divider3, 16);
        sViewsWithIds.put(R.id.tvTradeTypeLabel, 17);
        sViewsWithIds.put(R.id.tvTradeTypeValue, 18);
        sViewsWithIds.put(R.id.divider4, 19);
        sViewsWithIds.put(R.id.tvPriceLabel, 20);
        sViewsWithIds.put(R.id.tvPriceValue, 21);
        sViewsWithIds.put(R.id.divider9, 22);
        sViewsWithIds.put(R.id.tvAveragePriceLabel, 23);
        sViewsWithIds.put(R.id.tvAverageValue, 24);
        sViewsWithIds.put(R.id.divider5, 25);
        sViewsWithIds.put(R.id.tvValueLabel, 26);
        sViewsWithIds.put(R.id.tvValueValue, 27);
        sViewsWithIds.put(R.id.divider6, 28);
        sViewsWithIds.put(R.id.tvFillLabel, 29);
        sViewsWithIds.put(R.id.tvFillValue, 30);
        sViewsWithIds.put(R.id.divider7, 31);
        sViewsWithIds.put(R.id.tvTotalLabel, 32);
        sViewsWithIds.put(R.id.tvTotalValue, 33);
        sViewsWithIds.put(R.id.divider8, 34);
        sViewsWithIds.put(R.id.tvStateLabel, 35);
        sViewsWithIds.put(R.id.tvStateValue, 36);
        sViewsWithIds.put(R.id.spacer, 37);
        sViewsWithIds.put(R.id.tvTitleHistoryInfoDetails, 38);
        sViewsWithIds.put(R.id.recyclerViewHistoryDetails, 39);
    }

    /**
     * All bits start set, so the binding reports pending changes until executeBindings() first clears them.
     */
    public long dirtyFlags = -1L;

    public final LinearLayoutCompat rootLayout;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // dividers come as slots 10, 13, 16, 19, 25, 28, 31, 34 and then 22, so adding a view
        // means matching both this list and sViewsWithIds.
        super(bindingComponent, root, 1
                , (View) bindings[10], (View) bindings[13], (View) bindings[16], (View) bindings[19]
                , (View) bindings[25], (View) bindings[28], (View) bindings[31], (View) bindings[34]
                , (View) bindings[22], (AppCompatImageView) bindings[9], (LinearLayoutCompat) bindings[7]
                , (ImageTextItemBinding) bindings[1], (RecyclerView) bindings[39], (View) bindings[37]
                , (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[27]);
        // Slot 0 is the root. Clearing its tag removes the marker that mapBindings() used to find
        // it.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included header as a child, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(transactionHeader);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. No variable bits exist, so this is the only value
                // invalidateAll() writes.
                dirtyFlags = 0x2L;
        }
        // Invalidates the header too, so the next pass re-applies its bindings as well.
        transactionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the header alone are enough to report pending.
        if (transactionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings on each pass, since this binding has nothing of its
        // own to apply.
        ViewDataBinding.executeBindingsOn(transactionHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
