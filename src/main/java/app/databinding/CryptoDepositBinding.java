/*
 * Binds the crypto deposit screen's view tree to four variables: an InitUiState, an address string
 * and two other strings. Each setter stores its value, sets a bit in mDirtyFlags, notifies its
 * property id and asks for a rebind. executeBindings later takes and clears those bits, derives
 * visibilities, overlay colors and formatted strings from the state's network item, asset and tip
 * messages, and writes only the view groups whose gating bits are set. The constructor maps the
 * inflated layout into fifty slots, registers fifteen included layout bindings as children and
 * calls invalidateAll, so the first pass writes every view. hasPendingBindings, invalidateAll and
 * executeBindings also forward to those fifteen children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.AssetNetworkItem;
import com.cyvatro.rabex.ui.model.NetworkItem;
import com.cyvatro.rabex.ui.model.TipsMessage;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.deposit.Asset;
import app.deposit.InitUiState;
import app.factory.NodeType;
import app.ui.bindings.ViewExtensionsKt;

/**
 * Extends WalletCryptoDepositBinding2, which holds the mNetwork, mTitle, mSubtitle and mAddress
 * fields and the views passed up through super(...), such as networkIcon, submitButton,
 * historyPanel and qrImage.
 */
public class CryptoDepositBinding extends WalletCryptoDepositBinding2 {

    /**
     * Describes which slot of the fifty-slot bindings array holds each included layout. Each entry
     * is keyed by the slot of the parent view that contains the include.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding expression to slots 43 to 49, so mapBindings can still
     * place those views in the array.
     */
    public static final SparseIntArray SPARSE_INDEX_MAP;

    /**
     * Slot 0. This view is also the parent of the wallet_header include in slot 28.
     */
    public final FrameLayout rootLayout;
    /**
     * Slot 10. Its foreground is a color drawable: transparent while input is allowed, otherwise
     * the color_filter_white tint.
     */
    public final FrameLayout stateFrame;
    public final TextView  addressText2;
    public final TextInputLayout  addressInputLayout;
    public final TextView  addressHintText;
    public final TextView  labelText;
    public final FrameLayout warningFrame;
    /**
     * Slot 37, a layout_error_yellow include inside slot 18. It gets the same caption, text and
     * selected state as statusBanner.
     */
    public final TextFieldBinding  softWarningBanner;
    public final FlagTextBinding  memoTagBanner;
    public final TextView  networkHint;
    public final LinearLayout contentLayout;
    /**
     * notAllowedBanner, depositErrorBanner and sendAnotherBanner are the three layout_error_red
     * includes (slots 29 to 31) inside contentLayout, slot 2.
     */
    public final CardHeaderBinding  notAllowedBanner;
    public final CardHeaderBinding  depositErrorBanner;
    public final FrameLayout memoContainer;
    public final CardHeaderBinding  sendAnotherBanner;
    public final TextView  titleLabel;
    public final TextView  minDepositText;
    public final TextView  minConfirmationText;
    public final LinearLayoutCompat  tagContainer;
    /**
     * The four layout_deposit_guide includes, slots 39 to 42, all sit inside tagContainer, slot
     * 27.
     */
    public final TextBinding  useAddressTitleGuide;
    public final TextBinding  anotherAddressGuide;
    public final TextBinding  minDepositGuide;
    public final TextBinding  minConfirmationGuide;
    /**
     * Filled by ViewExtensionsKt.loadWalletImage from the value stored in mSubtitle.
     */
    public final ImageView  qrImage2;
    public final TextView  amountText;
    public final LinearLayout  networkContainer;
    /**
     * memoErrorBanner and tagWarningBanner are the two layout_error_red includes (slots 32, 33)
     * inside networkContainer, slot 6.
     */
    public final CardHeaderBinding  memoErrorBanner;
    public final CardHeaderBinding  tagWarningBanner;
    public final LinearLayout  tagWarningContainer;
    public final FlagTextBinding  networkWarningBanner;
    public final TextFieldBinding  statusBanner;
    /**
     * Starts with all bits set. The constructor's final invalidateAll replaces that with 0x80, so
     * nothing is considered clean before the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    static {
        // Fifty slots: 0 to 42 are views and includes with bindings, 28 to 42 are the included
        // layouts, and 43 to 49 are the id-only views from SPARSE_INDEX_MAP.
        INCLUDES = new ViewDataBinding.IncludedLayouts(50);
        INCLUDES.setIncludes(0, new String[]{"wallet_header"}, new int[]{28}, new int[]{R.layout.wallet_header});
        INCLUDES.setIncludes(2, new String[]{"layout_error_red", "layout_error_red", "layout_error_red"}, new int[]{29, 30, 31}, new int[]{R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_error_red});
        INCLUDES.setIncludes(6, new String[]{"layout_error_red", "layout_error_red"}, new int[]{32, 33}, new int[]{R.layout.layout_error_red, R.layout.layout_error_red});
        INCLUDES.setIncludes(9, new String[]{"layout_tag_warning", "layout_error_yellow"}, new int[]{34, 35}, new int[]{R.layout.layout_tag_warning, R.layout.layout_error_yellow});
        INCLUDES.setIncludes(17, new String[]{"submit_button"}, new int[]{36}, new int[]{R.layout.submit_button});
        INCLUDES.setIncludes(18, new String[]{"layout_error_yellow", "layout_tag_warning"}, new int[]{37, 38}, new int[]{R.layout.layout_error_yellow, R.layout.layout_tag_warning});
        INCLUDES.setIncludes(27, new String[]{"layout_deposit_guide", "layout_deposit_guide", "layout_deposit_guide", "layout_deposit_guide"}, new int[]{39, 40, 41, 42}, new int[]{R.layout.layout_deposit_guide, R.layout.layout_deposit_guide, R.layout.layout_deposit_guide, R.layout.layout_deposit_guide});
        // Views such as the open-transactions RecyclerView and the copy and QR icons are reached
        // only by id. They have no expressions, so no dirty bit ever touches them.
        SPARSE_INDEX_MAP = new SparseIntArray();
        SPARSE_INDEX_MAP.put(R.id.recyclerview_open_transactions, 43);
        SPARSE_INDEX_MAP.put(R.id.deposit_crypto_network, 44);
        SPARSE_INDEX_MAP.put(R.id.crypto_deposit_value_input, 45);
        SPARSE_INDEX_MAP.put(R.id.crypto_deposit_address_copy, 46);
        SPARSE_INDEX_MAP.put(R.id.crypto_deposit_address_qr, 47);
        SPARSE_INDEX_MAP.put(R.id.crypto_deposit_tag_copy, 48);
        SPARSE_INDEX_MAP.put(R.id.crypto_deposit_tag_qr, 49);
    }

    /**
     * Walks the inflated tree once with mapBindings to fill a fifty-element array, then hands it
     * to the three-argument constructor that does the casting and wiring.
     */
    public CryptoDepositBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, INCLUDES, SPARSE_INDEX_MAP));
    }


    /**
     * Stores the value in mSubtitle and sets bit 0x20. executeBindings reads that field as
     * subtitle and, under gate 0xa0, loads it into qrImage2 with loadWalletImage. The field write
     * happens outside the lock; only the flag update is synchronized.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.mSubtitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stores the value in mTitle and sets bit 0x10. executeBindings reads that field as title and,
     * under gate 0x90, puts it into amountText.
     */
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mTitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is part of gates 0xc0 and 0xc4. A new address rewrites three TextViews and
     * reformats the send-another-address and minimum-deposit guide titles, but it does not
     * recompute any of the network-derived state gated by 0x84.
     */
    @Override
    public void setAddress(@Nullable String address) {
        this.mAddress = address;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is the only source, besides the full-rebind bit 0x80, that lets the large 0x84-gated
     * block recompute visibilities, colors and banner texts from the new InitUiState.
     */
    @Override
    public void setNetwork(@Nullable app.deposit.InitUiState network) {
        this.mNetwork = network;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    /**
     * Runs on the rebind request. It reads all four variables once, computes values in stages, and
     * records each conditional outcome as an extra bit in the local dirtyFlags so later stages
     * read a getter only when the earlier branch needs it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the same lock the setters use means a setter running during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bits 0x4 network, 0x10 title, 0x20 subtitle, 0x40 address, 0x80 full rebind;
        // the higher bits record which branch of a conditional expression was taken.
        InitUiState network = this.mNetwork;
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        String address = this.mAddress;
        // 8 is View.GONE and 0 is View.VISIBLE; every visibility int below uses these two values.
        int gone = 8;
        boolean assetTipHidden = false;
        NetworkItem networkItem;
        int stateFrameColor;
        boolean isMemo;
        boolean noNetworkItem;
        boolean hasNetworkItem;
        boolean loading;
        String minConfirmationTitle;
        String assetErrorTitle;
        int minErrorVisibility;
        int maxErrorVisibility;
        String enName;
        String sendAnotherAddressWarning;
        String depositErrorTitle;
        String minDepositString;
        String minDepositTitle;
        String minConfirmation;
        String assetErrorDesc;
        int thirdPartyVisibility;
        int fullNodeVisibility;
        boolean allowAssetDeposit;
        boolean firstLoading;
        String marketTipsDesc;
        String addressInNetwork;
        String assetTipTitle;
        boolean allowInput;
        String networkAddress;
        boolean softTitleEmpty;
        boolean allowToInfoState;
        int networkLinkColor;
        int errorVisibility;
        boolean depositEnabled;
        String marketTipsTitle;
        String memoValue;
        String softTitle;
        String assetTipDesc;
        Asset asset;
        String availableBalance;
        String depositErrorDesc;
        int memoVisibility;
        String softDesc;
        AssetNetworkItem assetNetworkItem;
        // Gate 0xc4 enters on a network change, an address change or a full rebind. On an
        // address-only pass (0x40), networkDirty is zero: every network-derived value takes its
        // default, but networkItem is still read because the two address guide strings need its
        // token standard and minimum deposit.
        if ((dirtyFlags & 0xc4L) != 0L) {
            long networkDirty = dirtyFlags & 0x84L;
            if (networkDirty != 0L) {
                boolean error;
                boolean minError;
                TipsMessage marketTipsMessage;
                boolean maxError;
                // A null network leaves every flag false and every reference null, which in turn
                // drives all of the visibility ints below to GONE.
                if (network != null) {
                    loading = network.isLoading();
                    allowToInfoState = network.getAllowToInfoState();
                    depositEnabled = network.getAllowDeposit();
                    asset = network.getAsset();
                    error = network.isError();
                    minError = network.getMinError();
                    availableBalance = network.getAvailableBalance();
                    firstLoading = network.getFirstLoading();
                    marketTipsMessage = network.getMarketTipsMessage();
                    allowInput = network.getAllowInput();
                    maxError = network.getMaxError();
                } else {
                    allowInput = false;
                    loading = false;
                    allowToInfoState = false;
                    depositEnabled = false;
                    asset = null;
                    error = false;
                    minError = false;
                    availableBalance = null;
                    firstLoading = false;
                    marketTipsMessage = null;
                    maxError = false;
                }
                if (networkDirty != 0L) {
                    if (allowToInfoState) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= depositEnabled ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= error ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= minError ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    long updatedFlags;
                    long loadingFlag;
                    // firstLoading false sets three bits: 0x1000000 (re-read the asset),
                    // 0x4000000000 (read getUserAllowDepositCrypto) and 0x100000000000 (read
                    // getAllowMarket). firstLoading true sets the opposite three, and those later
                    // checks are skipped.
                    if (firstLoading) {
                        updatedFlags = dirtyFlags | 0x2000000L | 0x8000000000L;
                        loadingFlag = 35184372088832L;
                    } else {
                        updatedFlags = dirtyFlags | 0x1000000L | 0x4000000000L;
                        loadingFlag = 17592186044416L;
                    }
                    dirtyFlags = updatedFlags | loadingFlag;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= maxError ? 8589934592L : 4294967296L;
                }
                TipsMessage assetTipMessage;
                if (asset != null) {
                    allowAssetDeposit = asset.getAllowAssetDeposit();
                    assetTipMessage = asset.getAssetDepositTipMessage();
                } else {
                    allowAssetDeposit = false;
                    assetTipMessage = null;
                }
                // Example: error true gives 0 (visible), false gives 8 (gone). These three ints
                // drive submitButton, emptyText and noteText.
                errorVisibility = error ? 0 : 8;
                minErrorVisibility = minError ? 0 : 8;
                maxErrorVisibility = maxError ? 0 : 8;
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= allowInput ? 8796093022208L : 4398046511104L;
                }
                if (marketTipsMessage != null) {
                    marketTipsDesc = marketTipsMessage.getDesc();
                    marketTipsTitle = marketTipsMessage.getTitle();
                } else {
                    marketTipsTitle = null;
                    marketTipsDesc = null;
                }
                FrameLayout stateFrame = this.stateFrame;
                if (allowInput) {
                    stateFrameColor = getColorFromResource(stateFrame, android.R.color.transparent);
                } else {
                    stateFrameColor = getColorFromResource(stateFrame, R.color.color_filter_white);
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= allowAssetDeposit ? 137438953472L : 68719476736L;
                }
                if (assetTipMessage != null) {
                    assetTipTitle = assetTipMessage.getTitle();
                    assetTipDesc = assetTipMessage.getDesc();
                } else {
                    assetTipDesc = null;
                    assetTipTitle = null;
                }
                // networkIcon uses the same transparent-or-tint scheme, keyed on the asset's
                // allowAssetDeposit rather than allowInput.
                if (allowAssetDeposit) {
                    networkLinkColor = getColorFromResource(networkIcon, android.R.color.transparent);
                } else {
                    networkLinkColor = getColorFromResource(networkIcon, R.color.color_filter_white);
                }
            } else {
                stateFrameColor = 0;
                allowInput = false;
                loading = false;
                allowToInfoState = false;
                networkLinkColor = 0;
                allowAssetDeposit = false;
                assetTipDesc = null;
                errorVisibility = 0;
                depositEnabled = false;
                asset = null;
                minErrorVisibility = 0;
                maxErrorVisibility = 0;
                availableBalance = null;
                firstLoading = false;
                marketTipsTitle = null;
                marketTipsDesc = null;
                assetTipTitle = null;
            }
            // Read on every 0xc4 pass, including address-only ones, because tokenStandard and
            // minDepositString feed strings rebuilt when the address changes.
            if (network != null) {
                networkItem = network.getNetworkItem();
            } else {
                networkItem = null;
            }
            String tokenStandard;
            if (networkItem != null) {
                tokenStandard = networkItem.getTokenStandard();
                minDepositString = networkItem.getMinDepositString();
            } else {
                minDepositString = null;
                tokenStandard = null;
            }
            long itemDirty = dirtyFlags & 0x84L;
            if (itemDirty != 0L) {
                // Resources.getString formats through String.format, so a null tokenStandard
                // appears as the text "null" in the hint.
                addressInNetwork = networkHint.getResources().getString(R.string.address_in_network, tokenStandard);
            } else {
                addressInNetwork = null;
            }
            sendAnotherAddressWarning = getRoot().getResources().getString(R.string.deposit_send_another_address_warning_title, address, tokenStandard);
            // Example: minDepositString "0.01" and address "BTC" give "0.01(BTC)". Java
            // concatenation turns a null on either side into "null".
            String minDepositLabel = minDepositString + "(" + address + ")";
            minDepositTitle = getRoot().getResources().getString(R.string.deposit_min_deposit_title, minDepositLabel);
            // Only a network or full-rebind pass reaches this block. The noNetworkItem and
            // hasNetworkItem bits recorded here (0x8000/0x80000 or 0x4000/0x40000, then 0x200 or
            // 0x100) decide which deposit-status getters run later.
            if (itemDirty != 0L) {
                noNetworkItem = networkItem == null;
                hasNetworkItem = networkItem != null;
                if (itemDirty != 0L) {
                    if (noNetworkItem) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= hasNetworkItem ? 512L : 256L;
                }
                TipsMessage depositErrorMessage;
                NodeType depositMode;
                if (networkItem != null) {
                    networkAddress = networkItem.getAddress();
                    enName = networkItem.getEnName();
                    depositErrorMessage = networkItem.getDepositErrorMessage();
                    isMemo = networkItem.isMemo();
                    assetNetworkItem = networkItem.getAssetNetworkItem();
                    depositMode = networkItem.getDepositMode();
                    memoValue = networkItem.getMemo();
                    minConfirmation = networkItem.getMinConfirmation();
                } else {
                    depositMode = null;
                    networkAddress = null;
                    enName = null;
                    depositErrorMessage = null;
                    isMemo = false;
                    assetNetworkItem = null;
                    memoValue = null;
                    minConfirmation = null;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= isMemo ? 140737488355328L : 70368744177664L;
                }
                if (depositErrorMessage != null) {
                    depositErrorDesc = depositErrorMessage.getDesc();
                    depositErrorTitle = depositErrorMessage.getTitle();
                } else {
                    depositErrorTitle = null;
                    depositErrorDesc = null;
                }
                memoVisibility = isMemo ? 0 : 8;
                // Compared by identity with the enum constants. A null depositMode makes both
                // false, so addressLayout and qrImage are both GONE.
                boolean fullNode = depositMode == NodeType.FULL_NODE;
                boolean thirdParty = depositMode == NodeType.THIRD_PARTY;
                minConfirmationTitle = getRoot().getResources().getString(R.string.deposit_min_confirmation_title, minConfirmation);
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= fullNode ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= thirdParty ? 134217728L : 67108864L;
                }
                TipsMessage assetErrorMessage;
                TipsMessage softMessage;
                if (assetNetworkItem != null) {
                    assetErrorMessage = assetNetworkItem.getDepositErrorMessage();
                    softMessage = assetNetworkItem.getDepositSoftMessage();
                } else {
                    assetErrorMessage = null;
                    softMessage = null;
                }
                fullNodeVisibility = fullNode ? 0 : 8;
                thirdPartyVisibility = thirdParty ? 0 : 8;
                if (assetErrorMessage != null) {
                    assetErrorDesc = assetErrorMessage.getDesc();
                    assetErrorTitle = assetErrorMessage.getTitle();
                } else {
                    assetErrorTitle = null;
                    assetErrorDesc = null;
                }
                if (softMessage != null) {
                    softTitle = softMessage.getTitle();
                    softDesc = softMessage.getDesc();
                } else {
                    softTitle = null;
                    softDesc = null;
                }
                // Only an exact empty string counts as empty. A null title leaves softTitleEmpty
                // false, so both soft banners are still marked selected.
                if (softTitle != null) {
                    softTitleEmpty = softTitle.equals("");
                } else {
                    softTitleEmpty = false;
                }
            } else {
                softTitleEmpty = false;
                fullNodeVisibility = 0;
                enName = null;
                memoVisibility = 0;
                networkAddress = null;
                thirdPartyVisibility = 0;
                assetErrorDesc = null;
                assetNetworkItem = null;
                isMemo = false;
                noNetworkItem = false;
                hasNetworkItem = false;
                assetErrorTitle = null;
                minConfirmation = null;
                depositErrorTitle = null;
                minConfirmationTitle = null;
                memoValue = null;
                softTitle = null;
                depositErrorDesc = null;
                softDesc = null;
            }
        } else {
            softTitleEmpty = false;
            allowInput = false;
            availableBalance = null;
            softTitle = null;
            softDesc = null;
            fullNodeVisibility = 0;
            enName = null;
            memoVisibility = 0;
            errorVisibility = 0;
            memoValue = null;
            networkItem = null;
            networkAddress = null;
            asset = null;
            thirdPartyVisibility = 0;
            assetErrorDesc = null;
            depositErrorDesc = null;
            assetTipTitle = null;
            assetTipDesc = null;
            assetNetworkItem = null;
            marketTipsTitle = null;
            allowToInfoState = false;
            loading = false;
            networkLinkColor = 0;
            stateFrameColor = 0;
            allowAssetDeposit = false;
            marketTipsDesc = null;
            depositEnabled = false;
            firstLoading = false;
            addressInNetwork = null;
            isMemo = false;
            noNetworkItem = false;
            hasNetworkItem = false;
            minDepositTitle = null;
            assetErrorTitle = null;
            minConfirmation = null;
            depositErrorTitle = null;
            sendAnotherAddressWarning = null;
            minConfirmationTitle = null;
            minDepositString = null;
            minErrorVisibility = 0;
            maxErrorVisibility = 0;
        }
        boolean allowMarket;
        boolean assetMissing;
        boolean userAllowed;
        // The mask collects the four recorded bits that need a getter here: firstLoading false
        // (0x1000000, 0x4000000000, 0x100000000000) or depositEnabled true (0x800000000).
        // getAllowMarket therefore runs when deposit is enabled or when this is not the first
        // load.
        if ((dirtyFlags & 0x104801000000L) != 0L) {
            if ((dirtyFlags & 0x100800000000L) != 0L && network != null) {
                allowMarket = network.getAllowMarket();
            } else {
                allowMarket = false;
            }
            long assetDirty = dirtyFlags & 0x1000000L;
            if (assetDirty != 0L) {
                if (network != null) {
                    asset = network.getAsset();
                }
                assetMissing = asset == null;
                if (assetDirty != 0L) {
                    dirtyFlags |= assetMissing ? 536870912L : 268435456L;
                }
            } else {
                assetMissing = false;
            }
            userAllowed = (dirtyFlags & 0x4000000000L) != 0L && network != null ? network.getUserAllowDepositCrypto() : false;
        } else {
            userAllowed = false;
            allowMarket = false;
            assetMissing = false;
        }
        boolean assetDepositStatus;
        // Bit 0x40000 means networkItem was non-null. Only then is the asset network item's
        // deposit status fetched, and null falls back to false.
        if ((dirtyFlags & 0x40000L) != 0L && assetNetworkItem != null) {
            assetDepositStatus = assetNetworkItem.getDepositStatus();
        } else {
            assetDepositStatus = false;
        }
        // nextEnabled is the inverse of loading only when allowToInfoState was true; otherwise it
        // stays false. Example: allowToInfoState true and loading false gives true.
        boolean nextEnabled = (dirtyFlags & 0x20000000000L) != 0L ? !loading : false;
        boolean itemDepositStatus;
        // 0x4000 or 0x200 means a network item exists, so its own deposit status is read.
        if ((dirtyFlags & 0x4200L) != 0L && networkItem != null) {
            itemDepositStatus = networkItem.getDepositStatus();
        } else {
            itemDepositStatus = false;
        }
        long stateDirty = dirtyFlags & 0x84L;
        boolean itemDepositAllowed;
        boolean assetErrorHidden;
        boolean marketAllowed;
        // Resolved values: memoErrorBanner shows when there is no network item or the item's
        // deposit status is true. tagWarningBanner shows when there is no item or the asset
        // network item's status is true. The not-allowed and market banners are forced visible on
        // the first load.
        if (stateDirty != 0L) {
            itemDepositAllowed = hasNetworkItem ? itemDepositStatus : false;
            if (noNetworkItem) {
                itemDepositStatus = true;
            }
            assetErrorHidden = noNetworkItem ? true : assetDepositStatus;
            // Uses allowMarket before the first-load override below. Example: depositEnabled true
            // and getAllowMarket false give marketAllowed false even when firstLoading later
            // forces allowMarket to true.
            marketAllowed = depositEnabled ? allowMarket : false;
            if (firstLoading) {
                userAllowed = true;
            }
            if (!allowToInfoState) {
                nextEnabled = false;
            }
            if (firstLoading) {
                allowMarket = true;
            }
            if (stateDirty != 0L) {
                if (itemDepositAllowed) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0L) {
                dirtyFlags |= marketAllowed ? 2097152L : 1048576L;
            }
        } else {
            userAllowed = false;
            itemDepositStatus = false;
            nextEnabled = false;
            itemDepositAllowed = false;
            assetErrorHidden = false;
            marketAllowed = false;
            allowMarket = false;
        }
        // Bit 0x800000 means the item's deposit status was true, so the asset-side status is
        // re-read for the tag warning container.
        if ((dirtyFlags & 0x800000L) != 0L && assetNetworkItem != null) {
            assetDepositStatus = assetNetworkItem.getDepositStatus();
        }
        // 0x10000000 (asset present) or 0x200000 (marketAllowed true) triggers a fresh read of
        // allowAssetDeposit from the asset.
        if ((dirtyFlags & 0x10200000L) != 0L && asset != null) {
            allowAssetDeposit = asset.getAllowAssetDeposit();
        }
        long visibilityDirty = dirtyFlags & 0x84L;
        int tagWarningVisibility;
        int networkVisibility;
        if (visibilityDirty != 0L) {
            // networkContainer is visible only when deposit is enabled, the market is allowed and
            // the asset allows deposit. Example: true, true, false gives GONE.
            boolean networkShown = marketAllowed ? allowAssetDeposit : false;
            // The tag warning container can be visible only if the network item's deposit status
            // was true; otherwise the asset status is cleared to false first.
            if (!itemDepositAllowed) {
                assetDepositStatus = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= networkShown ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
                dirtyFlags |= assetDepositStatus ? 2048L : 1024L;
            }
            tagWarningVisibility = assetDepositStatus ? 0 : gone;
            networkVisibility = networkShown ? 0 : 8;
        } else {
            networkVisibility = 0;
            tagWarningVisibility = 0;
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (assetMissing) {
                allowAssetDeposit = true;
            }
        } else {
            allowAssetDeposit = false;
        }
        long bindDirty = dirtyFlags & 0x84L;
        if (bindDirty != 0L) {
            // sendAnotherBanner is visible on the first load, or when the asset allows deposit or
            // is missing. Example: firstLoading false and the asset present with allowAssetDeposit
            // false gives false.
            assetTipHidden = firstLoading ? true : allowAssetDeposit;
        }
        // Every write in this block depends on network state, so it runs only on a network change
        // or a full rebind. The same softDesc and softTitle go to both softWarningBanner and
        // statusBanner.
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(addressText, networkAddress);
            networkText.setVisibility(memoVisibility);
            TextViewBindingAdapter.setText(memoText, memoValue);
            TextViewBindingAdapter.setText(memoInput, enName);
            submitButton.setVisibility(errorVisibility);
            addressLayout.setVisibility(fullNodeVisibility);
            this.stateFrame.setForeground(Converters.convertColorToDrawable(stateFrameColor));
            addressInputLayout.setEnabled(allowInput);
            TextViewBindingAdapter.setText(addressHintText, availableBalance);
            softWarningBanner.setCaption(softDesc);
            softWarningBanner.setSelected(!(softTitleEmpty));
            softWarningBanner.setText(softTitle);
            memoTagBanner.setFlag(isMemo);
            TextViewBindingAdapter.setText(networkHint, addressInNetwork);
            notAllowedBanner.setVisible(userAllowed);
            depositErrorBanner.setSubtitle(marketTipsDesc);
            depositErrorBanner.setVisible(allowMarket);
            depositErrorBanner.setTitle(marketTipsTitle);
            memoContainer.setVisibility(memoVisibility);
            sendAnotherBanner.setSubtitle(assetTipDesc);
            sendAnotherBanner.setVisible(assetTipHidden);
            sendAnotherBanner.setTitle(assetTipTitle);
            TextViewBindingAdapter.setText(minDepositText, minDepositString);
            TextViewBindingAdapter.setText(minConfirmationText, minConfirmation);
            minConfirmationGuide.setTitle(minConfirmationTitle);
            networkContainer.setVisibility(networkVisibility);
            memoErrorBanner.setSubtitle(depositErrorDesc);
            memoErrorBanner.setVisible(itemDepositStatus);
            memoErrorBanner.setTitle(depositErrorTitle);
            tagWarningBanner.setSubtitle(assetErrorDesc);
            tagWarningBanner.setVisible(assetErrorHidden);
            tagWarningBanner.setTitle(assetErrorTitle);
            tagWarningContainer.setVisibility(tagWarningVisibility);
            statusBanner.setCaption(softDesc);
            statusBanner.setSelected(!(softTitleEmpty));
            statusBanner.setText(softTitle);
            // historyPanel receives loading as its enabled state and nextEnabled as its loading
            // state, in the argument order shown.
            historyPanel.setEnabled(loading);
            historyPanel.setLoading(nextEnabled);
            qrImage.setVisibility(thirdPartyVisibility);
            emptyText.setVisibility(maxErrorVisibility);
            noteText.setVisibility(minErrorVisibility);
            // The networkIcon foreground is set only on SDK 23 or newer, where View.setForeground
            // exists. stateFrame above is a FrameLayout, which has its own setForeground on older
            // releases.
            if (getBuildSdkInt() >= 23) {
                networkIcon.setForeground(Converters.convertColorToDrawable(networkLinkColor));
            }
        }
        // Only invalidateAll sets 0x80, so these fixed resource strings and the network warning
        // flag are written on the first pass and after a full invalidation, never on ordinary
        // setter changes.
        if ((dirtyFlags & 0x80L) != 0L) {
            includedPanel.setTitleText(getRoot().getResources().getString(R.string.title_crypto_deposit));
            memoTagBanner.setText(getRoot().getResources().getString(R.string.title_warning_deposit_crypto_tag));
            notAllowedBanner.setSubtitle(getRoot().getResources().getString(R.string.message_user_not_allowed_deposit_crypto));
            notAllowedBanner.setTitle(getRoot().getResources().getString(R.string.title_user_not_allowed_deposit_crypto));
            useAddressTitleGuide.setTitle(getRoot().getResources().getString(R.string.deposit_use_the_address_title));
            networkWarningBanner.setFlag(Boolean.TRUE);
            networkWarningBanner.setText(getRoot().getResources().getString(R.string.title_warning_deposit_crypto_network));
            historyPanel.setText(getRoot().getResources().getString(R.string.title_next_step));
        }
        // The same address string fills three TextViews whenever the address changes or a full
        // rebind runs.
        if ((dirtyFlags & 0xc0L) != 0L) {
            TextViewBindingAdapter.setText(addressText2, address);
            TextViewBindingAdapter.setText(labelText, address);
            TextViewBindingAdapter.setText(titleLabel, address);
        }
        // Both guide titles combine the address with network item fields, so either an address or
        // a network change rebuilds them.
        if ((dirtyFlags & 0xc4L) != 0L) {
            anotherAddressGuide.setTitle(sendAnotherAddressWarning);
            minDepositGuide.setTitle(minDepositTitle);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            ViewExtensionsKt.loadWalletImage(qrImage2, subtitle);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            TextViewBindingAdapter.setText(amountText, title);
        }
        // Pushes the values just given to each included binding through its own executeBindings
        // right away, so the banners and guides update in this same pass rather than on a later
        // frame.
        executeBindingsOn(includedPanel);
        executeBindingsOn(notAllowedBanner);
        executeBindingsOn(depositErrorBanner);
        executeBindingsOn(sendAnotherBanner);
        executeBindingsOn(memoErrorBanner);
        executeBindingsOn(tagWarningBanner);
        executeBindingsOn(networkWarningBanner);
        executeBindingsOn(statusBanner);
        executeBindingsOn(historyPanel);
        executeBindingsOn(softWarningBanner);
        executeBindingsOn(memoTagBanner);
        executeBindingsOn(useAddressTitleGuide);
        executeBindingsOn(anotherAddressGuide);
        executeBindingsOn(minDepositGuide);
        executeBindingsOn(minConfirmationGuide);
    }
    /**
     * Checks this binding's own flags under the lock first, then asks each of the fifteen included
     * bindings in turn, returning at the first that still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedPanel.hasPendingBindings()) {
            return true;
        }
        if (this.notAllowedBanner.hasPendingBindings()) {
            return true;
        }
        if (this.depositErrorBanner.hasPendingBindings()) {
            return true;
        }
        if (this.sendAnotherBanner.hasPendingBindings()) {
            return true;
        }
        if (this.memoErrorBanner.hasPendingBindings()) {
            return true;
        }
        if (this.tagWarningBanner.hasPendingBindings()) {
            return true;
        }
        if (this.networkWarningBanner.hasPendingBindings()) {
            return true;
        }
        if (this.statusBanner.hasPendingBindings()) {
            return true;
        }
        if (this.historyPanel.hasPendingBindings()) {
            return true;
        }
        if (this.softWarningBanner.hasPendingBindings()) {
            return true;
        }
        if (this.memoTagBanner.hasPendingBindings()) {
            return true;
        }
        if (this.useAddressTitleGuide.hasPendingBindings()) {
            return true;
        }
        if (this.anotherAddressGuide.hasPendingBindings()) {
            return true;
        }
        if (this.minDepositGuide.hasPendingBindings()) {
            return true;
        }
        if (this.minConfirmationGuide.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Replaces any accumulated bits with exactly 0x80. Every gate in executeBindings contains that
     * bit, so the next pass rewrites every view and the constant strings. Each included binding is
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        this.includedPanel.invalidateAll();
        this.notAllowedBanner.invalidateAll();
        this.depositErrorBanner.invalidateAll();
        this.sendAnotherBanner.invalidateAll();
        this.memoErrorBanner.invalidateAll();
        this.tagWarningBanner.invalidateAll();
        this.networkWarningBanner.invalidateAll();
        this.statusBanner.invalidateAll();
        this.historyPanel.invalidateAll();
        this.softWarningBanner.invalidateAll();
        this.memoTagBanner.invalidateAll();
        this.useAddressTitleGuide.invalidateAll();
        this.anotherAddressGuide.invalidateAll();
        this.minDepositGuide.invalidateAll();
        this.minConfirmationGuide.invalidateAll();
        requestRebind();
    }

    /**
     * Casts slots from the mapped array, passing nineteen of them and the count 2 to the
     * superclass. It then clears each view's layout tag so it is not mapped again, and registers
     * every included binding with setContainedBinding. invalidateAll must stay last, because it
     * dereferences all fifteen included bindings assigned above.
     */
    public CryptoDepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[46], (ImageView) bindings[47], (TextView) bindings[20], (LinearLayout) bindings[3],
                (ImageView) bindings[48], (TextView) bindings[21], (ImageView) bindings[49], (TextView) bindings[23],
                (TextInputEditText) bindings[45], (TextInputLayout) bindings[44], (TextInputEditText) bindings[7], (Button) bindings[1],
                (LinearLayout) bindings[18], (ToolbarBaseBinding) bindings[28], (RecyclerView) bindings[43], (SubmitButtonBinding2) bindings[36], (LinearLayout) bindings[9],
                (TextView) bindings[15], (TextView) bindings[16]);
        cryptoDepositValueInput.setTag(null);
        networkIcon.setTag(null);
        addressText.setTag(null);
        memoText.setTag(null);
        memoInput.setTag(null);
        submitButton.setTag(null);
        addressLayout.setTag(null);
        setContainedBinding(includedPanel);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        stateFrame = (FrameLayout) bindings[10];
        stateFrame.setTag(null);
        addressText2 = (TextView) bindings[11];
        addressText2.setTag(null);
        addressInputLayout = (TextInputLayout) bindings[12];
        addressInputLayout.setTag(null);
        addressHintText = (TextView) bindings[13];
        addressHintText.setTag(null);
        labelText = (TextView) bindings[14];
        labelText.setTag(null);
        warningFrame = (FrameLayout) bindings[17];
        warningFrame.setTag(null);
        softWarningBanner = (TextFieldBinding) bindings[37];
        setContainedBinding(softWarningBanner);
        memoTagBanner = (FlagTextBinding) bindings[38];
        setContainedBinding(memoTagBanner);
        networkHint = (TextView) bindings[19];
        networkHint.setTag(null);
        contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);
        notAllowedBanner = (CardHeaderBinding) bindings[29];
        setContainedBinding(notAllowedBanner);
        depositErrorBanner = (CardHeaderBinding) bindings[30];
        setContainedBinding(depositErrorBanner);
        memoContainer = (FrameLayout) bindings[22];
        memoContainer.setTag(null);
        sendAnotherBanner = (CardHeaderBinding) bindings[31];
        setContainedBinding(sendAnotherBanner);
        titleLabel = (TextView) bindings[24];
        titleLabel.setTag(null);
        minDepositText = (TextView) bindings[25];
        minDepositText.setTag(null);
        minConfirmationText = (TextView) bindings[26];
        minConfirmationText.setTag(null);
        tagContainer = (LinearLayoutCompat) bindings[27];
        tagContainer.setTag(null);
        useAddressTitleGuide = (TextBinding) bindings[39];
        setContainedBinding(useAddressTitleGuide);
        anotherAddressGuide = (TextBinding) bindings[40];
        setContainedBinding(anotherAddressGuide);
        minDepositGuide = (TextBinding) bindings[41];
        setContainedBinding(minDepositGuide);
        minConfirmationGuide = (TextBinding) bindings[42];
        setContainedBinding(minConfirmationGuide);
        qrImage2 = (ImageView) bindings[4];
        qrImage2.setTag(null);
        amountText = (TextView) bindings[5];
        amountText.setTag(null);
        networkContainer = (LinearLayout) bindings[6];
        networkContainer.setTag(null);
        memoErrorBanner = (CardHeaderBinding) bindings[32];
        setContainedBinding(memoErrorBanner);
        tagWarningBanner = (CardHeaderBinding) bindings[33];
        setContainedBinding(tagWarningBanner);
        tagWarningContainer = (LinearLayout) bindings[8];
        tagWarningContainer.setTag(null);
        networkWarningBanner = (FlagTextBinding) bindings[34];
        setContainedBinding(networkWarningBanner);
        statusBanner = (TextFieldBinding) bindings[35];
        setContainedBinding(statusBanner);
        setContainedBinding(historyPanel);
        qrImage.setTag(null);
        networkText.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dispatches by the property ids 4, 5, 7 and 122, the same ids the setters notify. A value of
     * the wrong type throws ClassCastException on the cast. An unknown id returns false so the
     * caller knows this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setSubtitle((String) variable);
        }
        else if (7 == variableId) {
            setAddress((String) variable);
        }
        else if (122 == variableId) {
            setNetwork((app.deposit.InitUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Always false: no change inside an observed field is treated as needing a rebind. New
     * InitUiState content reaches the views only through setNetwork.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
