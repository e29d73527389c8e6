/*
 * Binds a wallet home screen from two values, a chip selection holding asset info and an enabled
 * flag, and drives an included wallet header binding. Setters store the value, set bit 2
 * (selection) or 4 (enabled) under the lock and request a rebind; invalidateAll sets bit 8 and
 * also invalidates the header. executeBindings takes and clears the bits, derives asset texts only
 * when selection or full refresh is dirty and chip states only when enabled or full refresh is
 * dirty. It writes those views and finally runs the header binding.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.cyvatro.rabex.R;

import app.ui.bindings.ViewExtensionsKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.transaction.AssetInfo;
import app.model.transaction.ChipSelection;

public class WalletHomeBinding extends FilterChipsBinding {
    /**
     * Layout index 1 includes wallet_header at slot 10; views that have ids but no expressions
     * fill slots 11 to 20, for 21 slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    static {
        sIncludes.setIncludes(1, new String[]{"wallet_header"}, new int[]{10}, new int[]{R.layout.wallet_header});
    }
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wallet_toman_transaction_background, 11);
        sViewsWithIds.put(R.id.wallet_home_balance_cardview, 12);
        sViewsWithIds.put(R.id.linearLayout, 13);
        sViewsWithIds.put(R.id.wallet_home_transaction_divider, 14);
        sViewsWithIds.put(R.id.wallet_deposit_action, 15);
        sViewsWithIds.put(R.id.wallet_withdraw_action, 16);
        sViewsWithIds.put(R.id.wallet_home_dot_group_image, 17);
        sViewsWithIds.put(R.id.guideline5, 18);
        sViewsWithIds.put(R.id.overview_crypto_history_title, 19);
        sViewsWithIds.put(R.id.wallet_transaction_list_container, 20);
    }
    
    public final CoordinatorLayout coordinatorRoot;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView balanceText;

    /**
     * All bits stay set until invalidateAll in the constructor narrows them to bit 8.
     */
    public long dirtyFlags = -1L;

    public WalletHomeBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 21, sIncludes, sViewsWithIds));
    }

    public WalletHomeBinding(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass receives sixteen entries from fixed slots, among them the included header
        // binding at slot 10.
        super(component, root, 1,
                (Chip) bindings[8],
                (ToolbarBaseBinding) bindings[10],
                (Chip) bindings[9],
                (Guideline) bindings[18],
                (ImageView) bindings[2],
                (LinearLayout) bindings[13],
                (TextView) bindings[19],
                (TextView) bindings[3],
                (Button) bindings[15],
                (FrameLayout) bindings[12],
                (ImageView) bindings[17],
                (LinearLayout) bindings[6],
                (ImageView) bindings[14],
                (ImageView) bindings[11],
                (FrameLayout) bindings[20],
                (Button) bindings[16]);
        chipAll.setTag(null);
        setContainedBinding(walletHeader);
        chipSecond.setTag(null);
        icon.setTag(null);
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        titleText = (TextView) bindings[4];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[5];
        subtitleText.setTag(null);
        balanceText = (TextView) bindings[7];
        balanceText.setTag(null);
        subtitle.setTag(null);
        row2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work also counts the header's own pending bindings, so a change queued only
        // inside the header is reported.
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (walletHeader.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ChipSelection assetInfo = mSelection;
        Boolean enabled = mEnabled;
        
        double amount = 0.0;
        String headerText = null;
        boolean isEnabled = false;
        long selectionChanged = flags & 10;
        long balance;
        int visibility;
        String transactionsTitle;
        String logoUrl;
        if (selectionChanged != 0L) {
            AssetInfo info;
            // A null selection or null asset info leaves name, symbol and logo null and balance
            // and amount zero, which also hides the second row below.
            if (assetInfo != null) {
                info = assetInfo.getAssetInfo();
            } else {
                info = null;
            }
            String name;
            if (info != null) {
                name = info.getFaName();
                // headerText first holds the symbol so the transactions title can be formatted
                // with it, then is reassigned to the asset name used for the header and title
                // text.
                headerText = info.getSymbol();
                balance = info.getTomanBalance();
                logoUrl = info.getUrl();
                amount = info.getAvailableBalance();
            } else {
                balance = 0L;
                name = null;
                logoUrl = null;
            }
            Resources resources = subtitle.getResources();
            int isEmpty = 1;
            transactionsTitle = resources.getString(R.string.title_detail_transactions_title, headerText);
            // Example: a toman balance of 0 keeps isEmpty at 1 and row2 becomes GONE (8); a
            // balance of 1500 sets isEmpty to 0 and row2 stays VISIBLE (0).
            if (balance != 0L) {
                isEmpty = 0;
            }
            if (selectionChanged != 0L) {
                flags |= isEmpty != 0 ? 32L : 16L;
            }
            visibility = isEmpty != 0 ? 8 : 0;
            headerText = name;
        } else {
            logoUrl = null;
            transactionsTitle = null;
            visibility = 0;
            balance = 0L;
        }
        
        long enabledChanged = 12 & flags;
        boolean notEnabled;
        if (enabledChanged != 0L) {
            // A null enabled unboxes to false, so chipAll is unchecked and chipSecond checked; the
            // two chips are set to opposite states.
            isEnabled = safeUnbox(enabled);
            notEnabled = safeUnbox(!isEnabled);
        } else {
            notEnabled = false;
        }
        
        if (enabledChanged != 0L) {
            CompoundButtonBindingAdapter.setChecked(chipAll, isEnabled);
            CompoundButtonBindingAdapter.setChecked(chipSecond, notEnabled);
        }
        // Bit 8 comes only from invalidateAll, so the header's close icon and action visibility
        // are set once per full refresh.
        if ((flags & 8) != 0) {
            walletHeader.setUseCloseIcon(Boolean.FALSE);
            walletHeader.setActionVisible(Boolean.TRUE);
        }
        // Uses the same mask as selectionChanged, so the header title, icon, texts and row
        // visibility update together from one selection.
        if ((flags & 10) != 0) {
            walletHeader.setTitleText(headerText);
            ViewExtensionsKt.loadWalletImage(icon, logoUrl);
            TextViewBindingAdapter.setText(titleText, headerText);
            ViewExtensionsKt.setForeignAmountText(subtitleText, amount);
            ViewExtensionsKt.setThousandsText(balanceText, balance);
            TextViewBindingAdapter.setText(subtitle, transactionsTitle);
            row2.setVisibility(visibility);
        }
        // The header binding runs last so the values set on it above apply in this pass.
        ViewDataBinding.executeBindingsOn(walletHeader);
    }

    @Override
    public void invalidateAll() {
        // Bit 8 is part of both masks 10 and 12, so a full refresh runs every guarded group.
        synchronized (this) {
            dirtyFlags = 8L;
        }
        walletHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean value) {
        this.mEnabled = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Passing a new selection is how asset texts update; onFieldChange tracks no fields, so
     * changes inside an existing selection object are not picked up.
     */
    @Override
    public void setSelection(@Nullable ChipSelection value) {
        this.mSelection = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    /**
     * Dispatches on the ids used in notifyPropertyChanged; unknown ids return false and a
     * wrong-typed value fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (122 == variableId) {
            setSelection((ChipSelection) variable);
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
