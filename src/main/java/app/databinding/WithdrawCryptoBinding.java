/*
 * Concrete binding that shows a WithdrawCryptoUiState. It copies the target address, amounts, tag,
 * asset symbol, network name and a fee label into text views, and shows or hides two views from
 * two flags. setNetwork and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, fills the views when either bit is
 * set and configures supportBar only on invalidation. It then runs supportBar's own bindings, and
 * supportBar's pending state also counts in hasPendingBindings and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.NetworkItem;

import app.wallet.withdraw.WithdrawCryptoUiState;

public class WithdrawCryptoBinding extends CryptoWithdrawOverviewBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final FrameLayout rootFrame;
    public final TextView symbolText;
    public final TextView balanceText;
    public final LottieAnimationView animationView;
    public final FrameLayout loadingFrame;
    public final TextView statusText;
    public final TextView feeText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView labelText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    /**
     * Bit 0x2 marks a new state from setNetwork and bit 0x8 a full invalidation. The initial -1
     * sets every bit until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;
    static {
        // There are fifteen slots. The included wallet_header sits at slot 12 inside the root at
        // slot 0, the id-only views overview_fee and withdraw_crypto_init take slots 13 and 14,
        // and tagged views fill slots 1 to 11.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[]{"wallet_header"}, new int[]{12}, new int[]{R.layout.wallet_header});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.overview_fee, 13);
        VIEW_IDS.put(R.id.withdraw_crypto_init, 14);
    }

    public WithdrawCryptoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, WithdrawCryptoBinding.INCLUDES, WithdrawCryptoBinding.VIEW_IDS));
    }

    public WithdrawCryptoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field to the base class, together with the header binding and the two
        // id-only views from slots 12 to 14.
        super(bindingComponent, root, 1, (ToolbarBaseBinding) bindings[12], (TextView) bindings[13], (MaterialButton) bindings[14]);
        // Makes supportBar a child binding, so its rebind requests are routed through this
        // binding.
        super.setContainedBinding(this.supportBar);
        this.rootFrame = (FrameLayout) bindings[0];
        // Each setTag(null) clears the layout tag that located that view during mapping.
        this.rootFrame.setTag(null);
        this.symbolText = (TextView) bindings[1];
        this.symbolText.setTag(null);
        this.balanceText = (TextView) bindings[10];
        this.balanceText.setTag(null);
        this.animationView = (LottieAnimationView) bindings[11];
        this.animationView.setTag(null);
        this.loadingFrame = (FrameLayout) bindings[2];
        this.loadingFrame.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.feeText = (TextView) bindings[4];
        this.feeText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.labelText = (TextView) bindings[7];
        this.labelText.setTag(null);
        this.secondaryText = (TextView) bindings[8];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView) bindings[9];
        this.tertiaryText.setTag(null);
        super.setRootTag(root);
        // Sets the invalidation bit, so the first rebind fills every view and configures
        // supportBar.
        this.invalidateAll();
    }

    @Override
    public void setNetwork(WithdrawCryptoUiState Network) {
        // The state is stored before bit 0x2 is set and the rebind is scheduled, so
        // executeBindings reads the new value. Observers are told that variable id 122 changed.
        super.mNetwork = Network;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setNetwork call during binding leaves
            // fresh bits for another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WithdrawCryptoUiState withdrawUiState = super.mNetwork;
        String feeString = null;
        int tagVisibility = 0;
        NetworkItem selectedNetwork = null;
        String userWithdrawValue1 = null;
        boolean hasTag = false;
        String finalWithdrawValue1 = null;
        String tag1 = null;
        int loadingVisibility = 0;
        String targetAddress1 = null;
        boolean withdrawLoading = false;
        String assetSymbol1 = null;
        String selectedNetwork_EnName = null;
        // Mask 0xa joins the state bit 0x2 and the invalidation bit 0x8. A null state leaves every
        // value null, false or zero, so the texts are cleared, both visibility calls get 8 and the
        // fee label is built with a null symbol.
        if ((flags & 0xaL) != 0x0) {
            if (withdrawUiState != null) {
                selectedNetwork = withdrawUiState.getSelectedNetwork();
                userWithdrawValue1 = withdrawUiState.getUserWithdrawValue();
                hasTag = withdrawUiState.getHasTag();
                finalWithdrawValue1 = withdrawUiState.getFinalWithdrawValue();
                tag1 = withdrawUiState.getTag();
                targetAddress1 = withdrawUiState.getTargetAddress();
                withdrawLoading = withdrawUiState.getWithdrawLoading();
                assetSymbol1 = withdrawUiState.getAssetSymbol();
            }
            boolean hasTag_ = (flags & 0xaL) != 0L;
            if (hasTag_) {
                if (hasTag) {
                    flags |= 0x80L;
                } else {
                    flags |= 0x40L;
                }
            }
            boolean withdrawLoading_ = (flags & 0xaL) != 0L;
            if (withdrawLoading_) {
                if (withdrawLoading) {
                    flags |= 0x20L;
                } else {
                    flags |= 0x10L;
                }
            }
            String selectedNetwork_Symbol = null;
            // With no selected network, both the English name and the symbol stay null.
            if (selectedNetwork != null) {
                selectedNetwork_EnName = selectedNetwork.getEnName();
                selectedNetwork_Symbol = selectedNetwork.getSymbol();
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, hasTag true and withdrawLoading
            // false make loadingFrame VISIBLE and animationView GONE.
            tagVisibility = hasTag ? 0 : 8;
            loadingVisibility = withdrawLoading ? 0 : 8;
            // The fee label is the wrap_in_braces string formatted with the selected network's
            // symbol.
            feeString = this.feeText.getResources().getString(R.string.wrap_in_braces, selectedNetwork_Symbol);
        }
        // Runs only on invalidation and sets supportBar to no close icon, a hidden action and the
        // title_verify_transaction title. A plain setNetwork skips this block, because 0x2 & 0x8
        // is 0.
        if ((flags & 0x8L) != 0L) {
            this.supportBar.setUseCloseIcon(Boolean.FALSE);
            this.supportBar.setActionVisible(Boolean.FALSE);
            this.supportBar.setTitleText(this.getRoot().getResources().getString(R.string.title_verify_transaction));
        }
        if ((flags & 0xaL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbolText, targetAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, finalWithdrawValue1);
            this.animationView.setVisibility(loadingVisibility);
            this.loadingFrame.setVisibility(tagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, tag1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, feeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, selectedNetwork_EnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, assetSymbol1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, userWithdrawValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, assetSymbol1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, assetSymbol1);
        }
        // Runs after this binding's own views, so the supportBar settings made above are applied
        // in the same pass.
        ViewDataBinding.executeBindingsOn(super.supportBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // supportBar's pending bindings also count, so a caller waiting on this binding waits for
        // supportBar too.
        if (this.supportBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags, then invalidates supportBar as well, so both
            // bindings rebind fully.
            dirtyFlags = 0x8L;
        }
        this.supportBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 122 is handled, through setNetwork. Other ids return false.
        if (122 == variableId) {
            setNetwork((WithdrawCryptoUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed field changes are not acted on here, so new data reaches the views only after
        // setNetwork or invalidateAll.
        return false;
    }
}
