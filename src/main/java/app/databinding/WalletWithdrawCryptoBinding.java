/*
 * Binds a crypto-withdrawal form's views to a WithdrawCryptoUiState and six loose values (strings
 * and a Boolean), on top of FormDialogBinding, whose fields it fills from the mapped view array.
 * Each setter stores its value, raises one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears both flag words, derives visibilities, enabled states
 * and colours from the state, and writes them only to the views whose bits were dirty. Bit 0x400
 * forces every section to run; invalidateAll sets it, and the constructor calls invalidateAll
 * once. Nine included sub-bindings are registered as children and are rebound, checked for pending
 * work and invalidated together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.wallet.withdraw.WithdrawCryptoUiState;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.AssetNetworkItem;
import com.cyvatro.rabex.ui.model.NetworkItem;
import com.cyvatro.rabex.ui.model.TipsMessage;

public class WalletWithdrawCryptoBinding extends FormDialogBinding {

    /**
     * Describes which included layouts the root (slot 0), contentLayout (slot 4) and tagLayout
     * (slot 11) host, and the slots in the mapped object array where their bindings land.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 44 to 49, so mapBindings can
     * place those views in the same array as the bound ones.
     */
    public static final SparseIntArray sViewsWithIds;
    // Low dirty bits: 0x8 selection, 0x10 title, 0x20 message, 0x40 enabled,
    // 0x80 error text, 0x100 hint, 0x200 label, 0x400 full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Second word of dirty bits. Branch bits set during executeBindings fill mDirtyFlags up to its
     * top bit, so more room is needed. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to the full-rebind bit.
     */
    public long mDirtyFlagsHigh = -1L;
    public final RelativeLayout rootLayout;
    public final CardHeaderBinding notAllowedErrorBinding;
    public final CardHeaderBinding feeErrorBinding;
    public final LinearLayout addressLayout;
    public final CardHeaderBinding addressErrorBinding;
    public final LinearLayout tagLayout;
    public final CardHeaderBinding tagErrorBinding;
    public final TextFieldBinding addressWarningBinding;
    public final TextFieldBinding tagWarningBinding;
    public final FrameLayout networkFrame;
    public final TextView networkLabel;
    public final FrameLayout withdrawFrame;
    public final TextInputLayout addressInput;
    public final ImageView iconImage;
    public final FrameLayout tagFrame;
    public final TextInputLayout tagInput;
    public final TextView addressLabel;
    public final TextView valueLabel;
    public final TextView valueHint;
    public final TextView titleText;
    public final TextView feeText;
    public final TextView hintText;
    public final LottieAnimationView loadingAnimation;
    public final LinearLayoutCompat contentLayout;
    public final ScrollView scrollView;
    public final LinearLayout footerLayout;

    static {
        // Fifty slots, matching the count passed to mapBindings. Each setIncludes call names the
        // parent slot, the include tags, the slots their bindings take, and the layouts to
        // inflate.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(0, new String[]{"wallet_header"}, new int[]{35}, new int[]{R.layout.wallet_header});
        // contentLayout (slot 4) hosts one KYC error card at 36 and three red error cards at 37 to
        // 39. The constructor hands 36 and 38 to the superclass and keeps 37 as
        // notAllowedErrorBinding and 39 as feeErrorBinding.
        sIncludes.setIncludes(4, new String[]{"layout_kyc_error", "layout_error_red", "layout_error_red", "layout_error_red"},
                new int[]{36, 37, 38, 39}, new int[]{R.layout.layout_kyc_error, R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_error_red});
        // tagLayout (slot 11) hosts two red cards, kept as addressErrorBinding and
        // tagErrorBinding, and two yellow ones, kept as addressWarningBinding and
        // tagWarningBinding.
        sIncludes.setIncludes(11, new String[]{"layout_error_red", "layout_error_red", "layout_error_yellow", "layout_error_yellow"},
                new int[]{40, 41, 42, 43}, new int[]{R.layout.layout_error_red, R.layout.layout_error_red, R.layout.layout_error_yellow, R.layout.layout_error_yellow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdraw_crypto_network, 44);
        sViewsWithIds.put(R.id.crypto_withdraw_address_input, 45);
        sViewsWithIds.put(R.id.withdraw_address_error, 46);
        sViewsWithIds.put(R.id.crypto_withdraw_tag_input, 47);
        sViewsWithIds.put(R.id.crypto_withdraw_value_input, 48);
        sViewsWithIds.put(R.id.text_fee, 49);
    }

    /**
     * Walks the inflated hierarchy once with the include and id tables. It collects every bound
     * view and included binding into a 50-element array indexed by slot, then hands that array to
     * the main constructor.
     */
    public WalletWithdrawCryptoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 50, sIncludes, sViewsWithIds));
    }

    /**
     * Pulls each view out of its slot by cast, so a slot holding a different type fails here with
     * a ClassCastException when the layout is inflated.
     */
    public WalletWithdrawCryptoBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots 45, 47, 48 and 49 go to the superclass as the three text inputs and a text view.
        // These come from the id table; every other slot is a view or include with binding
        // expressions.
        super(bindingComponent, view, 3, (TextInputEditText) objects[45], (Button) objects[15], (Button) objects[24],
                (LinearLayout) objects[1], (LinearLayout) objects[30], (MaterialButton) objects[34], (TextInputEditText) objects[47],
                (Button) objects[20], (TextInputEditText) objects[48], (TextInputLayout) objects[14], (ImageTextBinding) objects[36],
                (CardHeaderBinding) objects[38], (TextView) objects[49], (TextView) objects[21], (TextView) objects[5], (TextView) objects[46],
                (ImageView) objects[16], (ToolbarBaseBinding) objects[35], (ProgressBar) objects[6], (TextView) objects[28], (TextView) objects[29],
                (TextInputLayout) objects[44], (TextInputEditText) objects[12], (Button) objects[7]);
        // Setting a bound view's tag to null removes the marker mapBindings used to locate it,
        // which leaves the tag free once binding starts.
        this.buttonCancel.setTag(null);
        this.buttonNavigateWithdraw.setTag(null);
        this.layoutActions.setTag(null);
        this.layoutContent.setTag(null);
        this.buttonSubmit.setTag(null);
        this.buttonExtra.setTag(null);
        this.layoutInputTertiary.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.addressLayout = (LinearLayout) objects[10];
        this.addressLayout.setTag(null);
        this.tagLayout = (LinearLayout) objects[11];
        this.tagLayout.setTag(null);
        this.addressErrorBinding = (CardHeaderBinding) objects[40];
        // setContainedBinding records this binding as the include's parent, so a lifecycle owner
        // set on this binding reaches the include as well.
        setContainedBinding(this.addressErrorBinding);
        this.tagErrorBinding = (CardHeaderBinding) objects[41];
        setContainedBinding(this.tagErrorBinding);
        this.addressWarningBinding = (TextFieldBinding) objects[42];
        setContainedBinding(this.addressWarningBinding);
        this.tagWarningBinding = (TextFieldBinding) objects[43];
        setContainedBinding(this.tagWarningBinding);
        this.networkFrame = (FrameLayout) objects[13];
        this.networkFrame.setTag(null);
        this.networkLabel = (TextView) objects[17];
        this.networkLabel.setTag(null);
        this.withdrawFrame = (FrameLayout) objects[18];
        this.withdrawFrame.setTag(null);
        this.addressInput = (TextInputLayout) objects[19];
        this.addressInput.setTag(null);
        this.iconImage = (ImageView) objects[2];
        this.iconImage.setTag(null);
        this.tagFrame = (FrameLayout) objects[22];
        this.tagFrame.setTag(null);
        this.tagInput = (TextInputLayout) objects[23];
        this.tagInput.setTag(null);
        this.addressLabel = (TextView) objects[25];
        this.addressLabel.setTag(null);
        this.valueLabel = (TextView) objects[26];
        this.valueLabel.setTag(null);
        this.valueHint = (TextView) objects[27];
        this.valueHint.setTag(null);
        this.titleText = (TextView) objects[3];
        this.titleText.setTag(null);
        this.feeText = (TextView) objects[31];
        this.feeText.setTag(null);
        this.hintText = (TextView) objects[32];
        this.hintText.setTag(null);
        this.loadingAnimation = (LottieAnimationView) objects[33];
        this.loadingAnimation.setTag(null);
        this.contentLayout = (LinearLayoutCompat) objects[4];
        this.contentLayout.setTag(null);
        this.notAllowedErrorBinding = (CardHeaderBinding) objects[37];
        setContainedBinding(this.notAllowedErrorBinding);
        this.feeErrorBinding = (CardHeaderBinding) objects[39];
        setContainedBinding(this.feeErrorBinding);
        this.scrollView = (ScrollView) objects[8];
        this.scrollView.setTag(null);
        this.footerLayout = (LinearLayout) objects[9];
        this.footerLayout.setTag(null);
        // The includes held by the superclass are registered the same way. All nine included
        // bindings are then rebound, checked and invalidated in the methods below.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedFooter);
        this.labelSecond.setTag(null);
        this.labelThird.setTag(null);
        this.imageIcon.setTag(null);
        setContainedBinding(this.includedWallet);
        this.progressBar.setTag(null);
        this.labelFifth.setTag(null);
        this.labelSixth.setTag(null);
        this.inputQuaternary.setTag(null);
        this.buttonQuaternary.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(view);
        // Replaces the all-ones starting flags with just the full-rebind bit and schedules the
        // first pass. It must come after every field is assigned, because invalidateAll calls into
        // each included binding field.
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.message = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.title = message;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setSelection(WithdrawCryptoUiState selection) {
        this.selection = selection;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsHigh;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsHigh = mDirtyFlagsHigh;
            mDirtyFlagsHigh = 0L;
        }
        WithdrawCryptoUiState selection = this.selection;
        String title = this.title;
        String message = this.message;
        Boolean enabled = this.enabled;
        String errorText = this.errorText;
        String hint = this.hint;
        String label = this.label;
        // 8 is View.GONE. The visibility locals below use 0 (View.VISIBLE) or 8.
        int goneVisibility = 8;
        String noVerifyMessage = null;
        // Only assigned, and only applied to the not-allowed card, when the loading-dependent mask
        // 0x448 is dirty.
        boolean notAllowedHidden = false;
        boolean isSuccess;
        boolean allowWithdraw;
        int addressLabelColor;
        AssetNetworkItem assetNetworkItem;
        int maxWithdrawErrorVisibility;
        int progressVisibility;
        String withdrawMessageDesc;
        String finalWithdrawValue;
        int minWithdrawErrorVisibility;
        String marketTipsTitle;
        int errorVisibility;
        int valueLabelColor;
        String enName;
        String marketTipsDesc;
        String withdrawMessageTitle;
        String networkTipsTitle;
        int tagInputStrokeColor;
        int actionsForegroundColor;
        int contentVisibility;
        String availableBalance;
        int isSuccessValue;
        boolean allowMarket;
        int footerVisibility;
        String assetErrorDesc;
        String softMessageTitle;
        boolean allowTransaction;
        int valueHintColor;
        int addressInputStrokeColor;
        String networkErrorDesc;
        String assetErrorTitle;
        boolean loading;
        boolean noNetworkSelected;
        int allowWithdrawValue;
        int withdrawLoadingVisibility;
        String networkTipsDesc;
        String softMessageDesc;
        String networkErrorTitle;
        boolean withdrawStatus;
        int withdrawStatusValue;
        int tagVisibility;
        String assetSymbol;
        // Mask 0x448 covers selection, enabled or a full rebind. When only enabled is dirty,
        // loading is still read from the state, because the header and the not-allowed card depend
        // on both values.
        if ((dirtyFlags & 0x448L) != 0L) {
            if (selection != null) {
                loading = selection.isLoading();
            } else {
                loading = false;
            }
            // Each pair of branch bits ORed into the local flags records which side of a condition
            // was taken. Later sections test those bits to decide whether to read further values,
            // so these steps must stay ahead of the code that tests them.
            if ((dirtyFlags & 0x408L) != 0L) {
                dirtyFlags |= loading ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x448L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlagsHigh |= 0x100L;
                } else {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlagsHigh |= 0x80L;
                }
            }
            long selectionDirty = dirtyFlags & 0x408L;
            // The progress bar is hidden only when the state changed and is not loading. Outside
            // mask 0x408 this value is never written to a view.
            if (selectionDirty != 0L && !loading) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
            if (selectionDirty != 0L) {
                boolean maxWithdrawError;
                boolean hasTag;
                TipsMessage withdrawMessage;
                boolean minWithdrawError;
                boolean isError;
                NetworkItem item;
                TipsMessage marketTipsMessage;
                boolean success;
                boolean tagError;
                boolean userBalanceError;
                boolean withdrawLoading;
                // With a null state every value falls to null or false. Most panels then go GONE
                // and the neutral colours are chosen. Example: a null state gives hasTag false, so
                // networkLabel, withdrawFrame and labelSecond are GONE, and a null network sets
                // noNetworkSelected.
                if (selection != null) {
                    success = selection.isSuccess();
                    availableBalance = selection.getAvailableBalancePlainText();
                    maxWithdrawError = selection.getMaxWithdrawError();
                    // Read a second time from the same getter. success drives footerLayout, and
                    // isSuccess gates the scroll view and the address layout further down.
                    isSuccess = selection.isSuccess();
                    allowMarket = selection.getAllowMarket();
                    hasTag = selection.getHasTag();
                    withdrawMessage = selection.getAssetErrorMessage();
                    finalWithdrawValue = selection.getFinalWithdrawValue();
                    minWithdrawError = selection.getMinWithdrawError();
                    allowWithdraw = selection.getAllowWithdraw();
                    assetSymbol = selection.getAssetSymbol();
                    allowTransaction = selection.getAllowTransaction();
                    withdrawLoading = selection.getWithdrawLoading();
                    isError = selection.isError();
                    item = selection.getSelectedNetwork();
                    userBalanceError = selection.getUserBalanceError();
                    tagError = selection.getTagError();
                    marketTipsMessage = selection.getMarketTipsMessage();
                } else {
                    availableBalance = null;
                    withdrawMessage = null;
                    finalWithdrawValue = null;
                    assetSymbol = null;
                    item = null;
                    marketTipsMessage = null;
                    success = false;
                    isSuccess = false;
                    maxWithdrawError = false;
                    allowMarket = false;
                    hasTag = false;
                    minWithdrawError = false;
                    allowTransaction = false;
                    isError = false;
                    allowWithdraw = false;
                    withdrawLoading = false;
                    userBalanceError = false;
                    tagError = false;
                }
                if (selectionDirty != 0L) {
                    dirtyFlags |= maxWithdrawError ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 0x408L) != 0L) {
                    dirtyFlags |= isSuccess ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x408L) != 0L) {
                    dirtyFlags |= hasTag ? 4398046511104L : 2199023255552L;
                }
                long selectionDirtyAfterTag = dirtyFlags & 0x408L;
                if (selectionDirtyAfterTag != 0L) {
                    if (minWithdrawError) {
                        dirtyFlagsHigh |= 0x4000L;
                    } else {
                        dirtyFlagsHigh |= 0x2000L;
                    }
                }
                if (selectionDirtyAfterTag != 0L) {
                    dirtyFlags |= isError ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x408L) != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (userBalanceError) {
                        updatedFlags = dirtyFlags | 0x100000000L | 0x4000000000L;
                        extraFlag = 4503599627370496L;
                    } else {
                        updatedFlags = dirtyFlags | 0x80000000L | 0x2000000000L;
                        extraFlag = 2251799813685248L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                // The 0/1 ints mirror the booleans. Some of them, allowWithdrawValue and
                // withdrawStatusValue, are later narrowed in place, while the original booleans
                // keep the raw values for other views.
                int successValue;
                if (success) {
                    successValue = 1;
                } else {
                    successValue = 0;
                }
                if (maxWithdrawError) {
                    maxWithdrawErrorVisibility = 0;
                } else {
                    maxWithdrawErrorVisibility = 8;
                }
                if (isSuccess) {
                    isSuccessValue = 1;
                } else {
                    isSuccessValue = 0;
                }
                if (hasTag) {
                    tagVisibility = 0;
                } else {
                    tagVisibility = 8;
                }
                if (minWithdrawError) {
                    minWithdrawErrorVisibility = 0;
                } else {
                    minWithdrawErrorVisibility = 8;
                }
                if (allowWithdraw) {
                    allowWithdrawValue = 1;
                } else {
                    allowWithdrawValue = 0;
                }
                int withdrawLoadingValue;
                if (withdrawLoading) {
                    withdrawLoadingValue = 1;
                } else {
                    withdrawLoadingValue = 0;
                }
                // buttonQuaternary shows only while the state reports an error.
                errorVisibility = isError ? 0 : 8;
                // A missing selected network is tracked on its own. It later makes
                // addressErrorBinding and tagErrorBinding visible and selects both warning
                // bindings, while every network-level value falls to null or false.
                if (item == null) {
                    noNetworkSelected = true;
                } else {
                    noNetworkSelected = false;
                }
                TextView labelView = addressLabel;
                // A user balance error recolours three views together. addressLabel and valueHint
                // switch from hint_text_color to error_box, and valueLabel switches from
                // text_primary_color to error_box. The same flag also sets tagInput's stroke
                // below.
                if (userBalanceError) {
                    addressLabelColor = ViewDataBinding.getColorFromResource(labelView, R.color.error_box);
                } else {
                    addressLabelColor = ViewDataBinding.getColorFromResource(labelView, R.color.hint_text_color);
                }
                if (userBalanceError) {
                    valueHintColor = ViewDataBinding.getColorFromResource(valueHint, R.color.error_box);
                } else {
                    valueHintColor = ViewDataBinding.getColorFromResource(valueHint, R.color.hint_text_color);
                }
                TextView valueView;
                int valueColorRes;
                if (userBalanceError) {
                    valueView = valueLabel;
                    valueColorRes = R.color.error_box;
                } else {
                    valueView = valueLabel;
                    valueColorRes = R.color.text_primary_color;
                }
                valueLabelColor = ViewDataBinding.getColorFromResource(valueView, valueColorRes);
                int userBalanceErrorValue;
                if (userBalanceError) {
                    userBalanceErrorValue = 1;
                } else {
                    userBalanceErrorValue = 0;
                }
                int tagErrorValue;
                if (tagError) {
                    tagErrorValue = 1;
                } else {
                    tagErrorValue = 0;
                }
                if ((dirtyFlags & 0x408L) != 0L) {
                    dirtyFlags |= successValue != 0 ? 1073741824L : 536870912L;
                }
                long selectionDirtyAfterColors = dirtyFlags & 0x408L;
                if (selectionDirtyAfterColors != 0L) {
                    if (isSuccessValue != 0) {
                        dirtyFlagsHigh |= 0x1000L;
                    } else {
                        dirtyFlagsHigh |= 0x800L;
                    }
                }
                if (selectionDirtyAfterColors != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (allowWithdrawValue != 0) {
                        updatedFlags = dirtyFlags | 0x1000L | 0x400000L | 0x400000000000000L;
                        extraFlag = 4611686018427387904L;
                    } else {
                        updatedFlags = dirtyFlags | 0x800L | 0x200000L | 0x200000000000000L;
                        extraFlag = 2305843009213693952L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                long selectionDirtyAfterWithdraw = dirtyFlags & 0x408L;
                if (selectionDirtyAfterWithdraw != 0L) {
                    dirtyFlagsHigh |= withdrawLoadingValue != 0 ? 16L : 8L;
                }
                if (selectionDirtyAfterWithdraw != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (noNetworkSelected) {
                        updatedFlags = dirtyFlags | 0x4000000000000L | 0x40000000000000L;
                        extraFlag = 1152921504606846976L;
                    } else {
                        updatedFlags = dirtyFlags | 0x2000000000000L | 0x20000000000000L;
                        extraFlag = 576460752303423488L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                if ((dirtyFlags & 0x408L) != 0L) {
                    dirtyFlags |= userBalanceErrorValue != 0 ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x408L) != 0L) {
                    dirtyFlags |= tagErrorValue != 0 ? 68719476736L : 34359738368L;
                }
                if (withdrawMessage != null) {
                    withdrawMessageTitle = withdrawMessage.getTitle();
                    withdrawMessageDesc = withdrawMessage.getDesc();
                } else {
                    withdrawMessageTitle = null;
                    withdrawMessageDesc = null;
                }
                TipsMessage withdrawTipsMessage;
                TipsMessage withdrawErrorMessage;
                if (item != null) {
                    withdrawStatus = item.getWithdrawStatus();
                    withdrawErrorMessage = item.getWithdrawErrorMessage();
                    assetNetworkItem = item.getAssetNetworkItem();
                    enName = item.getEnName();
                    withdrawTipsMessage = item.getWithdrawTipsMessage();
                } else {
                    withdrawErrorMessage = null;
                    withdrawTipsMessage = null;
                    assetNetworkItem = null;
                    enName = null;
                    withdrawStatus = false;
                }
                if (marketTipsMessage != null) {
                    marketTipsDesc = marketTipsMessage.getDesc();
                    marketTipsTitle = marketTipsMessage.getTitle();
                } else {
                    marketTipsTitle = null;
                    marketTipsDesc = null;
                }
                // footerLayout shows only on success. contentVisibility and the actions foreground
                // follow allowWithdraw instead.
                footerVisibility = successValue != 0 ? 0 : 8;
                LinearLayout actionsLayout;
                int actionsColorRes;
                // When withdrawal is not allowed, layoutActions gets the color_filter_white colour
                // as its foreground drawable; otherwise its foreground is transparent.
                if (allowWithdrawValue != 0) {
                    actionsLayout = layoutActions;
                    actionsColorRes = android.R.color.transparent;
                } else {
                    actionsLayout = layoutActions;
                    actionsColorRes = R.color.color_filter_white;
                }
                actionsForegroundColor = ViewDataBinding.getColorFromResource(actionsLayout, actionsColorRes);
                if (allowWithdrawValue != 0) {
                    contentVisibility = 0;
                } else {
                    contentVisibility = 8;
                }
                if (withdrawLoadingValue != 0) {
                    withdrawLoadingVisibility = 0;
                } else {
                    withdrawLoadingVisibility = 8;
                }
                TextInputLayout strokeLayout;
                int strokeColorRes;
                // tagInput's stroke follows userBalanceError, while addressInput's follows
                // tagError. Each uses error_box when its flag is set and
                // color_neural_input_stroke_box otherwise.
                if (userBalanceErrorValue != 0) {
                    strokeLayout = tagInput;
                    strokeColorRes = R.color.error_box;
                } else {
                    strokeLayout = tagInput;
                    strokeColorRes = R.color.color_neural_input_stroke_box;
                }
                tagInputStrokeColor = ViewDataBinding.getColorFromResource(strokeLayout, strokeColorRes);
                addressInputStrokeColor = ViewDataBinding.getColorFromResource(addressInput,
                        tagErrorValue != 0 ? R.color.error_box : R.color.color_neural_input_stroke_box);
                if (withdrawStatus) {
                    withdrawStatusValue = 1;
                } else {
                    withdrawStatusValue = 0;
                }
                if ((dirtyFlags & 0x408L) != 0L) {
                    dirtyFlags |= withdrawStatusValue != 0 ? 65536L : 32768L;
                }
                // Each message splits into a title and a description. A missing message leaves
                // both null, and the cards receive those nulls unchanged.
                if (withdrawErrorMessage != null) {
                    networkErrorTitle = withdrawErrorMessage.getTitle();
                    networkErrorDesc = withdrawErrorMessage.getDesc();
                } else {
                    networkErrorDesc = null;
                    networkErrorTitle = null;
                }
                TipsMessage assetWithdrawErrorMessage;
                TipsMessage withdrawSoftMessage;
                // The asset-network item under the selected network supplies a second error
                // message and a soft warning. Both are null when there is no network or no asset
                // item.
                if (assetNetworkItem != null) {
                    assetWithdrawErrorMessage = assetNetworkItem.getWithdrawErrorMessage();
                    withdrawSoftMessage = assetNetworkItem.getWithdrawSoftMessage();
                } else {
                    assetWithdrawErrorMessage = null;
                    withdrawSoftMessage = null;
                }
                if (withdrawTipsMessage != null) {
                    networkTipsTitle = withdrawTipsMessage.getTitle();
                    networkTipsDesc = withdrawTipsMessage.getDesc();
                } else {
                    networkTipsDesc = null;
                    networkTipsTitle = null;
                }
                if (assetWithdrawErrorMessage != null) {
                    assetErrorTitle = assetWithdrawErrorMessage.getTitle();
                    assetErrorDesc = assetWithdrawErrorMessage.getDesc();
                } else {
                    assetErrorDesc = null;
                    assetErrorTitle = null;
                }
                if (withdrawSoftMessage != null) {
                    softMessageDesc = withdrawSoftMessage.getDesc();
                    softMessageTitle = withdrawSoftMessage.getTitle();
                } else {
                    softMessageTitle = null;
                    softMessageDesc = null;
                }
            } else {
                // Reached when enabled is dirty but the state is not. These placeholders stay
                // unused, because every view they feed is written only under mask 0x408.
                softMessageTitle = null;
                networkTipsDesc = null;
                softMessageDesc = null;
                assetErrorTitle = null;
                networkErrorTitle = null;
                networkErrorDesc = null;
                assetErrorDesc = null;
                withdrawMessageTitle = null;
                assetSymbol = null;
                availableBalance = null;
                assetNetworkItem = null;
                networkTipsTitle = null;
                withdrawMessageDesc = null;
                finalWithdrawValue = null;
                marketTipsTitle = null;
                enName = null;
                marketTipsDesc = null;
                allowTransaction = false;
                contentVisibility = 0;
                withdrawStatusValue = 0;
                withdrawStatus = false;
                actionsForegroundColor = 0;
                footerVisibility = 0;
                isSuccessValue = 0;
                isSuccess = false;
                allowMarket = false;
                withdrawLoadingVisibility = 0;
                valueHintColor = 0;
                allowWithdrawValue = 0;
                noNetworkSelected = false;
                valueLabelColor = 0;
                allowWithdraw = false;
                addressLabelColor = 0;
                tagInputStrokeColor = 0;
                addressInputStrokeColor = 0;
                tagVisibility = 0;
                errorVisibility = 0;
                maxWithdrawErrorVisibility = 0;
                minWithdrawErrorVisibility = 0;
            }
        } else {
            // Neither the state nor enabled is dirty. Every derived local gets a placeholder that
            // none of the remaining view writes reads.
            softMessageTitle = null;
            networkTipsDesc = null;
            softMessageDesc = null;
            assetErrorTitle = null;
            networkErrorTitle = null;
            networkErrorDesc = null;
            assetErrorDesc = null;
            withdrawMessageTitle = null;
            assetSymbol = null;
            availableBalance = null;
            assetNetworkItem = null;
            networkTipsTitle = null;
            withdrawMessageDesc = null;
            finalWithdrawValue = null;
            marketTipsTitle = null;
            enName = null;
            marketTipsDesc = null;
            allowTransaction = false;
            contentVisibility = 0;
            withdrawStatusValue = 0;
            withdrawStatus = false;
            actionsForegroundColor = 0;
            footerVisibility = 0;
            loading = false;
            isSuccessValue = 0;
            isSuccess = false;
            allowMarket = false;
            withdrawLoadingVisibility = 0;
            valueHintColor = 0;
            allowWithdrawValue = 0;
            noNetworkSelected = false;
            valueLabelColor = 0;
            allowWithdraw = false;
            addressLabelColor = 0;
            tagInputStrokeColor = 0;
            addressInputStrokeColor = 0;
            tagVisibility = 0;
            errorVisibility = 0;
            maxWithdrawErrorVisibility = 0;
            progressVisibility = 0;
            minWithdrawErrorVisibility = 0;
        }
        // Rebuilt when the label changes or a full rebind is pending, using the label as the
        // format argument of the no-verify string resource.
        if ((dirtyFlags & 0x600L) != 0L) {
            noVerifyMessage = labelThird.getResources().getString(R.string.message_no_verify_crypto, label);
        }
        long selectionChanged = dirtyFlags & 0x408L;
        int addressLayoutVisibility;
        int networkAllowedValue;
        boolean withdrawFrameEnabled;
        int scrollVisibility;
        int withdrawFrameColor;
        // Turns the raw flags into gates. withdrawFrameEnabled and networkAllowedValue both mean
        // allowWithdraw and the network's withdrawStatus; successAllowedValue means allowWithdraw
        // and success. Example: allowWithdraw true, success false and network status true leave
        // the frame enabled, but the scroll view and the address layout GONE.
        if (selectionChanged != 0L) {
            if (allowWithdrawValue != 0) {
                withdrawFrameEnabled = withdrawStatus;
            } else {
                withdrawFrameEnabled = false;
            }
            if (withdrawStatusValue != 0) {
                networkAllowedValue = allowWithdrawValue;
            } else {
                networkAllowedValue = 0;
            }
            int successAllowedValue;
            if (isSuccess) {
                successAllowedValue = allowWithdrawValue;
            } else {
                successAllowedValue = 0;
            }
            // From here withdrawStatusValue means allowWithdraw and the network's status. It later
            // gates valueInputEnabled and the branch bit that permits the asset item to be
            // re-read.
            if (allowWithdrawValue == 0) {
                withdrawStatusValue = 0;
            }
            // From here withdrawStatus is the value passed to tagErrorBinding.setVisible, so a
            // missing network makes that card visible.
            if (noNetworkSelected) {
                withdrawStatus = true;
            }
            // Must run after the lines above, which still need the unnarrowed allowWithdrawValue.
            // From here it means allowWithdraw and success, and it decides
            // addressLayoutVisibility.
            if (isSuccessValue == 0) {
                allowWithdrawValue = 0;
            }
            if (selectionChanged != 0L) {
                dirtyFlagsHigh |= withdrawFrameEnabled ? 4L : 2L;
            }
            if (selectionChanged != 0L) {
                if (networkAllowedValue != 0) {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlagsHigh = dirtyFlagsHigh | 1L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000000L | 0x8000000000000000L;
                    dirtyFlagsHigh |= 0x200L;
                }
            }
            long selectionChangedAfterAllowed = dirtyFlags & 0x408L;
            if (selectionChangedAfterAllowed != 0L) {
                dirtyFlagsHigh |= successAllowedValue != 0 ? 64L : 32L;
            }
            if (selectionChangedAfterAllowed != 0L) {
                dirtyFlags |= withdrawStatusValue != 0 ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x408L) != 0L) {
                dirtyFlags |= allowWithdrawValue != 0 ? 67108864L : 33554432L;
            }
            // withdrawFrame's foreground is transparent only when both withdrawal and the network
            // allow it; otherwise it gets color_filter_white.
            if (networkAllowedValue != 0) {
                withdrawFrameColor = ViewDataBinding.getColorFromResource(withdrawFrame, android.R.color.transparent);
            } else {
                withdrawFrameColor = ViewDataBinding.getColorFromResource(withdrawFrame, R.color.color_filter_white);
            }
            scrollVisibility = successAllowedValue != 0 ? 0 : 8;
            addressLayoutVisibility = allowWithdrawValue != 0 ? 0 : goneVisibility;
        } else {
            // Placeholders for a pass without state changes; none of these values reaches a view
            // then.
            addressLayoutVisibility = 0;
            scrollVisibility = 0;
            withdrawFrameColor = 0;
            withdrawFrameEnabled = false;
            networkAllowedValue = 0;
            withdrawStatusValue = 0;
            withdrawStatus = false;
        }
        boolean assetWithdrawStatus;
        // Only read when the network-present branch bit is set and an asset item exists; otherwise
        // false.
        if ((dirtyFlags & 0x20000000000000L) != 0L && assetNetworkItem != null) {
            assetWithdrawStatus = assetNetworkItem.getWithdrawStatus();
        } else {
            assetWithdrawStatus = false;
        }
        boolean enabledValue;
        boolean kycHidden;
        // enabled is only unboxed on the not-loading branch, and safeUnbox turns null into false.
        // There the header's enabled value becomes the inverse of enabled, and a false enabled
        // sets the bit that allows the user-permission flag to be read below.
        if ((dirtyFlags & 0x8000000L) == 0L && (dirtyFlagsHigh & 0x80L) == 0L) {
            enabledValue = false;
            kycHidden = false;
        } else {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlagsHigh & 0x80L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                kycHidden = !enabledValue;
            } else {
                kycHidden = false;
            }
        }
        boolean softMessageHidden;
        // True only when the soft warning's title equals the empty string. A null title, or a pass
        // without a network, leaves it false before the no-network override below.
        if ((dirtyFlags & 0x2000000000000L) != 0L && softMessageTitle != null) {
            softMessageHidden = softMessageTitle.equals("");
        } else {
            softMessageHidden = false;
        }
        // While loading, the header is enabled whatever enabled holds, so its final value is
        // loading or not enabled. Outside mask 0x448 the value is unused.
        if ((dirtyFlags & 0x448L) != 0L) {
            if (loading) {
                kycHidden = true;
            }
        } else {
            kycHidden = false;
        }
        long selectionBound = dirtyFlags & 0x408L;
        boolean assetErrorHidden;
        if (selectionBound != 0L) {
            if (noNetworkSelected) {
                softMessageHidden = true;
            }
            // addressErrorBinding is made visible when no network is selected; otherwise it
            // mirrors the asset item's withdrawStatus.
            assetErrorHidden = noNetworkSelected ? true : assetWithdrawStatus;
        } else {
            softMessageHidden = false;
            assetErrorHidden = false;
        }
        boolean userWithdrawAllowed;
        // Asked only when enabled is false and a state exists. Combined below, the not-allowed
        // card receives loading or enabled or getUserAllowWithdrawCrypto(). Example: not loading,
        // enabled false and the user not allowed give setVisible(false).
        if ((dirtyFlags & 0x800000000000L) != 0L && selection != null) {
            userWithdrawAllowed = selection.getUserAllowWithdrawCrypto();
        } else {
            userWithdrawAllowed = false;
        }
        int assetWithdrawAllowedValue;
        // Re-reads the asset item's withdrawStatus when any network gate bit is set, and keeps it
        // only when networkAllowedValue was set (high bit 0x400). As a result networkFrame loses
        // its color_filter_white foreground only when withdrawal, the network and the asset item
        // all allow it.
        if ((dirtyFlags & 0x401000000L) == 0L && (dirtyFlagsHigh & 0x404L) == 0L) {
            assetWithdrawAllowedValue = 0;
        } else {
            assetWithdrawStatus = assetNetworkItem != null ? assetNetworkItem.getWithdrawStatus() : assetWithdrawStatus;
            if ((dirtyFlagsHigh & 0x400L) != 0L && assetWithdrawStatus) {
                assetWithdrawAllowedValue = 1;
            } else {
                assetWithdrawAllowedValue = 0;
            }
        }
        int tagFrameColor;
        int networkFrameColor;
        boolean valueInputEnabled;
        // valueInputEnabled and tagFrameAllowed both need allowWithdraw, the network's status and
        // the asset item's status. Example: all three true enables the value input and makes
        // tagFrame transparent; an asset status of false disables the input and gives both frames
        // color_filter_white.
        if (selectionBound != 0L) {
            valueInputEnabled = withdrawStatusValue != 0 ? assetWithdrawStatus : false;
            boolean tagFrameAllowed;
            if (networkAllowedValue != 0) {
                tagFrameAllowed = assetWithdrawStatus;
            } else {
                tagFrameAllowed = false;
            }
            // Narrowed only after valueInputEnabled and tagFrameAllowed have read it. From here it
            // enables the buttons, both inputs and imageIcon only when all three statuses allow
            // withdrawal.
            if (!withdrawFrameEnabled) {
                assetWithdrawStatus = false;
            }
            if (networkAllowedValue == 0) {
                assetWithdrawAllowedValue = 0;
            }
            if (selectionBound != 0L) {
                dirtyFlags |= tagFrameAllowed ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x408L) != 0L) {
                if (assetWithdrawAllowedValue != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            tagFrameColor = tagFrameAllowed ? ViewDataBinding.getColorFromResource(tagFrame, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(tagFrame, R.color.color_filter_white);
            if (assetWithdrawAllowedValue != 0) {
                networkFrameColor = ViewDataBinding.getColorFromResource(networkFrame, android.R.color.transparent);
            } else {
                networkFrameColor = ViewDataBinding.getColorFromResource(networkFrame, R.color.color_filter_white);
            }
        } else {
            networkFrameColor = 0;
            assetWithdrawStatus = false;
            valueInputEnabled = false;
            tagFrameColor = 0;
        }
        // On the not-loading branch a true enabled makes the user-permission read irrelevant.
        // While loading the flag is cleared, since loading alone decides the card below.
        if ((dirtyFlagsHigh & 0x80L) != 0L) {
            if (enabledValue) {
                userWithdrawAllowed = true;
            }
        } else {
            userWithdrawAllowed = false;
        }
        long loadingDirty = dirtyFlags & 0x448L;
        if (loadingDirty != 0L) {
            notAllowedHidden = loading ? true : userWithdrawAllowed;
        }
        // All state-derived values are written together whenever the state changed or a full
        // rebind is pending. The error cards receive a message's description as title and its
        // title as subtitle.
        if ((dirtyFlags & 0x408L) != 0L) {
            buttonCancel.setEnabled(assetWithdrawStatus);
            buttonNavigateWithdraw.setEnabled(assetWithdrawStatus);
            layoutContent.setVisibility(contentVisibility);
            // Submit enablement goes through an extension helper and depends on
            // getAllowTransaction alone.
            app.common.ViewExtensionsKt.setButtonEnabled(buttonSubmit, allowTransaction);
            buttonExtra.setEnabled(assetWithdrawStatus);
            layoutInputTertiary.setEnabled(valueInputEnabled);
            addressLayout.setVisibility(addressLayoutVisibility);
            addressErrorBinding.setTitle(assetErrorDesc);
            addressErrorBinding.setVisible(assetErrorHidden);
            addressErrorBinding.setSubtitle(assetErrorTitle);
            tagErrorBinding.setTitle(networkErrorDesc);
            tagErrorBinding.setVisible(withdrawStatus);
            tagErrorBinding.setSubtitle(networkErrorTitle);
            addressWarningBinding.setText(softMessageDesc);
            addressWarningBinding.setSelected(softMessageHidden);
            addressWarningBinding.setCaption(softMessageTitle);
            tagWarningBinding.setText(networkTipsDesc);
            tagWarningBinding.setSelected(noNetworkSelected);
            tagWarningBinding.setCaption(networkTipsTitle);
            networkFrame.setForeground(Converters.convertColorToDrawable(networkFrameColor));
            networkLabel.setVisibility(tagVisibility);
            withdrawFrame.setEnabled(withdrawFrameEnabled);
            withdrawFrame.setForeground(Converters.convertColorToDrawable(withdrawFrameColor));
            withdrawFrame.setVisibility(tagVisibility);
            addressInput.setEnabled(assetWithdrawStatus);
            addressInput.setBoxStrokeColor(addressInputStrokeColor);
            tagFrame.setForeground(Converters.convertColorToDrawable(tagFrameColor));
            tagInput.setEnabled(assetWithdrawStatus);
            tagInput.setBoxStrokeColor(tagInputStrokeColor);
            addressLabel.setTextColor(addressLabelColor);
            // valueLabel shows the available balance, while valueHint and hintText both show the
            // asset symbol.
            TextViewBindingAdapter.setText(valueLabel, availableBalance);
            valueLabel.setTextColor(valueLabelColor);
            TextViewBindingAdapter.setText(valueHint, assetSymbol);
            valueHint.setTextColor(valueHintColor);
            TextViewBindingAdapter.setText(feeText, finalWithdrawValue);
            TextViewBindingAdapter.setText(hintText, assetSymbol);
            loadingAnimation.setVisibility(withdrawLoadingVisibility);
            feeErrorBinding.setTitle(withdrawMessageDesc);
            feeErrorBinding.setVisible(allowWithdraw);
            feeErrorBinding.setSubtitle(withdrawMessageTitle);
            scrollView.setVisibility(scrollVisibility);
            footerLayout.setVisibility(footerVisibility);
            includedFooter.setTitle(marketTipsDesc);
            includedFooter.setVisible(allowMarket);
            includedFooter.setSubtitle(marketTipsTitle);
            labelSecond.setVisibility(tagVisibility);
            imageIcon.setEnabled(assetWithdrawStatus);
            progressBar.setVisibility(progressVisibility);
            labelFifth.setVisibility(maxWithdrawErrorVisibility);
            labelSixth.setVisibility(minWithdrawErrorVisibility);
            TextViewBindingAdapter.setText(inputQuaternary, enName);
            buttonQuaternary.setVisibility(errorVisibility);
            // View.setForeground on a view that is not a FrameLayout only exists from API 23, so
            // older devices keep the actions row without that foreground.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                layoutActions.setForeground(Converters.convertColorToDrawable(actionsForegroundColor));
            }
        }
        // Passes the message field to loadWalletImage for iconImage. Runs on its own bit 0x20 or
        // on a full rebind.
        if ((dirtyFlags & 0x420L) != 0L) {
            ViewExtensionsKt.loadWalletImage(iconImage, message);
        }
        if ((dirtyFlags & 0x410L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        // Constants applied only on a full rebind: the not-allowed card's texts from string
        // resources, and the wallet header with its action and close icon off and a title from a
        // resource.
        if ((dirtyFlags & 0x400L) != 0L) {
            notAllowedErrorBinding.setTitle(getRoot().getResources().getString(R.string.message_user_not_allowed_withdraw_crypto));
            notAllowedErrorBinding.setSubtitle(getRoot().getResources().getString(R.string.title_user_not_allowed_withdraw_crypto));
            ToolbarBaseBinding walletHeader = this.includedWallet;
            Boolean falseValue = Boolean.FALSE;
            walletHeader.setActionVisible(falseValue);
            this.includedWallet.setUseCloseIcon(falseValue);
            this.includedWallet.setTitleText(getRoot().getResources().getString(R.string.title_wallet_withdraw_toman));
        }
        // Written whenever loading may have changed, that is when the state, enabled or a full
        // rebind is dirty.
        if (loadingDirty != 0L) {
            notAllowedErrorBinding.setVisible(notAllowedHidden);
            includedHeader.setEnabled(kycHidden);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            includedHeader.setLabel(hint);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            includedHeader.setText(errorText);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            TextViewBindingAdapter.setText(labelThird, noVerifyMessage);
        }
        // Each included binding is flushed in this same pass, so values set on it above reach its
        // views now rather than on a later frame.
        ViewDataBinding.executeBindingsOn(this.includedWallet);
        ViewDataBinding.executeBindingsOn(includedHeader);
        ViewDataBinding.executeBindingsOn(notAllowedErrorBinding);
        ViewDataBinding.executeBindingsOn(includedFooter);
        ViewDataBinding.executeBindingsOn(feeErrorBinding);
        ViewDataBinding.executeBindingsOn(addressErrorBinding);
        ViewDataBinding.executeBindingsOn(tagErrorBinding);
        ViewDataBinding.executeBindingsOn(addressWarningBinding);
        ViewDataBinding.executeBindingsOn(tagWarningBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L || mDirtyFlagsHigh != 0L) {
                return true;
            }
        }
        if (includedWallet.hasPendingBindings()) return true;
        if (includedHeader.hasPendingBindings()) return true;
        if (notAllowedErrorBinding.hasPendingBindings()) return true;
        if (includedFooter.hasPendingBindings()) return true;
        if (feeErrorBinding.hasPendingBindings()) return true;
        if (addressErrorBinding.hasPendingBindings()) return true;
        if (tagErrorBinding.hasPendingBindings()) return true;
        if (addressWarningBinding.hasPendingBindings()) return true;
        if (tagWarningBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
            mDirtyFlagsHigh = 0L;
        }
        includedWallet.invalidateAll();
        includedHeader.invalidateAll();
        notAllowedErrorBinding.invalidateAll();
        includedFooter.invalidateAll();
        feeErrorBinding.invalidateAll();
        addressErrorBinding.invalidateAll();
        tagErrorBinding.invalidateAll();
        addressWarningBinding.invalidateAll();
        tagWarningBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setMessage((String) variable);
        }
        else if (71 == variableId) {
            setHint((String) variable);
        }
        else if (72 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (75 == variableId) {
            setErrorText((String) variable);
        }
        else if (79 == variableId) {
            setLabel((String) variable);
        }
        else if (122 == variableId) {
            setSelection((WithdrawCryptoUiState) variable);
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
