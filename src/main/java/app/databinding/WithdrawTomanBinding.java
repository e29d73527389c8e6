/*
 * Drives a toman withdrawal form from four bound variables (a WithdrawTomanUiState, a loading
 * flag, a hint and a title) plus an errorText field held by the superclass. Each setter stores its
 * value, ORs a dirty bit (0x20 validation, 0x80 loading, 0x100 hint, 0x200 title) and requests a
 * rebind; invalidateAll sets 0x400, which every update group also accepts. executeBindings takes
 * and clears the bits under the lock, derives colours, visibilities and texts, and pushes them
 * into its own views and thirteen included child bindings, whose pending work it then runs.
 * hasPendingBindings and invalidateAll reach the same thirteen children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;
import app.withdraw.WithdrawTomanUiState;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.AssetNetworkItem;
import com.cyvatro.rabex.ui.model.CardNumber;
import com.cyvatro.rabex.ui.model.NetworkItem;
import com.cyvatro.rabex.ui.model.TipsMessage;

public class WithdrawTomanBinding extends TransferFormBinding {
    /**
     * Capacity 38 covers binding slots 0 to 37: tagged views, included layouts at 22 to 34, and
     * id-only views at 35 to 37.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(38);
    public static final SparseIntArray SPARSE_INCLUDES;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with the single
     * full-rebind bit 0x400.
     */
    public long mDirtyFlags = -1L;
    /**
     * The mboundView fields hold views and included bindings under their slot number; the
     * remaining slots fill named fields in the superclass.
     */
    public final FrameLayout mboundView0;
    public final LinearLayout mboundView1;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final LayoutErrorRedBinding mboundView30;
    public final LayoutErrorYellowBinding mboundView31;
    public final LayoutErrorYellowBinding mboundView32;
    public final TextView mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView14;
    public final LayoutErrorRedBinding mboundView24;
    public final LayoutErrorRedBinding mboundView25;
    public final LayoutErrorRedBinding mboundView26;
    public final LinearLayout mboundView17;
    public final LayoutErrorRedBinding mboundView27;
    public final TextView mboundView18;
    public final FlagTextBinding mboundView29;
    public final TextView mboundView20;
    public final FrameLayout mboundView21;
    public final LinearLayout mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView9;

    static {
        // Each call attaches included layouts to the view at the given slot: the root (slot 0)
        // gets the wallet header at 22, slot 1 gets ten layouts at 23 to 32, slot 4 a tag warning
        // at 33, and slot 21 the submit button at 34.
        INCLUDES.setIncludes(0, new String[]{"wallet_header"}, new int[]{22}, new int[]{R.layout.wallet_header});
        INCLUDES.setIncludes(1, new String[]{"layout_kyc_error", "layout_error_red", "layout_error_red", "layout_error_red", "layout_error_red", "layout_error_red", "layout_tag_warning", "layout_error_red", "layout_error_yellow", "layout_error_yellow"}, new int[]{23, 24, 25, 26, 27, 28, 29, 30, 31, 32}, new int[]{R.layout.layout_kyc_error, R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_tag_warning, R.layout.layout_error_red, R.layout.layout_error_yellow, R.layout.layout_error_yellow});
        INCLUDES.setIncludes(4, new String[]{"layout_tag_warning"}, new int[]{33}, new int[]{R.layout.layout_tag_warning});
        INCLUDES.setIncludes(21, new String[]{"submit_button"}, new int[]{34}, new int[]{R.layout.submit_button});
        // Views found by id rather than by binding tag are placed in slots 35 to 37.
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(R.id.withdraw_toman_input, 35);
        SPARSE_INCLUDES.put(R.id.withdraw_toman_button_fill, 36);
        SPARSE_INCLUDES.put(R.id.info_rate_container, 37);
    }

    public WithdrawTomanBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 38-entry array indexed by the slots
        // registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, INCLUDES, SPARSE_INCLUDES));
    }

    public WithdrawTomanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local observable field count passed to the base class, and each cast slot
        // fills one superclass field, so the array positions and the layout must agree.
        super(bindingComponent, root, 5, (TextInputLayout) bindings[8], (LayoutErrorRedBinding) bindings[28], (LinearLayout) bindings[37], (LinearLayout) bindings[19], (ImageTextBinding) bindings[23], (SubmitButtonBinding2) bindings[34], (TextInputLayout) bindings[6], (FlagTextBinding) bindings[33], (LinearLayout) bindings[2], (TextInputEditText) bindings[7], (TextView) bindings[3], (Button) bindings[36], (ToolbarBaseBinding) bindings[22], (TextInputEditText) bindings[35], (ProgressBar) bindings[15], (Button) bindings[16]);
        // Clearing the tag removes the marker mapBindings used to locate the view.
        this.amountLayout.setTag(null);
        // setContainedBinding registers an included binding as a child so the base class can pass
        // state such as the lifecycle owner down to it.
        setContainedBinding(this.headerInclude);
        this.footerLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView30 = (LayoutErrorRedBinding) bindings[30];
        setContainedBinding(this.mboundView30);
        this.mboundView31 = (LayoutErrorYellowBinding) bindings[31];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (LayoutErrorYellowBinding) bindings[32];
        setContainedBinding(this.mboundView32);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView24 = (LayoutErrorRedBinding) bindings[24];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (LayoutErrorRedBinding) bindings[25];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (LayoutErrorRedBinding) bindings[26];
        setContainedBinding(this.mboundView26);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView27 = (LayoutErrorRedBinding) bindings[27];
        setContainedBinding(this.mboundView27);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView29 = (FlagTextBinding) bindings[29];
        setContainedBinding(this.mboundView29);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.passwordInclude);
        setContainedBinding(this.submitInclude);
        this.addressLayout.setTag(null);
        setContainedBinding(this.feeInclude);
        this.summaryLayout.setTag(null);
        this.amountInput.setTag(null);
        this.titleView.setTag(null);
        setContainedBinding(this.walletHeader);
        this.progressBar.setTag(null);
        this.cancelButton.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then forces the
        // first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock; after that each included binding is asked in turn, and
        // the first one with pending work makes the whole form pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.walletHeader.hasPendingBindings()) {
            return true;
        }
        if (this.passwordInclude.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView24.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView25.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView26.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView27.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView29.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView30.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView31.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView32.hasPendingBindings()) {
            return true;
        }
        if (this.feeInclude.hasPendingBindings()) {
            return true;
        }
        if (this.submitInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any single-variable bits, since 0x400 alone
            // already makes every update group in executeBindings run.
            this.mDirtyFlags = 1024;
        }
        this.walletHeader.invalidateAll();
        this.passwordInclude.invalidateAll();
        this.mboundView24.invalidateAll();
        this.mboundView25.invalidateAll();
        this.mboundView26.invalidateAll();
        this.mboundView27.invalidateAll();
        this.headerInclude.invalidateAll();
        this.mboundView29.invalidateAll();
        this.mboundView30.invalidateAll();
        this.mboundView31.invalidateAll();
        this.mboundView32.invalidateAll();
        this.feeInclude.invalidateAll();
        this.submitInclude.invalidateAll();
        // One rebind is scheduled after all children are invalidated; executeBindings then flushes
        // each child at its end.
        requestRebind();
    }

    @Override
    public void setHint(String Hint) {
        // The field is stored before the bit is raised so the next executeBindings reads the new
        // value; id 75 is the same one setVariable routes here.
        this.hint = Hint;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        // Bit 0x80 only feeds passwordInclude's enabled state through kycVisible.
        this.loading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // Bit 0x200 only feeds passwordInclude's text.
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setValidation(WithdrawTomanUiState Validation) {
        // Bit 0x20 reruns the large derivation block, which rewrites nearly every view in the
        // form.
        this.validation = Validation;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock while view updates run outside it; a setter
        // called meanwhile raises fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WithdrawTomanUiState validation = this.validation;
        String errorText = this.errorText;
        Boolean loading = this.loading;
        String hint = this.hint;
        String title = this.title;
        // 8 is View.GONE and 0 is View.VISIBLE throughout this method.
        int gone = 8;
        boolean showAssetError = false;
        // 0x420: the validation state changed or a full rebind is pending
        long validationDirty = dirtyFlags & 0x420L;
        boolean submitting;
        boolean showNetworkItemError;
        String limitText;
        int noNetworkItem;
        int hasNetworkItem;
        boolean withdrawEnabled;
        AssetNetworkItem assetNetworkItem;
        boolean tipTitleEmpty;
        int foregroundColor;
        String cardNumberValue;
        long balance;
        int retryVisibility;
        String cardNumberUrl;
        boolean hasCardNumber;
        String itemErrorTitle;
        int cardNumberVisibility;
        String shebaHint;
        boolean userNotAllowed;
        String messageTitle;
        int balanceHintColor;
        int detailsVisibility;
        String softMessageTitle;
        int amountTextColor;
        boolean showTip;
        String itemErrorDesc;
        int amountHintColor;
        boolean amountValid;
        boolean showNetworkError;
        int progressVisibility;
        int loadingFlag;
        boolean showMessage;
        String tipsDesc;
        String messageDesc;
        String tipsTitle;
        boolean tipDescEmpty;
        String softMessageDesc;
        boolean enabled;
        int amountStrokeColor;
        int balanceTextColor;
        int warningFlag;
        int balanceLabelColor;
        String infoText;
        long amount;
        int amountLabelColor;
        String tipTitle;
        String tipDesc;
        String assetErrorDesc;
        String assetErrorTitle;
        // All reads of the state and every colour or string lookup happen only when 0x20 or 0x400
        // is set; passes for the other variables skip them.
        if (validationDirty != 0L) {
            boolean isLoading;
            boolean showWarning;
            CardNumber cardNumber;
            long limit;
            boolean balanceError;
            NetworkItem networkItem;
            boolean showRetry;
            TipsMessage message;
            boolean amountError;
            // A null state gives zero amounts and all flags false. Progress, retry, card number
            // and details are then hidden and the form is dimmed. With no network item, the asset
            // error is hidden and both soft message blocks are shown.
            if (validation != null) {
                // Several flags are stored inverted: showWarning is the negation of canTransaction
                // and amountValid the negation of minWithdrawError, so a state that can transact
                // and meets the minimum gives false and true.
                isLoading = validation.isLoading();
                showWarning = !validation.getCanTransaction();
                infoText = validation.getWithdrawRate();
                amountValid = !validation.getMinWithdrawError();
                showMessage = validation.getAllowMarket();
                cardNumber = validation.getCardNumber();
                showNetworkError = validation.getAllowNetwork();
                tipTitle = validation.getTitleError();
                limit = validation.getMinWithdraw();
                balance = validation.getUserBalance();
                showTip = validation.getAssetStatus();
                balanceError = validation.getUserBalanceError();
                withdrawEnabled = validation.getAllowWithdraw();
                networkItem = validation.getNetworkItem();
                userNotAllowed = validation.getUserAllowWithdraw();
                tipDesc = validation.getDescriptionError();
                showRetry = validation.isError();
                amountError = validation.getMinWithdrawError();
                submitting = validation.getTransactionLoading();
                showNetworkItemError = validation.getAllowNetworkAsset();
                message = validation.getMarketTipsMessage();
                hasCardNumber = validation.getShebaIsSelected();
                amount = validation.getWithdrawTakenValue();
            } else {
                limit = 0L;
                balance = 0L;
                amount = 0L;
                isLoading = false;
                showWarning = false;
                amountError = false;
                tipTitle = null;
                infoText = null;
                amountValid = false;
                showMessage = false;
                cardNumber = null;
                showNetworkError = false;
                showTip = false;
                balanceError = false;
                networkItem = null;
                userNotAllowed = false;
                showRetry = false;
                submitting = false;
                showNetworkItemError = false;
                message = null;
                withdrawEnabled = false;
                tipDesc = null;
                hasCardNumber = false;
            }
            if (validationDirty != 0L) {
                // From here each condition ORs one of a pair of high bits recording which side it
                // took. Later steps test 0x2000 (network item present), 0x100000 (withdraw
                // allowed), 0x40000000 (network item present) and 0x8000000000000 (not loading)
                // before reading a dependent value.
                dirtyFlags |= isLoading ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= amountValid ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                long withBits;
                long extraBit;
                if (balanceError) {
                    withBits = dirtyFlags | 0x40000L | 0x10000000L;
                    extraBit = 17592186044416L;
                } else {
                    withBits = dirtyFlags | 0x20000L | 0x8000000L;
                    extraBit = 8796093022208L;
                }
                dirtyFlags = withBits | extraBit;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= showRetry ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                long withBits;
                long extraBit;
                if (amountError) {
                    withBits = dirtyFlags | 0x400000L | 0x400000000L;
                    extraBit = 18014398509481984L;
                } else {
                    withBits = dirtyFlags | 0x200000L | 0x200000000L;
                    extraBit = 9007199254740992L;
                }
                dirtyFlags = withBits | extraBit;
            }
            // The progress bar is VISIBLE while loading and GONE otherwise; the retry button
            // follows isError the same way.
            if (isLoading) {
                progressVisibility = 0;
            } else {
                progressVisibility = 8;
            }
            if (isLoading) {
                loadingFlag = 1;
            } else {
                loadingFlag = 0;
            }
            if (showWarning) {
                warningFlag = 1;
            } else {
                warningFlag = 0;
            }
            // The minimum withdrawal is formatted with toman_format; a null state formats 0.
            limitText = this.mboundView20.getResources().getString(R.string.toman_format, Long.valueOf(limit));
            // A balance error turns the balance hint, value and label to error_box. Otherwise the
            // hint and label use the hint colour and the value the primary text colour.
            balanceHintColor = ViewDataBinding.getColorFromResource(this.mboundView14, !balanceError ? R.color.hint_text_color : R.color.error_box);
            TextView balanceView;
            int balanceColorRes;
            if (balanceError) {
                balanceView = this.mboundView13;
                balanceColorRes = R.color.error_box;
            } else {
                balanceView = this.mboundView13;
                balanceColorRes = R.color.text_primary_color;
            }
            balanceTextColor = ViewDataBinding.getColorFromResource(balanceView, balanceColorRes);
            TextView balanceLabelView;
            int balanceLabelColorRes;
            if (balanceError) {
                balanceLabelView = this.mboundView12;
                balanceLabelColorRes = R.color.error_box;
            } else {
                balanceLabelView = this.mboundView12;
                balanceLabelColorRes = R.color.hint_text_color;
            }
            balanceLabelColor = ViewDataBinding.getColorFromResource(balanceLabelView, balanceLabelColorRes);
            // enabled copies allowWithdraw and drives the footer visibility, the summary overlay,
            // the fee include's flag, and both the warning and details row conditions.
            if (withdrawEnabled) {
                enabled = true;
            } else {
                enabled = false;
            }
            // noNetworkItem and hasNetworkItem are complements; later steps test each one
            // separately.
            if (networkItem == null) {
                noNetworkItem = 1;
            } else {
                noNetworkItem = 0;
            }
            if (networkItem != null) {
                hasNetworkItem = 1;
            } else {
                hasNetworkItem = 0;
            }
            if (showRetry) {
                retryVisibility = 0;
            } else {
                retryVisibility = 8;
            }
            // An amount error colours the hint, value and label with error_box, and the input box
            // stroke below, just as a balance error does for the balance rows.
            if (amountError) {
                amountHintColor = ViewDataBinding.getColorFromResource(this.mboundView9, R.color.error_box);
            } else {
                amountHintColor = ViewDataBinding.getColorFromResource(this.mboundView9, R.color.hint_text_color);
            }
            if (amountError) {
                amountLabelColor = ViewDataBinding.getColorFromResource(this.mboundView11, R.color.error_box);
            } else {
                amountLabelColor = ViewDataBinding.getColorFromResource(this.mboundView11, R.color.hint_text_color);
            }
            int amountErrorFlag;
            if (amountError) {
                amountErrorFlag = 1;
            } else {
                amountErrorFlag = 0;
            }
            if (amountError) {
                amountTextColor = ViewDataBinding.getColorFromResource(this.mboundView10, R.color.error_box);
            } else {
                amountTextColor = ViewDataBinding.getColorFromResource(this.mboundView10, R.color.text_primary_color);
            }
            int cardFlag;
            if (hasCardNumber) {
                cardFlag = 1;
            } else {
                cardFlag = 0;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                if (loadingFlag != 0) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= warningFlag != 0 ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                long withBits;
                long extraBit;
                if (enabled) {
                    withBits = dirtyFlags | 0x100000L | 0x400000000000L;
                    extraBit = 1125899906842624L;
                } else {
                    withBits = dirtyFlags | 0x80000L | 0x200000000000L;
                    extraBit = 562949953421312L;
                }
                dirtyFlags = withBits | extraBit;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                if (noNetworkItem != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                if (hasNetworkItem != 0) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= amountErrorFlag != 0 ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                long withBits;
                long extraBit;
                if (cardFlag != 0) {
                    withBits = dirtyFlags | 0x1000000L;
                    extraBit = 4294967296L;
                } else {
                    withBits = dirtyFlags | 0x800000L;
                    extraBit = 2147483648L;
                }
                dirtyFlags = withBits | extraBit;
            }
            // The card number supplies both the displayed value and the URL used to choose the
            // address layout's start icon.
            if (cardNumber != null) {
                cardNumberUrl = cardNumber.getUrl();
                cardNumberValue = cardNumber.getValue();
            } else {
                cardNumberValue = null;
                cardNumberUrl = null;
            }
            if (tipTitle != null) {
                // An empty title is flagged here and replaced by a default string later; a null
                // title stays null and reaches the header as null.
                tipTitleEmpty = tipTitle.equals("");
            } else {
                tipTitleEmpty = false;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= tipTitleEmpty ? 4398046511104L : 2199023255552L;
            }
            TipsMessage withdrawTipsMessage;
            TipsMessage withdrawErrorMessage;
            // The network item supplies the tips message, the error message and the asset network
            // item, which in turn supplies the soft message and the asset error message. Each
            // missing level leaves every text beneath it null.
            if (networkItem != null) {
                withdrawTipsMessage = networkItem.getWithdrawTipsMessage();
                assetNetworkItem = networkItem.getAssetNetworkItem();
                withdrawErrorMessage = networkItem.getWithdrawErrorMessage();
            } else {
                withdrawErrorMessage = null;
                withdrawTipsMessage = null;
                assetNetworkItem = null;
            }
            if (tipDesc != null) {
                tipDescEmpty = tipDesc.equals("");
            } else {
                tipDescEmpty = false;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= tipDescEmpty ? 68719476736L : 34359738368L;
            }
            // The market tips message feeds slot 25, whose visibility follows allowMarket.
            if (message != null) {
                messageDesc = message.getDesc();
                messageTitle = message.getTitle();
            } else {
                messageTitle = null;
                messageDesc = null;
            }
            if (enabled) {
                detailsVisibility = 0;
            } else {
                detailsVisibility = 8;
            }
            // A disallowed withdrawal overlays the summary with a white filter colour; an allowed
            // one uses transparent, so the layout is not dimmed.
            foregroundColor = ViewDataBinding.getColorFromResource(this.summaryLayout, enabled ? android.R.color.transparent : R.color.color_filter_white);
            if (amountErrorFlag != 0) {
                amountStrokeColor = ViewDataBinding.getColorFromResource(this.amountLayout, R.color.error_box);
            } else {
                amountStrokeColor = ViewDataBinding.getColorFromResource(this.amountLayout, R.color.color_neural_input_stroke_box);
            }
            if (cardFlag != 0) {
                cardNumberVisibility = 0;
            } else {
                cardNumberVisibility = 8;
            }
            // With a card number selected, the amount input hint is empty and the card number view
            // is visible; otherwise the sheba hint string is shown and that view is gone.
            if (cardFlag != 0) {
                shebaHint = "";
            } else {
                shebaHint = this.amountInput.getResources().getString(R.string.title_withdraw_toman_sheba_hint);
            }
            if (withdrawTipsMessage != null) {
                tipsTitle = withdrawTipsMessage.getTitle();
                tipsDesc = withdrawTipsMessage.getDesc();
            } else {
                tipsTitle = null;
                tipsDesc = null;
            }
            TipsMessage withdrawSoftMessage;
            TipsMessage assetWithdrawErrorMessage;
            if (assetNetworkItem != null) {
                withdrawSoftMessage = assetNetworkItem.getWithdrawSoftMessage();
                assetWithdrawErrorMessage = assetNetworkItem.getWithdrawErrorMessage();
            } else {
                withdrawSoftMessage = null;
                assetWithdrawErrorMessage = null;
            }
            // The network item's error message feeds slot 26, whose visibility follows
            // allowNetworkAsset.
            if (withdrawErrorMessage != null) {
                itemErrorTitle = withdrawErrorMessage.getTitle();
                itemErrorDesc = withdrawErrorMessage.getDesc();
            } else {
                itemErrorDesc = null;
                itemErrorTitle = null;
            }
            if (withdrawSoftMessage != null) {
                softMessageDesc = withdrawSoftMessage.getDesc();
                softMessageTitle = withdrawSoftMessage.getTitle();
            } else {
                softMessageTitle = null;
                softMessageDesc = null;
            }
            if (assetWithdrawErrorMessage != null) {
                assetErrorTitle = assetWithdrawErrorMessage.getTitle();
                assetErrorDesc = assetWithdrawErrorMessage.getDesc();
            } else {
                assetErrorDesc = null;
                assetErrorTitle = null;
            }
        } else {
            // These defaults only satisfy Java's definite assignment: without 0x420 the group that
            // applies them at the end is skipped.
            assetErrorDesc = null;
            amountStrokeColor = 0;
            amount = 0L;
            detailsVisibility = 0;
            enabled = false;
            tipsDesc = null;
            assetErrorTitle = null;
            amountLabelColor = 0;
            amountTextColor = 0;
            progressVisibility = 0;
            tipDescEmpty = false;
            shebaHint = null;
            loadingFlag = 0;
            warningFlag = 0;
            amountHintColor = 0;
            tipTitle = null;
            cardNumberVisibility = 0;
            amountValid = false;
            showMessage = false;
            showNetworkError = false;
            showTip = false;
            limitText = null;
            userNotAllowed = false;
            infoText = null;
            submitting = false;
            showNetworkItemError = false;
            balanceHintColor = 0;
            noNetworkItem = 0;
            balanceTextColor = 0;
            tipDesc = null;
            hasNetworkItem = 0;
            tipTitleEmpty = false;
            hasCardNumber = false;
            withdrawEnabled = false;
            itemErrorDesc = null;
            foregroundColor = 0;
            messageTitle = null;
            messageDesc = null;
            assetNetworkItem = null;
            balanceLabelColor = 0;
            tipsTitle = null;
            softMessageTitle = null;
            softMessageDesc = null;
            cardNumberValue = null;
            balance = 0L;
            retryVisibility = 0;
            cardNumberUrl = null;
            itemErrorTitle = null;
        }
        String verifyMessage;
        // Bit 0x40 or a full rebind formats message_no_verify_toman with the current errorText,
        // which may be null.
        if ((dirtyFlags & 0x440L) != 0L) {
            verifyMessage = this.titleView.getResources().getString(R.string.message_no_verify_toman, errorText);
        } else {
            verifyMessage = null;
        }
        // safeUnbox turns a null loading flag into false, so kycVisible is true unless loading is
        // TRUE; it is computed only for 0x80 or 0x400.
        boolean kycVisible = (dirtyFlags & 0x480L) != 0L ? !ViewDataBinding.safeUnbox(loading) : false;
        long stateDirty = dirtyFlags & 0x420L;
        int warningVisibility;
        if (stateDirty != 0L) {
            // submitting needs both a card number and a valid amount
            if (!amountValid) {
                hasCardNumber = false;
            }
            // An empty description is replaced by desc_withdraw_tip; a null one is left as null.
            if (tipDescEmpty) {
                tipDesc = getRoot().getResources().getString(R.string.desc_withdraw_tip);
            }
            boolean warningShown;
            // The warning row shows only when the state cannot transact and withdrawal is allowed.
            // For example, canTransaction false with allowWithdraw true gives VISIBLE, and any
            // other combination gives GONE.
            if (warningFlag != 0) {
                warningShown = enabled;
            } else {
                warningShown = false;
            }
            if (tipTitleEmpty) {
                tipTitle = getRoot().getResources().getString(R.string.title_withdraw_tip);
            }
            if (stateDirty != 0L) {
                dirtyFlags |= warningShown ? 72057594037927936L : 36028797018963968L;
            }
            warningVisibility = warningShown ? 0 : 8;
        } else {
            // Defaults for passes without 0x420; none of them reach the views.
            warningVisibility = 0;
            tipDesc = null;
            tipTitle = null;
            hasCardNumber = false;
        }
        int detailsFlag;
        // detailsFlag needs the withdraw-allowed bit and canTransaction false, the same pair of
        // conditions as the warning row.
        if ((dirtyFlags & 0x100000L) != 0L && (validation != null ? !validation.getCanTransaction() : false)) {
            detailsFlag = 1;
        } else {
            detailsFlag = 0;
        }
        // A null tips description counts as non-empty here, so a network item with no tips message
        // still gives true; only an empty string gives false.
        boolean tipsVisible = (dirtyFlags & 0x40000000L) != 0L ? !(tipsDesc != null ? tipsDesc.equals("") : false) : false;
        boolean softVisible;
        // When not loading, the soft blocks are selected only if withdrawal is not allowed; the
        // loading case is forced to true below.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            softVisible = !withdrawEnabled;
        } else {
            softVisible = false;
        }
        // getWithdrawStatus is read only when bit 0x2000 shows a network item exists, and the null
        // check covers a network item without an asset item.
        boolean assetStatus = (dirtyFlags & 0x2000L) != 0L && assetNetworkItem != null ? assetNetworkItem.getWithdrawStatus() : false;
        long stateDirtyLate = dirtyFlags & 0x420L;
        int detailsRowVisibility;
        if (stateDirtyLate != 0L) {
            // With no network item, the asset error is always hidden.
            if (noNetworkItem != 0) {
                assetStatus = true;
            }
            if (!enabled) {
                detailsFlag = 0;
            }
            if (hasNetworkItem == 0) {
                tipsVisible = false;
            }
            // While the state is loading, both soft message blocks are selected whatever
            // allowWithdraw is.
            if (loadingFlag != 0) {
                softVisible = true;
            }
            if (stateDirtyLate != 0L) {
                dirtyFlags |= detailsFlag != 0 ? 281474976710656L : 140737488355328L;
            }
            // assetStatus becomes the visible flag of the asset error block at slot 30. It is true
            // when the asset item's withdraw status is true, and is forced true when there is no
            // network item, as with a null state.
            showAssetError = assetStatus;
            detailsRowVisibility = detailsFlag != 0 ? 0 : gone;
        } else {
            detailsRowVisibility = 0;
            tipsVisible = false;
            softVisible = false;
        }
        // Every value derived from the state is applied here; a pass carrying only hint, title,
        // loading or errorText bits skips this whole group.
        if ((dirtyFlags & 0x420L) != 0L) {
            this.amountLayout.setBoxStrokeColor(amountStrokeColor);
            this.headerInclude.setSubtitle(tipDesc);
            this.headerInclude.setVisible(showTip);
            this.headerInclude.setTitle(tipTitle);
            this.footerLayout.setVisibility(detailsVisibility);
            this.mboundView10.setTextColor(amountTextColor);
            // setThousandsText receives the raw taken value as a long; the balance view below uses
            // the same helper.
            ViewExtensionsKt.setThousandsText(this.mboundView10, amount);
            this.mboundView11.setTextColor(amountLabelColor);
            // The asset error title and description go both to slot 30, shown by asset status, and
            // to slot 27, shown by the network-allowed flag.
            this.mboundView30.setSubtitle(assetErrorDesc);
            this.mboundView30.setVisible(showAssetError);
            this.mboundView30.setTitle(assetErrorTitle);
            this.mboundView31.setCaption(softMessageDesc);
            this.mboundView31.setSelected(softVisible);
            this.mboundView31.setText(softMessageTitle);
            // Slots 31 and 32 share softVisible as their selected state but carry different texts:
            // the asset soft message and the network tips message.
            this.mboundView32.setCaption(tipsDesc);
            this.mboundView32.setSelected(softVisible);
            this.mboundView32.setText(tipsTitle);
            this.mboundView12.setTextColor(balanceLabelColor);
            this.mboundView13.setTextColor(balanceTextColor);
            ViewExtensionsKt.setThousandsText(this.mboundView13, balance);
            this.mboundView14.setTextColor(balanceHintColor);
            // Slot 24's visibility follows userAllowWithdraw directly; its fixed title and
            // subtitle are set only on a full rebind below.
            this.mboundView24.setVisible(userNotAllowed);
            this.mboundView25.setSubtitle(messageDesc);
            this.mboundView25.setVisible(showMessage);
            this.mboundView25.setTitle(messageTitle);
            this.mboundView26.setSubtitle(itemErrorDesc);
            this.mboundView26.setVisible(showNetworkItemError);
            this.mboundView26.setTitle(itemErrorTitle);
            this.mboundView17.setVisibility(detailsRowVisibility);
            this.mboundView27.setSubtitle(assetErrorDesc);
            this.mboundView27.setVisible(showNetworkError);
            this.mboundView27.setTitle(assetErrorTitle);
            this.mboundView18.setText(infoText);
            // The flag text include at slot 29 shows the tips description, with its flag set by
            // tipsVisible.
            this.mboundView29.setFlag(tipsVisible);
            this.mboundView29.setText(tipsDesc);
            TextViewBindingAdapter.setText(this.mboundView20, limitText);
            this.mboundView4.setVisibility(warningVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, cardNumberValue);
            this.mboundView5.setVisibility(cardNumberVisibility);
            this.mboundView9.setTextColor(amountHintColor);
            this.submitInclude.setEnabled(submitting);
            this.submitInclude.setLoading(hasCardNumber);
            // A null URL leaves the address layout's start icon as it was.
            if (cardNumberUrl != null) {
                ViewExtensionsKt.setStartIconByName(this.addressLayout, cardNumberUrl);
            }
            this.feeInclude.setFlag(enabled);
            // The amount input hint follows the card selection rather than the hint variable,
            // which goes to passwordInclude.
            this.amountInput.setHint(shebaHint);
            this.progressBar.setVisibility(progressVisibility);
            this.cancelButton.setVisibility(retryVisibility);
            // View.setForeground exists from API 23, so older devices keep the summary undimmed.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.summaryLayout.setForeground(Converters.convertColorToDrawable(foregroundColor));
            }
        }
        // Fixed resource texts, the header title and the toolbar settings are applied only on a
        // full rebind, because no variable feeds them.
        if ((0x400L & dirtyFlags) != 0L) {
            this.mboundView24.setSubtitle(getRoot().getResources().getString(R.string.message_user_not_allowed_deposit_toman));
            this.mboundView24.setTitle(getRoot().getResources().getString(R.string.title_user_not_allowed_deposit_toman));
            this.submitInclude.setText(getRoot().getResources().getString(R.string.title_next_step));
            this.feeInclude.setText(getRoot().getResources().getString(R.string.description_withdraw_toman_warning));
            ToolbarBaseBinding walletHeader = this.walletHeader;
            Boolean hidden = Boolean.FALSE;
            // The same Boolean.FALSE turns off the close icon and hides the toolbar action.
            walletHeader.setUseCloseIcon(hidden);
            this.walletHeader.setActionVisible(hidden);
            this.walletHeader.setTitleText(getRoot().getResources().getString(R.string.title_wallet_withdraw_toman));
        }
        if ((0x480L & dirtyFlags) != 0L) {
            // Each of the next groups updates passwordInclude from one variable: loading through
            // kycVisible, title as text, hint as label.
            this.passwordInclude.setEnabled(kycVisible);
        }
        if ((0x600L & dirtyFlags) != 0L) {
            this.passwordInclude.setText(title);
        }
        if ((0x500L & dirtyFlags) != 0L) {
            this.passwordInclude.setLabel(hint);
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, verifyMessage);
        }
        // Included bindings run their pending work right after receiving values, so the whole form
        // updates in a single pass.
        ViewDataBinding.executeBindingsOn(this.walletHeader);
        ViewDataBinding.executeBindingsOn(this.passwordInclude);
        ViewDataBinding.executeBindingsOn(this.mboundView24);
        ViewDataBinding.executeBindingsOn(this.mboundView25);
        ViewDataBinding.executeBindingsOn(this.mboundView26);
        ViewDataBinding.executeBindingsOn(this.mboundView27);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.mboundView29);
        ViewDataBinding.executeBindingsOn(this.mboundView30);
        ViewDataBinding.executeBindingsOn(this.mboundView31);
        ViewDataBinding.executeBindingsOn(this.mboundView32);
        ViewDataBinding.executeBindingsOn(this.feeInclude);
        ViewDataBinding.executeBindingsOn(this.submitInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id goes through its typed setter, so the dirty bit and notification are
        // raised. An unknown id returns false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (75 == variableId) {
            setHint((String) variable);
        }
        else if (72 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (71 == variableId) {
            setTitle((String) variable);
        }
        else if (122 == variableId) {
            setValidation((WithdrawTomanUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setters and invalidateAll ever mark this
        // binding dirty.
        return false;
    }
}
