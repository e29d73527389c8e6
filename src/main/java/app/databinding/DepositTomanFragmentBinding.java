/*
 * Binds the Toman deposit screen's views to five variables: a DepositTomanUiState form state, a
 * loading flag, and title, subtitle and hint strings. Each setter stores its value, sets one bit
 * in mDirtyFlags and calls requestRebind. executeBindings later snapshots and clears those bits
 * under the same lock. It derives visibilities, labels, colours and flags from whichever inputs
 * changed, pushes them into plain views and into fourteen included child bindings, then runs each
 * child's pending bindings. invalidateAll replaces the bits with the full-refresh bit 0x800, the
 * only path that writes the screen's fixed resource texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.AssetNetworkItem;
import com.cyvatro.rabex.ui.model.NetworkItem;
import com.cyvatro.rabex.ui.model.TipsMessage;

import deposit.toman.DepositTomanUiState;

/**
 * Many fields used below, such as submitButton, codeInput, includedSubmitButton and the five
 * variable fields, are inherited from VerifyFormBinding and filled by the super constructor call;
 * only the fields declared here are assigned in this class.
 */
public class DepositTomanFragmentBinding extends VerifyFormBinding {

    /**
     * Table of include tags per parent slot, built once in the static block and passed to
     * mapBindings so each included layout's binding lands at a fixed index of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array indices 28 and 29, for views located by id instead of by
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout containerLayout;
    public final TextFieldBinding errorYellowBottomBinding;
    public final TextFieldBinding errorYellowTopBinding;
    public final RelativeLayout rootLayout;
    public final TextView depositStatusText;
    public final TextView maxAmountText;
    public final TextView minAmountText;
    /**
     * Pending-change bits guarded by synchronized(this): 0x40 form state, 0x80 hint, 0x100
     * loading, 0x200 subtitle, 0x400 title, 0x800 full refresh. executeBindings copies and zeroes
     * it, then ORs extra branch bits only into its local copy.
     */
    public long mDirtyFlags;
    public final FrameLayout overlayFrame;
    public final CardHeaderBinding notAllowedBinding;
    public final CardHeaderBinding errorBindingTop;
    public final CardHeaderBinding errorBindingMiddle;
    public final CardHeaderBinding errorBindingBottom;
    public final FlagTextBinding tagWarningBinding;
    public final LinearLayout tipsContainer;
    public final CardHeaderBinding errorRedBinding;
    public final TextInputLayout amountInputLayout;

    static {
        // 30 matches the slot count passed to mapBindings: slots 0 to 13 are views of this layout,
        // 14 to 27 included layouts, and 28 and 29 id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The root at slot 0 includes wallet_header, whose binding lands in slot 14.
        sIncludes.setIncludes(0, new String[]{"wallet_header"}, new int[]{14}, new int[]{R.layout.wallet_header});
        // The container at slot 3 holds ten includes in slots 15 to 24; layout_error_red appears
        // five times (17 to 21) and layout_tag_warning twice (16 and 22), so each copy gets its
        // own binding instance.
        sIncludes.setIncludes(3, new String[]{"layout_kyc_error", "layout_tag_warning", "layout_error_red", "layout_error_red", "layout_error_red", "layout_error_red", "layout_error_red", "layout_tag_warning", "layout_error_yellow", "layout_error_yellow"}, new int[]{15, 16, 17, 18, 19, 20, 21, 22, 23, 24}, new int[]{R.layout.layout_kyc_error, R.layout.layout_tag_warning, R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_tag_warning, R.layout.layout_error_yellow, R.layout.layout_error_yellow});
        sIncludes.setIncludes(5, new String[]{"layout_tag_warning", "layout_error_red"}, new int[]{25, 26}, new int[]{R.layout.layout_tag_warning, R.layout.layout_error_red});
        // Slot 12, which becomes overlayFrame, includes submit_button at slot 27.
        sIncludes.setIncludes(12, new String[]{"submit_button"}, new int[]{27}, new int[]{R.layout.submit_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deposit_toman_input, 28);
        sViewsWithIds.put(R.id.txt_pay_id, 29);
    }

    public DepositTomanFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills a 30-entry array, which the three-argument
        // constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public DepositTomanFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local observable field count given to ViewDataBinding; the remaining
        // arguments hand slot entries to VerifyFormBinding, so each index must match the static
        // tables or the cast throws ClassCastException.
        super(bindingComponent, root, 6, (CardHeaderBinding) bindings[21], (ToolbarBaseBinding) bindings[14], (TextInputEditText) bindings[28], (ProgressBar) bindings[1], (Button) bindings[2], (ConstraintLayout) bindings[13], (ImageTextBinding) bindings[15], (SubmitButtonBinding2) bindings[27], (LinearLayout) bindings[4], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (FlagTextBinding) bindings[25], (AppCompatTextView) bindings[29], (FlagTextBinding) bindings[16]);
        // Overwritten by invalidateAll at the end of this constructor, which sets the flags to the
        // full-refresh bit alone.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.includedToolbar);
        setContainedBinding(this.includedWalletHeader);
        // Clearing each tag drops the binding marker mapBindings used to find the view.
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minAmountText = (TextView) bindings[10];
        this.minAmountText.setTag(null);
        this.maxAmountText = (TextView) bindings[11];
        this.maxAmountText.setTag(null);
        this.overlayFrame = (FrameLayout) bindings[12];
        this.overlayFrame.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        // setContainedBinding makes this binding the parent of each included binding, so a rebind
        // request from the child goes through this binding.
        this.notAllowedBinding = (CardHeaderBinding) bindings[17];
        setContainedBinding(this.notAllowedBinding);
        this.errorBindingTop = (CardHeaderBinding) bindings[18];
        setContainedBinding(this.errorBindingTop);
        this.errorBindingMiddle = (CardHeaderBinding) bindings[19];
        setContainedBinding(this.errorBindingMiddle);
        this.errorBindingBottom = (CardHeaderBinding) bindings[20];
        setContainedBinding(this.errorBindingBottom);
        this.tagWarningBinding = (FlagTextBinding) bindings[22];
        setContainedBinding(this.tagWarningBinding);
        this.errorYellowTopBinding = (TextFieldBinding) bindings[23];
        setContainedBinding(this.errorYellowTopBinding);
        this.errorYellowBottomBinding = (TextFieldBinding) bindings[24];
        setContainedBinding(this.errorYellowBottomBinding);
        this.tipsContainer = (LinearLayout) bindings[5];
        this.tipsContainer.setTag(null);
        this.errorRedBinding = (CardHeaderBinding) bindings[26];
        setContainedBinding(this.errorRedBinding);
        this.depositStatusText = (TextView) bindings[6];
        this.depositStatusText.setTag(null);
        this.amountInputLayout = (TextInputLayout) bindings[9];
        this.amountInputLayout.setTag(null);
        setContainedBinding(this.includedErrorState);
        setContainedBinding(this.includedSubmitButton);
        this.buttonContainer.setTag(null);
        this.codeInput.setTag(null);
        this.textInputLayout.setTag(null);
        setContainedBinding(this.includedTitle);
        setContainedBinding(this.includedSubtitle);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setHint(String Hint) {
        this.hint = Hint;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setFormState(DepositTomanUiState FormState) {
        this.formState = FormState;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen together under the lock, so a setter running concurrently
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are read once into locals; setter calls made while this runs change the
        // fields but not these copies.
        DepositTomanUiState formState = this.formState;
        String hint = this.hint;
        Boolean loading = this.loading;
        String subtitle = this.subtitle;
        String title = this.title;
        // 8 is View.GONE and 0 is View.VISIBLE throughout this method.
        int goneVisibility = 8;
        boolean tagWarningVisible = false;
        // form state changed or everything invalidated
        long formStateDirty = dirtyFlags & 0x840L;
        int minTextVisibility;
        String marketTipsDesc;
        int depositStatusVisibility;
        String networkErrorDesc;
        String softMessageDesc;
        String softMessageTitle;
        String marketTipsTitle;
        boolean hasNetworkError;
        boolean allowAssetNetwork;
        boolean allowMarket;
        boolean allowDeposit;
        boolean isBankSelected;
        AssetNetworkItem assetNetworkItem;
        boolean userAllowDeposit;
        boolean networkItemMissing;
        int containerVisibility;
        boolean titleAssetErrorEmpty;
        String networkTipsDesc;
        String userCardNumber;
        String bankUrl;
        boolean assetStatus;
        boolean hasNetworkItem;
        boolean descAssetErrorEmpty;
        boolean transactionLoading;
        int amountStrokeColor;
        String networkTipsTitle;
        int buttonContainerColor;
        String networkErrorTitle;
        boolean isSuccess;
        String descAssetError;
        int submitButtonVisibility;
        String minAmountLabel;
        String codeInputHint;
        boolean canTransaction;
        int progressVisibility;
        int overlayVisibility;
        int maxTextVisibility;
        String maxAmountLabel;
        String titleAssetError;
        String assetErrorDesc;
        String assetErrorTitle;
        if (formStateDirty != 0L) {
            boolean isLoading;
            long minDepositValue;
            NetworkItem networkItem;
            boolean isError;
            long maxDepositValue;
            TipsMessage marketTipsMessage;
            boolean hasMinError;
            boolean hasMaxError;
            // A null form state falls back to defaults: zero min and max, every flag false and
            // every string null, so progress, container, overlay and both amount error texts end
            // GONE and both labels are formatted with 0.
            if (formState != null) {
                bankUrl = formState.getBankUrl();
                isLoading = formState.isLoading();
                minDepositValue = formState.getMinDepositValue();
                isSuccess = formState.isSuccess();
                descAssetError = formState.getDescAssetError();
                canTransaction = formState.getCanTransaction();
                allowMarket = formState.getAllowMarket();
                hasMaxError = formState.getHasMaxError();
                allowDeposit = formState.getAllowDeposit();
                userCardNumber = formState.getUserCardNumber();
                userAllowDeposit = formState.getUserAllowDeposit();
                assetStatus = formState.getAssetStatus();
                isBankSelected = formState.isBankSelected();
                allowAssetNetwork = formState.getAllowAssetNetwork();
                titleAssetError = formState.getTitleAssetError();
                networkItem = formState.getNetworkItem();
                isError = formState.isError();
                transactionLoading = formState.getTransactionLoading();
                // hasNetworkError takes getAllowNetwork and later drives only errorBindingTop's
                // visibility.
                hasNetworkError = formState.getAllowNetwork();
                maxDepositValue = formState.getMaxDepositValue();
                marketTipsMessage = formState.getMarketTipsMessage();
                hasMinError = formState.getHasMinError();
            } else {
                minDepositValue = 0L;
                maxDepositValue = 0L;
                hasMinError = false;
                bankUrl = null;
                isLoading = false;
                allowDeposit = false;
                isSuccess = false;
                canTransaction = false;
                allowMarket = false;
                userCardNumber = null;
                userAllowDeposit = false;
                assetStatus = false;
                allowAssetNetwork = false;
                networkItem = null;
                isError = false;
                transactionLoading = false;
                hasNetworkError = false;
                marketTipsMessage = null;
                descAssetError = null;
                hasMaxError = false;
                isBankSelected = false;
                titleAssetError = null;
            }
            if (formStateDirty != 0L) {
                // These ORs record which branch each flag took, in the local copy only; of all
                // such bits, only 0x40000 and 0x200000000000 are read again. The repeated 0x840
                // tests are always true inside this block because ORing only adds bits.
                dirtyFlags |= isLoading ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= canTransaction ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= allowDeposit ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= isError ? 536870912L : 268435456L;
            }
            progressVisibility = isLoading ? 0 : 8;
            // The long is boxed and passed as the format argument of the string resource;
            // maxAmountLabel is built the same way from the maximum.
            minAmountLabel = this.minAmountText.getResources().getString(R.string.title_deposit_toman_min, Long.valueOf(minDepositValue));
            containerVisibility = allowDeposit ? 0 : 8;
            // These two are exact opposites; the later blocks test presence and absence
            // separately.
            networkItemMissing = networkItem == null;
            hasNetworkItem = networkItem != null;
            // The submit button is shown only when isError is true.
            submitButtonVisibility = isError ? 0 : 8;
            maxAmountLabel = this.maxAmountText.getResources().getString(R.string.title_deposit_toman_max, Long.valueOf(maxDepositValue));
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= isSuccess ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                if (hasMaxError) {
                    dirtyFlags |= 0x800000L | 34359738368L;
                } else {
                    dirtyFlags |= 0x400000L | 17179869184L;
                }
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                if (allowDeposit) {
                    dirtyFlags |= 0x2000000L | 8589934592L;
                } else {
                    dirtyFlags |= 0x1000000L | 4294967296L;
                }
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                if (isBankSelected) {
                    dirtyFlags |= 0x8000L | 2199023255552L;
                } else {
                    dirtyFlags |= 0x4000L | 1099511627776L;
                }
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                // 0x40000 is set when a network item is present; the red error card logic below
                // reads it.
                dirtyFlags |= networkItemMissing ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                // 0x200000000000 marks the same presence and gates the network-tips check below.
                dirtyFlags |= hasNetworkItem ? 0x200000000000L : 0x100000000000L;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= hasMinError ? 2097152L : 1048576L;
            }
            // Only a non-null empty string counts as empty: "" gives true and the tip resource is
            // used later, while null gives false and null is passed on as the text.
            descAssetErrorEmpty = descAssetError != null ? descAssetError.equals("") : false;
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= descAssetErrorEmpty ? 549755813888L : 274877906944L;
            }
            // Same rule for the title: only "" is later replaced by the title_deposit_tip
            // resource.
            titleAssetErrorEmpty = titleAssetError != null ? titleAssetError.equals("") : false;
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= titleAssetErrorEmpty ? 8796093022208L : 4398046511104L;
            }
            TipsMessage depositTipsMessage;
            TipsMessage depositErrorMessage;
            // Tips, error message and asset network item all come from the network item; with no
            // item all three stay null, and so does every title and description derived from them.
            if (networkItem != null) {
                depositTipsMessage = networkItem.getDepositTipsMessage();
                depositErrorMessage = networkItem.getDepositErrorMessage();
                assetNetworkItem = networkItem.getAssetNetworkItem();
            } else {
                assetNetworkItem = null;
                depositTipsMessage = null;
                depositErrorMessage = null;
            }
            if (marketTipsMessage != null) {
                marketTipsDesc = marketTipsMessage.getDesc();
                marketTipsTitle = marketTipsMessage.getTitle();
            } else {
                marketTipsTitle = null;
                marketTipsDesc = null;
            }
            // The max text and the error stroke on amountInputLayout both turn on with
            // hasMaxError; the min text follows hasMinError, but the stroke ignores it.
            maxTextVisibility = hasMaxError ? 0 : 8;
            if (hasMaxError) {
                amountStrokeColor = ViewDataBinding.getColorFromResource(this.amountInputLayout, R.color.error_box);
            } else {
                amountStrokeColor = ViewDataBinding.getColorFromResource(this.amountInputLayout, R.color.color_neural_input_stroke_box);
            }
            // The foreground is transparent when deposit is allowed and a white filter over the
            // submitButton area otherwise.
            buttonContainerColor = ViewDataBinding.getColorFromResource(this.buttonContainer, allowDeposit ? android.R.color.transparent : R.color.color_filter_white);
            // overlayFrame is shown under the same condition as the container: only when deposit
            // is allowed.
            overlayVisibility = allowDeposit ? 0 : 8;
            depositStatusVisibility = isBankSelected ? 0 : 8;
            // With a bank selected the code input hint is cleared and depositStatusText is shown;
            // otherwise the hint asks the user to choose a card.
            if (isBankSelected) {
                codeInputHint = "";
            } else {
                codeInputHint = this.codeInput.getResources().getString(R.string.title_hint_choose_card_number);
            }
            minTextVisibility = hasMinError ? 0 : 8;
            if (depositTipsMessage != null) {
                networkTipsTitle = depositTipsMessage.getTitle();
                networkTipsDesc = depositTipsMessage.getDesc();
            } else {
                networkTipsTitle = null;
                networkTipsDesc = null;
            }
            if (depositErrorMessage != null) {
                networkErrorDesc = depositErrorMessage.getDesc();
                networkErrorTitle = depositErrorMessage.getTitle();
            } else {
                networkErrorTitle = null;
                networkErrorDesc = null;
            }
            TipsMessage assetErrorMessage;
            TipsMessage depositSoftMessage;
            // Asset error and soft messages come from the asset network item and are null whenever
            // the network item or its asset item is null.
            if (assetNetworkItem != null) {
                assetErrorMessage = assetNetworkItem.getDepositErrorMessage();
                depositSoftMessage = assetNetworkItem.getDepositSoftMessage();
            } else {
                assetErrorMessage = null;
                depositSoftMessage = null;
            }
            if (assetErrorMessage != null) {
                assetErrorDesc = assetErrorMessage.getDesc();
                assetErrorTitle = assetErrorMessage.getTitle();
            } else {
                assetErrorTitle = null;
                assetErrorDesc = null;
            }
            if (depositSoftMessage != null) {
                softMessageTitle = depositSoftMessage.getTitle();
                softMessageDesc = depositSoftMessage.getDesc();
            } else {
                softMessageDesc = null;
                softMessageTitle = null;
            }
        } else {
            // Placeholders only: every use of these locals sits behind a 0x840 test or a bit set
            // in the block above, so none reaches a view when the form state is unchanged.
            minTextVisibility = 0;
            networkTipsDesc = null;
            submitButtonVisibility = 0;
            overlayVisibility = 0;
            containerVisibility = 0;
            progressVisibility = 0;
            titleAssetErrorEmpty = false;
            minAmountLabel = null;
            maxAmountLabel = null;
            isSuccess = false;
            maxTextVisibility = 0;
            descAssetErrorEmpty = false;
            buttonContainerColor = 0;
            allowDeposit = false;
            bankUrl = null;
            networkItemMissing = false;
            hasNetworkItem = false;
            canTransaction = false;
            allowMarket = false;
            codeInputHint = null;
            userAllowDeposit = false;
            assetStatus = false;
            amountStrokeColor = 0;
            allowAssetNetwork = false;
            assetNetworkItem = null;
            transactionLoading = false;
            hasNetworkError = false;
            userCardNumber = null;
            descAssetError = null;
            networkTipsTitle = null;
            marketTipsTitle = null;
            isBankSelected = false;
            titleAssetError = null;
            networkErrorTitle = null;
            marketTipsDesc = null;
            depositStatusVisibility = 0;
            networkErrorDesc = null;
            assetErrorTitle = null;
            softMessageDesc = null;
            assetErrorDesc = null;
            softMessageTitle = null;
        }
        String noVerifyMessage;
        // Rebuilt only when the hint or full-refresh bit is set, with the hint as the format
        // argument.
        if ((dirtyFlags & 0x880L) != 0L) {
            noVerifyMessage = getRoot().getResources().getString(R.string.message_no_verify_toman, hint);
        } else {
            noVerifyMessage = null;
        }
        // safeUnbox turns a null loading into false, so the error state shows only while loading is
        // true.
        boolean errorStateVisible = (dirtyFlags & 0x900L) != 0L ? !ViewDataBinding.safeUnbox(loading) : false;
        long tipsDirty = dirtyFlags & 0x840L;
        String assetErrorDescText;
        int tipsVisibility;
        if (tipsDirty != 0L) {
            boolean showTips;
            // Tips show only when the deposit succeeded and is allowed; for example, isSuccess
            // true with allowDeposit false gives GONE.
            if (isSuccess) {
                showTips = allowDeposit;
            } else {
                showTips = false;
            }
            // This runs after depositStatusVisibility and codeInputHint have already read
            // isBankSelected, so those two still follow the raw selection. The submit submitButton's
            // loading flag turns on only when canTransaction is also true.
            if (!canTransaction) {
                isBankSelected = false;
            }
            // Falls back to desc_deposit_tip only for an empty description; a null description
            // stays null.
            assetErrorDescText = descAssetErrorEmpty ? getRoot().getResources().getString(R.string.desc_deposit_tip) : descAssetError;
            if (titleAssetErrorEmpty) {
                titleAssetError = getRoot().getResources().getString(R.string.title_deposit_tip);
            }
            if (tipsDirty != 0L) {
                dirtyFlags |= showTips ? 134217728L : 67108864L;
            }
            tipsVisibility = showTips ? 0 : goneVisibility;
        } else {
            // Placeholders, never written to views outside the 0x840 blocks.
            assetErrorDescText = null;
            tipsVisibility = 0;
            titleAssetError = null;
            isBankSelected = false;
        }
        boolean errorRedVisible;
        boolean hasNetworkTips;
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            // An empty description hides the tag warning; a null one still counts as having tips,
            // so hasNetworkTips is true.
            boolean networkTipsEmpty = networkTipsDesc != null ? networkTipsDesc.equals("") : false;
            // The red card starts as visible; only the block below can switch it off.
            errorRedVisible = true;
            hasNetworkTips = !networkTipsEmpty;
        } else {
            errorRedVisible = true;
            hasNetworkTips = false;
        }
        // Bit 0x40000 means a network item is present. With no network item the red error card
        // stays hidden. With one, the card follows the asset network item's deposit status, and
        // it is shown if that item is null.
        boolean depositStatus = (dirtyFlags & 0x40000L) != 0L && assetNetworkItem != null ? assetNetworkItem.getDepositStatus() : false;
        long bindDirty = dirtyFlags & 0x840L;
        if (bindDirty != 0L) {
            // Without a network item errorRedVisible keeps its initial true and the red card is
            // shown; with one it takes depositStatus, which is false when the asset network item
            // is null.
            if (!networkItemMissing) {
                errorRedVisible = depositStatus;
            }
            // tagWarningVisible stays false unless a network item exists and its tips description
            // is not "".
            if (hasNetworkItem) {
                tagWarningVisible = hasNetworkTips;
            }
        } else {
            errorRedVisible = false;
        }
        // All form-derived values are written together; these views keep their last values until
        // the form state or full-refresh bit is set again.
        if (bindDirty != 0L) {
            this.includedToolbar.setText(assetErrorDescText);
            this.includedToolbar.setEnabled(assetStatus);
            this.includedToolbar.setLabel(titleAssetError);
            this.progressBar.setVisibility(progressVisibility);
            this.submitButton.setVisibility(submitButtonVisibility);
            this.container.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.minAmountText, minAmountLabel);
            this.minAmountText.setVisibility(minTextVisibility);
            TextViewBindingAdapter.setText(this.maxAmountText, maxAmountLabel);
            this.maxAmountText.setVisibility(maxTextVisibility);
            this.overlayFrame.setVisibility(overlayVisibility);
            // notAllowedBinding is visible when userAllowDeposit is true.
            this.notAllowedBinding.setVisible(userAllowDeposit);
            // errorBindingTop, errorBindingMiddle, errorBindingBottom and errorRedBinding each
            // take the message description as title and its title as subtitle.
            this.errorBindingTop.setTitle(networkErrorDesc);
            this.errorBindingTop.setVisible(hasNetworkError);
            this.errorBindingTop.setSubtitle(networkErrorTitle);
            this.errorBindingMiddle.setTitle(assetErrorDesc);
            this.errorBindingMiddle.setVisible(allowAssetNetwork);
            this.errorBindingMiddle.setSubtitle(assetErrorTitle);
            this.errorBindingBottom.setTitle(marketTipsDesc);
            this.errorBindingBottom.setVisible(allowMarket);
            this.errorBindingBottom.setSubtitle(marketTipsTitle);
            // tagWarningBinding and errorYellowBottomBinding both show networkTipsDesc.
            this.tagWarningBinding.setFlag(tagWarningVisible);
            this.tagWarningBinding.setText(networkTipsDesc);
            this.errorYellowTopBinding.setText(softMessageDesc);
            this.errorYellowTopBinding.setSelected(allowDeposit);
            this.errorYellowTopBinding.setCaption(softMessageTitle);
            this.errorYellowBottomBinding.setText(networkTipsDesc);
            this.errorYellowBottomBinding.setSelected(allowDeposit);
            this.errorYellowBottomBinding.setCaption(networkTipsTitle);
            this.tipsContainer.setVisibility(tipsVisibility);
            this.errorRedBinding.setTitle(assetErrorDesc);
            this.errorRedBinding.setVisible(errorRedVisible);
            this.errorRedBinding.setSubtitle(assetErrorTitle);
            TextViewBindingAdapter.setText(this.depositStatusText, userCardNumber);
            this.depositStatusText.setVisibility(depositStatusVisibility);
            this.amountInputLayout.setBoxStrokeColor(amountStrokeColor);
            this.includedSubmitButton.setLoading(isBankSelected);
            // The submit button's enabled state mirrors transactionLoading directly.
            this.includedSubmitButton.setEnabled(transactionLoading);
            this.codeInput.setHint(codeInputHint);
            // bankUrl, null for a null form state, selects the start icon by name through a view
            // extension.
            ViewExtensionsKt.setStartIconByName(this.textInputLayout, bankUrl);
            this.includedTitle.setFlag(allowDeposit);
            // View.setForeground exists only from API 23, so below that buttonContainer never gets
            // the white filter.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.buttonContainer.setForeground(Converters.convertColorToDrawable(buttonContainerColor));
            }
        }
        // Bit 0x800 is set only by invalidateAll, so these fixed header, notice and button texts
        // are written on a full refresh and never on a single setter call.
        if ((dirtyFlags & 2048) != 0) {
            Boolean falseValue = Boolean.FALSE;
            this.includedWalletHeader.setUseCloseIcon(falseValue);
            this.includedWalletHeader.setActionVisible(falseValue);
            this.includedWalletHeader.setTitleText(getRoot().getResources().getString(R.string.title_home_wallet_deposit));
            this.notAllowedBinding.setTitle(getRoot().getResources().getString(R.string.message_user_not_allowed_deposit_toman));
            this.notAllowedBinding.setSubtitle(getRoot().getResources().getString(R.string.title_user_not_allowed_deposit_toman));
            this.includedSubmitButton.setText(getRoot().getResources().getString(R.string.title_transaction_checkout));
            this.includedTitle.setText(getRoot().getResources().getString(R.string.title_warning_deposit_toman_card));
            this.includedSubtitle.setFlag(falseValue);
        }
        if ((dirtyFlags & 2304) != 0) {
            // includedErrorState's visibility is the inverse of loading: null or false shows it,
            // true hides it.
            this.includedErrorState.setVisible(errorStateVisible);
        }
        // 3072 is the title bit 0x400 plus the full-refresh bit.
        if ((dirtyFlags & 3072) != 0) {
            this.includedErrorState.setTitle(title);
        }
        if ((dirtyFlags & 2560) != 0) {
            this.includedErrorState.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 2176) != 0) {
            this.includedSubtitle.setText(noVerifyMessage);
        }
        // Children run after this binding has pushed their variables, so each included layout
        // applies the new values in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedWalletHeader);
        ViewDataBinding.executeBindingsOn(this.includedErrorState);
        ViewDataBinding.executeBindingsOn(this.includedSubtitle);
        ViewDataBinding.executeBindingsOn(this.notAllowedBinding);
        ViewDataBinding.executeBindingsOn(this.errorBindingTop);
        ViewDataBinding.executeBindingsOn(this.errorBindingMiddle);
        ViewDataBinding.executeBindingsOn(this.errorBindingBottom);
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
        ViewDataBinding.executeBindingsOn(this.tagWarningBinding);
        ViewDataBinding.executeBindingsOn(this.errorYellowTopBinding);
        ViewDataBinding.executeBindingsOn(this.errorYellowBottomBinding);
        ViewDataBinding.executeBindingsOn(this.includedTitle);
        ViewDataBinding.executeBindingsOn(this.errorRedBinding);
        ViewDataBinding.executeBindingsOn(this.includedSubmitButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedWalletHeader.hasPendingBindings()) {
            return true;
        }
        if (this.includedErrorState.hasPendingBindings()) {
            return true;
        }
        if (this.includedSubtitle.hasPendingBindings()) {
            return true;
        }
        if (this.notAllowedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorBindingTop.hasPendingBindings()) {
            return true;
        }
        if (this.errorBindingMiddle.hasPendingBindings()) {
            return true;
        }
        if (this.errorBindingBottom.hasPendingBindings()) {
            return true;
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.tagWarningBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorYellowTopBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorYellowBottomBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        if (this.errorRedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedSubmitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        this.includedWalletHeader.invalidateAll();
        this.includedErrorState.invalidateAll();
        this.includedSubtitle.invalidateAll();
        this.notAllowedBinding.invalidateAll();
        this.errorBindingTop.invalidateAll();
        this.errorBindingMiddle.invalidateAll();
        this.errorBindingBottom.invalidateAll();
        this.includedToolbar.invalidateAll();
        this.tagWarningBinding.invalidateAll();
        this.errorYellowTopBinding.invalidateAll();
        this.errorYellowBottomBinding.invalidateAll();
        this.includedTitle.invalidateAll();
        this.errorRedBinding.invalidateAll();
        this.includedSubmitButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (71 == variableId) {
            setTitle((String) variable);
        }
        else if (72 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (75 == variableId) {
            setSubtitle((String) variable);
        }
        else if (80 == variableId) {
            setHint((String) variable);
        }
        else if (122 == variableId) {
            setFormState((DepositTomanUiState) variable);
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
