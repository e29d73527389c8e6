/*
 * Concrete data binding for the wallet home screen with four variables: a title, an enabled flag
 * and a subtitle for the included button, and a ScreenViewModel supplying balance, title, tips,
 * loading and empty-state values. The constructor maps 27 view slots, wraps seven optional card
 * views with SimpleCardBinding.bind, registers the included button and KYC error header as child
 * bindings, and invalidates everything. Each setter marks its own dirty bit and requests a rebind.
 * executeBindings then updates only the views whose bits are set and flushes the two child
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.TipsMessage;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.transaction.ScreenViewModel;
import app.ui.bindings.ViewExtensionsKt;

public class WalletHomeBinding2 extends ShimmerFormBinding  {

    /**
     * Slot 3 hosts two included layouts, the KYC error layout in slot 14 and the red error layout
     * in slot 15, out of 27 slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(27);
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(3, new String[]{"layout_kyc_error", "layout_error_red"},
                new int[]{14, 15}, new int[]{R.layout.layout_kyc_error, R.layout.layout_error_red});
        // Views found by id go to slots 16 to 26.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.history, 16);
        VIEWS_WITH_IDS.put(R.id.textView, 17);
        VIEWS_WITH_IDS.put(R.id.wallet_home_toman_userbalance, 18);
        VIEWS_WITH_IDS.put(R.id.linearLayout, 19);
        VIEWS_WITH_IDS.put(R.id.wallet_home_transaction_divider, 20);
        VIEWS_WITH_IDS.put(R.id.wallet_deposit_action, 21);
        VIEWS_WITH_IDS.put(R.id.wallet_withdraw_action, 22);
        VIEWS_WITH_IDS.put(R.id.wallet_home_dot_group_image, 23);
        VIEWS_WITH_IDS.put(R.id.trade_search_subselector, 24);
        VIEWS_WITH_IDS.put(R.id.wallet_home_search_asset, 25);
        VIEWS_WITH_IDS.put(R.id.wallet_userbalance_asset_list, 26);
    }
    // views
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView titleText2;
    @NonNull
    public final LinearLayout headerLayout;

    public final LinearLayout errorLayout;
    public final SimpleCardBinding depositLayoutBinding;
    public final SimpleCardBinding withdrawLayoutBinding;
    public final SimpleCardBinding dotGroupBinding;
    public final SimpleCardBinding searchBinding;
    public final SimpleCardBinding userBalanceBinding;
    public final SimpleCardBinding transactionBinding;
    public final SimpleCardBinding assetListBinding;

    @NonNull
    public final CardHeaderBinding kycErrorBinding;

    /**
     * Bits: 0x2 title, 0x4 enabled, 0x8 view model, 0x10 subtitle, 0x20 full invalidation; higher
     * bits record branches inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public WalletHomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, VIEWS_WITH_IDS));
    }
    public WalletHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count and the views the superclass holds, including slot 14
        // typed as ImageTextBinding.
        super(bindingComponent, root, 1, (ImageView) bindings[16], (LinearLayout) bindings[19], (ImageTextBinding) bindings[14]
                , (TextView) bindings[17], (TextInputLayout) bindings[24]
                , (Button) bindings[21], (ImageView) bindings[23], (TextInputEditText) bindings[25]
                , (ShimmerFrameLayout) bindings[5], (LinearLayout) bindings[18], (ImageView) bindings[20]
                , (TextView) bindings[4], (RecyclerView) bindings[26], (Button) bindings[22]
        );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.balanceText = (TextView) bindings[1];
        this.balanceText.setTag(null);
        this.titleText2 = (TextView) bindings[2];
        this.titleText2.setTag(null);
        this.headerLayout = (LinearLayout) bindings[3];
        this.headerLayout.setTag(null);
        // Slot 15 is held as a CardHeaderBinding and registered as a child, so it is invalidated
        // and flushed along with this binding.
        this.kycErrorBinding = (CardHeaderBinding) bindings[15];
        setContainedBinding(this.kycErrorBinding);
        this.errorLayout = (LinearLayout) bindings[6];
        this.errorLayout.setTag(null);
        // The cards are not contained bindings, so invalidateAll, hasPendingBindings and
        // executeBindings here leave them untouched.
        this.depositLayoutBinding = bindings[7] != null ? SimpleCardBinding.bind((View) bindings[7]) : null;
        this.withdrawLayoutBinding = bindings[8] != null ? SimpleCardBinding.bind((View) bindings[8]) : null;
        this.dotGroupBinding = bindings[9] != null ? SimpleCardBinding.bind((View) bindings[9]) : null;
        this.searchBinding = bindings[10] != null ? SimpleCardBinding.bind((View) bindings[10]) : null;
        this.userBalanceBinding = bindings[11] != null ? SimpleCardBinding.bind((View) bindings[11]) : null;
        this.transactionBinding = bindings[12] != null ? SimpleCardBinding.bind((View) bindings[12]) : null;
        this.assetListBinding = bindings[13] != null ? SimpleCardBinding.bind((View) bindings[13]) : null;
        setContainedBinding(includedButton);
        this.shimmerLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        // Locked because executeBindings reads and clears dirtyFlags under the same lock; 71 is
        // the id setVariable routes to this setter.
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedButton.hasPendingBindings()) {
            return true;
        }
        if (kycErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x20 alone is enough, since every mask tested in executeBindings (0x22,
            // 0x24, 0x28, 0x30) contains it.
            dirtyFlags = 0x20L;
        }
        includedButton.invalidateAll();
        kycErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen together, so changes made after this point set fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        Boolean enabled = this.enabled;
        ScreenViewModel viewModel = this.viewModel;
        String subtitle = this.subtitle;
        // safeUnbox turns null into false, so a null enabled yields disabled true; outside an
        // enabled or full update, disabled stays false.
        boolean disabled = (dirtyFlags & 0x24L) != 0L ? !ViewDataBinding.safeUnbox(enabled) : false;
        String tipsTitle = null;
        // Nonzero for a view-model change (0x8) or a full invalidation (0x20). A null view model
        // gives balance 0, no titles or tips, and shimmer and empty text GONE.
        long viewModelDirty = dirtyFlags & 0x28L;
        int shimmerVisibility;
        String tipsDesc;
        long balance;
        String balanceTitle;
        int emptyVisibility;
        boolean tipsVisible;
        if (viewModelDirty != 0L) {
            TipsMessage tipsMessage;
            boolean emptyVisible;
            boolean loading;
            if (viewModel != null) {
                balanceTitle = viewModel.getTitle();
                tipsMessage = viewModel.getTipsMessage();
                balance = viewModel.getBalance();
                emptyVisible = viewModel.isEmptyVisible();
                tipsVisible = viewModel.isTipsVisible();
                loading = viewModel.isLoading();
            } else {
                balance = 0L;
                balanceTitle = null;
                tipsMessage = null;
                loading = false;
                emptyVisible = false;
                tipsVisible = false;
            }
            if (viewModelDirty != 0L) {
                // Branch bits: 0x80 or 0x40 for emptyVisible, 0x200 or 0x100 for loading.
                dirtyFlags |= emptyVisible ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= loading ? 0x200L : 0x100L;
            }
            // With no tips message, both tipsTitle and tipsDesc stay null.
            if (tipsMessage != null) {
                tipsTitle = tipsMessage.getTitle();
                tipsDesc = tipsMessage.getDesc();
            } else {
                tipsDesc = null;
            }
            // Example: loading true and emptyVisible false give shimmer 0 (VISIBLE) and empty text
            // 8 (GONE).
            emptyVisibility = emptyVisible ? 0 : 8;
            shimmerVisibility = loading ? 0 : 8;
        } else {
            balance = 0L;
            tipsDesc = null;
            balanceTitle = null;
            shimmerVisibility = 0;
            emptyVisibility = 0;
            tipsVisible = false;
        }
        long subtitleDirty = dirtyFlags & 0x30L;
        if ((dirtyFlags & 0x28L) != 0) {
            // Balance passes through setThousandsText; the tip's description becomes the header
            // title and the tip's title its subtitle.
            ViewExtensionsKt.setThousandsText(this.balanceText, balance);
            TextViewBindingAdapter.setText(this.titleText2, balanceTitle);

            this.kycErrorBinding.setTitle(tipsDesc);
            // Receives the negation of tipsVisible, so tipsVisible false, as with a null view
            // model, passes true.
            this.kycErrorBinding.setVisible(!tipsVisible);
            this.kycErrorBinding.setSubtitle(tipsTitle);

            this.shimmerLayout.setVisibility(shimmerVisibility);
            this.emptyText.setVisibility(emptyVisibility);
        }
        // Each button property updates only when its own bit or 0x20 is set: 0x24 for enabled,
        // 0x22 for title, 0x30 for subtitle.
        if ((dirtyFlags & 0x24L) != 0) {
            this.includedButton.setEnabled(disabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.includedButton.setText(title);
        }
        if (subtitleDirty != 0) {
            this.includedButton.setLabel(subtitle);
        }

        // Flushes the button and KYC header bindings so the values set above reach their views in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.includedButton);
        ViewDataBinding.executeBindingsOn(this.kycErrorBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 71, 72, 128 and 75 route to the four setters; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (71 == variableId) {
            setTitle((String) variable);
        }
        else if (72 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (128 == variableId) {
            setViewModel((ScreenViewModel) variable);
        }
        else if (75 == variableId) {
            setSubtitle((String) variable);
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
