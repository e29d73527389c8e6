/*
 * Binds a wallet home screen on top of FilterChipBinding. A ChipSelection filter supplies an asset
 * whose name becomes the header title and whose toman balance fills a balance text in one of two
 * colors, while a Boolean selected value shows exactly one of two chips. The setters mark dirty
 * bits and request a rebind. executeBindings takes and clears the bits, computes values only for
 * the set bits, writes them to views, and then lets the included header bind. A full rebind also
 * fixes the header to show its action and not the close icon.
 */
package app.databinding;

import android.view.View;

import app.model.transaction.ChipSelection;
import com.cyvatro.rabex.R;

public class WalletHomeBinding3 extends FilterChipBinding {

    //region - - - local variables
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    public final androidx.constraintlayout.widget.ConstraintLayout balanceContainer;
    public final android.widget.TextView balanceText;
    /**
     * Bits: 0x2 filter, 0x4 selected, 0x8 full rebind. The constructor's final invalidateAll
     * replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;
    //endregion

    //region - - - constructor methods
    static {
        // 18 slots: the header include under slot 1, the balance container, lands in slot 5, and
        // slots 6 to 17 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"wallet_header"},
            new int[]{5}, new int[]{R.layout.wallet_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.wallet_toman_transaction_background, 7);
        sViewsWithIds.put(R.id.wallet_home_balance_cardview, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.wallet_home_toman_userbalance, 10);
        sViewsWithIds.put(R.id.wallet_home_transaction_divider, 11);
        sViewsWithIds.put(R.id.wallet_toman_deposit_action, 12);
        sViewsWithIds.put(R.id.wallet_toman_withdraw_action, 13);
        sViewsWithIds.put(R.id.overview_crypto_history_title, 14);
        sViewsWithIds.put(R.id.wallet_home_dot_group_image, 15);
        sViewsWithIds.put(R.id.guideline5, 16);
        sViewsWithIds.put(R.id.toman_transaction_list_container, 17);
    }//static
    //endregion

    //region - - - setters
    @Override
    public void setSelected(java.lang.Boolean selected) {
        // Property id 21 is the id that setVariable routes to this setter.
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }//setSelected

    @Override
    public void setFilter(ChipSelection filter) {
        // The filter is stored before its bit is set, so a pass that sees 0x2 reads the new
        // selection.
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }//setFilter
    //endregion


    public WalletHomeBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills the 18-slot array that the other constructor casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
}
public WalletHomeBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are the two chips and slot 5 is the header binding, passed up among the
        // superclass's views. The inherited fields firstChip, includedPanel and secondChip are
        // then used right after super returns.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (app.databinding.ToolbarBaseBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[17]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[13]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.balanceContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.balanceContainer.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[2];
        this.balanceText.setTag(null);
        this.firstChip.setTag(null);
        setContainedBinding(this.includedPanel);
        this.secondChip.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass sets the balance, the chips and the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces earlier bits, yet still runs every branch, because both
                // masks 0xa and 0xc contain it.
                mDirtyFlags = 0x8L;
        }
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included header's pending work counts as pending for this binding too.
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter running during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChipSelection filterValue = this.mFilter;
        java.lang.Boolean selectedValue = this.mSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedInverseBooleanValue = false;
        int balanceTextAndroidColorColorPrimaryBalanceTextAndroidColorTextPrimaryColor = 0;
        java.lang.String filterItemTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        long itemBalanceUnboxed = 0L;
        app.model.transaction.AssetInfo filterItem = null;

        // Mask 0xa covers a filter change or a full rebind. A null filter or a null asset leaves
        // the title null and the balance at 0L, which the color choice below then treats as a zero
        // balance.
        if ((dirtyFlags & 0xaL) != 0) {

               if (filterValue != null) {
                   filterItem = filterValue.getAssetInfo();
               }

               if (filterItem != null) {
                   filterItemTitle = filterItem.getFaName();
                   itemBalanceUnboxed = filterItem.getTomanBalance();
               }

                if (itemBalanceUnboxed == 0L) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }

            // a zero balance is shown in the regular text color, any other balance in the primary color
            balanceTextAndroidColorColorPrimaryBalanceTextAndroidColorTextPrimaryColor = ((itemBalanceUnboxed == 0L) ? androidx.databinding.ViewDataBinding.getColorFromResource(balanceText, R.color.text_primary_color) : androidx.databinding.ViewDataBinding.getColorFromResource(balanceText, R.color.colorPrimary));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc covers a selection change or a full rebind. safeUnbox maps null to false,
            // so with nothing set the first chip is hidden and the second shown; true does the
            // reverse, so exactly one chip is visible.
            androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selectedValue);
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                    androidxDatabindingViewDataBindingSafeUnboxSelectedInverseBooleanValue = false;
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxSelectedInverseBooleanValue = true;
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Color, balance text and header title are written together, so the header title
            // always follows the selected asset.
            this.balanceText.setTextColor(balanceTextAndroidColorColorPrimaryBalanceTextAndroidColorTextPrimaryColor);
            app.ui.bindings.ViewExtensionsKt.setThousandsText(this.balanceText, itemBalanceUnboxed);
            this.includedPanel.setTitleText(filterItemTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.firstChip.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSelected ? android.view.View.VISIBLE : android.view.View.GONE);
            this.secondChip.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSelectedInverseBooleanValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The header's close icon and action visibility are set only on a full rebind; later
        // filter or selection changes leave them as they are.
        if ((dirtyFlags & 0x8L) != 0) {
                this.includedPanel.setUseCloseIcon(false);
                this.includedPanel.setActionVisible(true);
        }
        // The header runs its own bindings last, after its title and fixed settings have been
        // applied above.
        executeBindingsOn(includedPanel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (122 == variableId) {
            setFilter((ChipSelection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
