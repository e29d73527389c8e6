/*
 * Concrete binding for the crypto deposit screen, built on CryptoDepositInfoBinding. It fills the
 * asset, quantity, network, address and tag views from an InfoUiState and a separate address
 * string, and drives the walletHeader and userLevel included bindings. The network setter raises
 * dirty bit 4, setCountdown raises bit 8, and invalidateAll sets bit 16. executeBindings copies
 * and clears the flags under the lock, writes each view group whose mask matches, then runs
 * pending bindings on both includes. Bit 16 also triggers one-time setup of the input filter, the
 * header title and the userLevel text.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.CryptoDepositInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.deposit.InfoUiState;
import app.ui.bindings.ViewExtensionsKt;

public class WalletCryptoDepositBinding extends CryptoDepositInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts covers 19 slots; the view at index 0 holds the wallet_header include in
        // slot 11 and the submit_button include in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"wallet_header", "submit_button"},
                        new int[]{11, 12},
                        new int[]{R.layout.wallet_header, R.layout.submit_button});
        sViewsWithIds = new SparseIntArray();
        // These six ids are looked up by id into slots 13 to 18, which the constructor passes to
        // the superclass.
        sViewsWithIds.put(R.id.crypto_deposit_address_copy, 13);
        sViewsWithIds.put(R.id.crypto_deposit_address_qr, 14);
        sViewsWithIds.put(R.id.crypto_deposit_tag_copy, 15);
        sViewsWithIds.put(R.id.crypto_deposit_tag_qr, 16);
        sViewsWithIds.put(R.id.crypto_deposit_info_txid_guide, 17);
        sViewsWithIds.put(R.id.crypto_deposit_txid_paste, 18);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 16
     * before any pass.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView assetSymbolView;
    @NonNull
    public final TextView quantityView;
    @NonNull
    public final TextView networkNameView;
    @NonNull
    public final TextView networkEnNameView;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final FrameLayout tagLayout;

    public WalletCryptoDepositBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 19 slots from the layout tags, the include table and the id table
        // above; the next constructor unpacks them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public WalletCryptoDepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 and the slot order must match the superclass constructor;
        // slots 11 and 12 are included bindings, not plain views.
        super(bindingComponent, root, 2, (ImageView) bindings[13], (ImageView) bindings[14],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[17], (ImageView) bindings[15], (ImageView) bindings[16], (Button) bindings[18],
                (TextInputEditText) bindings[10], (ToolbarBaseBinding) bindings[11], (SubmitButtonBinding2) bindings[12]);
        this.titleText.setTag(null);
        this.noteText.setTag(null);
        this.amountText.setTag(null);
        this.txidInput.setTag(null);
        // The walletHeader include is registered with this binding before invalidateAll runs,
        // because invalidateAll also invalidates both includes.
        setContainedBinding(this.walletHeader);
        Object rootRelativeLayout = bindings[0];

        this.rootLayout = (RelativeLayout) rootRelativeLayout;
        this.rootLayout.setTag(null);
        this.assetSymbolView = (TextView) bindings[1];
        this.assetSymbolView.setTag(null);
        this.quantityView = (TextView) bindings[2];
        this.quantityView.setTag(null);
        this.networkNameView = (TextView) bindings[3];
        this.networkNameView.setTag(null);
        this.networkEnNameView = (TextView) bindings[4];
        this.networkEnNameView.setTag(null);
        this.addressView = (TextView) bindings[5];
        this.addressView.setTag(null);
        this.tagLayout = (FrameLayout) bindings[8];
        this.tagLayout.setTag(null);
        setContainedBinding(this.userLevel);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setCountdown(@Nullable String value) {
        // The countdown value is stored in the address field and raises bit 8, so executeBindings
        // writes it into addressView under mask 24.
        this.address = value;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        // 98 is the id that setVariable maps back to setCountdown.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setNetwork(@Nullable InfoUiState value) {
        this.network = value;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        // 122 is the id that setVariable maps back to setNetwork; the notification follows the
        // flag update.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String quantityString = null;
        String hasTagShowTagString = null;
        String networkEnNameString = null;
        String tagString = null;
        String assetSymbolString = null;
        String addressString = null;
        String networkIdString = null;
        InfoUiState network = this.network;
        boolean cryptoSubmitUserLevelEnabled = false;
        CryptoDepositInfo depositInfo;
        boolean hasTag = false;
        int hasTagShowTagQuantityInt = 0;
        String address = this.address;

        // Mask 20 is bit 4 (network) plus bit 16 (invalidateAll). For example, flags of 4 give 4 &
        // 20 = 4, so the network views rebind, while flags of 8 give 0 and leave them alone.
        long valueLongA = 20 & dirtyFlags;
        if (valueLongA != 0) {
            // With a null network, isLoading stays false and depositInfo is null, so every string
            // stays null and hasTag stays false.
            if (network != null) {
                // read network.isLoading
                cryptoSubmitUserLevelEnabled = network.isLoading();
                // read network.cryptoDepositInfo
                depositInfo = network.getCryptoDepositInfo();
            } else {
                depositInfo = null;
            }

            if (depositInfo != null) {
                // read network.cryptoDepositInfo.hasTag
                hasTag = depositInfo.getHasTag();
                // read network.cryptoDepositInfo.quantity
                quantityString = depositInfo.getQuantity();
                // read network.cryptoDepositInfo.networkEnName
                networkEnNameString = depositInfo.getNetworkEnName();
                // read network.cryptoDepositInfo.tag
                tagString = depositInfo.getTag();
                // read network.cryptoDepositInfo.assetSymbol
                assetSymbolString = depositInfo.getAssetSymbol();
                // read network.cryptoDepositInfo.address
                addressString = depositInfo.getAddress();
                // read network.cryptoDepositInfo.networkName
                networkIdString = depositInfo.getNetworkName();
            }

            if(valueLongA != 0) {
                dirtyFlags |= hasTag ? 64L : 32L;
            }
            // read hasTag ? VISIBLE : GONE
            hasTagShowTagQuantityInt = hasTag ? View.VISIBLE : View.GONE;
            Resources networkNameViewResources = networkNameView.getResources();
            // networkName is formatted through the wrap_in_braces string resource and is passed as
            // the format argument even when it is null.
            hasTagShowTagString = networkNameViewResources.getString(R.string.wrap_in_braces, networkIdString);
        }

        // Mask 24 is bit 8 (address string) plus bit 16, so addressView updates after setCountdown
        // or a full invalidation.
        long valueLongAndB = 24 & dirtyFlags;
        // Writes every network-derived view and passes isLoading to userLevel.setEnabled; a null
        // network writes nulls, GONE and false.
        if((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.titleText, addressString);
            this.noteText.setVisibility(hasTagShowTagQuantityInt);
            TextViewBindingAdapter.setText(this.amountText, tagString);
            TextViewBindingAdapter.setText(this.assetSymbolView, assetSymbolString);
            TextViewBindingAdapter.setText(this.quantityView, quantityString);
            TextViewBindingAdapter.setText(this.networkNameView, hasTagShowTagString);
            TextViewBindingAdapter.setText(this.networkEnNameView, networkEnNameString);
            this.tagLayout.setVisibility(hasTagShowTagQuantityInt);
            this.userLevel.setEnabled(cryptoSubmitUserLevelEnabled);
        }

        // Bit 16 is set only by invalidateAll, so this setup runs on the first pass after
        // construction and after any later full invalidation, not after ordinary setter calls.
        if((dirtyFlags & 16) != 0) {
            Resources memoInputResources = this.txidInput.getResources();
            String memoInputResourcesString = memoInputResources.getString(R.string.wallet_address_space_error);
            // txidInput gets the alphanumeric filter together with the wallet_address_space_error
            // string read from its own resources.
            ViewExtensionsKt.setAlphanumericFilter(this.txidInput, true, memoInputResourcesString);
            Resources walletHeaderResources = getRoot().getResources();
            String walletHeaderResourcesString = walletHeaderResources.getString(R.string.title_home_wallet_deposit);
            this.walletHeader.setTitleText(walletHeaderResourcesString);
            // userLevel receives loading and the title_verify text here, while its enabled state
            // comes from the block above, which runs earlier in the same pass.
            this.userLevel.setLoading(Boolean.TRUE);
            Resources userLevelResourcesA = getRoot().getResources();
            String userLevelResourcesAString = userLevelResourcesA.getString( R.string.title_verify);
            this.userLevel.setText(userLevelResourcesAString);
        }

        if (valueLongAndB != 0) {
            TextViewBindingAdapter.setText(this.addressView, address);
        }
        // Both includes run their own pending bindings after this binding has pushed values into
        // them, on every pass regardless of which bits were set.
        ViewDataBinding.executeBindingsOn(this.walletHeader);
        ViewDataBinding.executeBindingsOn(this.userLevel);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) return true;
        }
        // Pending work in either include also counts, so a change made only inside an include
        // still reports true.
        if(this.walletHeader.hasPendingBindings()) return true;
        if(this.userLevel.hasPendingBindings()) return true;
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting exactly bit 16 matches masks 20 and 24 and the setup check, so the next pass
            // rewrites every view; both includes are invalidated before the rebind request.
            this.dirtyFlags = 16L;
        }
        this.walletHeader.invalidateAll();
        this.userLevel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 goes to setCountdown and 122 to setNetwork; any other id returns false and changes
        // nothing.
        if (98 == variableId) {
            setCountdown((String) variable);
        }
        else if (122 == variableId) {
            setNetwork((InfoUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no dirty bit is raised on this path; only the
        // setters and invalidateAll set bits.
        return false;
    }
}
