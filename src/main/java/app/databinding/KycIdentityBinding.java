/*
 * Drives the visibility, backgrounds, texts and button states of an identity-picture step from
 * four inputs: a PicUiState, a loading flag, a has-data flag and a KycLevelOneUiState. Each setter
 * stores its value, ORs one dirty bit under the lock and requests a rebind. executeBindings takes
 * and clears the bits and derives each value only when a bit in its mask is set. It records in
 * higher bits which branch each comparison took, and later steps test those bits. Last, it applies
 * the changed values and runs the six included bindings. invalidateAll sets 0x200, which every
 * input mask contains, so a full refresh recomputes everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.factory.VerificationStatus;
import app.kyc.ui.KycLevelOneUiState;
import app.kyc.ui.PicUiState;
import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;

public class KycIdentityBinding extends CompleteLevelOneBinding {

    /**
     * Twenty binding slots; each setIncludes call gives the slot that hosts an include, the
     * include's layout name, its own slot and its layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Low bits track inputs: 0x10 view model, 0x20 loading, 0x40 item, 0x100 has-data, 0x200 full
     * refresh. Bits from 0x400 up only record branch results within one pass. The field starts as
     * all ones and is then replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views kept by this subclass; levelIcon, toolbar and the other views used below are set
     * through the parent constructor.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout identityCardFrame;
    @NonNull
    public final LinearLayout rejectedContainer;
    @NonNull
    public final DetailItemBinding waitingKycLayout;
    @NonNull
    public final ErrorBlueBinding errorBlueLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout statusFrame;

    static {
        // Slot 1 hosts wallet_header as the toolbar binding at slot 12. Slot 2 hosts the waiting
        // and error layouts at 13 and 14. Slots 10 and 11 host the three button includes at 15 to
        // 17.
        sIncludes.setIncludes(
            1,
            new String[] {"wallet_header"},
            new int[] {12},
            new int[] {R.layout.wallet_header}
        );
        sIncludes.setIncludes(
            2,
            new String[] {"layout_waiting_accept_kyc", "layout_error_blue"},
            new int[] {13, 14},
            new int[] {R.layout.layout_waiting_accept_kyc, R.layout.layout_error_blue}
        );
        sIncludes.setIncludes(
            10,
            new String[] {"submit_button"},
            new int[] {15},
            new int[] {R.layout.submit_button}
        );
        sIncludes.setIncludes(
            11,
            new String[] {"resend_btn", "submit_button"},
            new int[] {16, 17},
            new int[] {R.layout.resend_btn, R.layout.submit_button}
        );
        // The two views found by id rather than by tag go to slots 18 and 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_divider, 18);
        sViewsWithIds.put(R.id.identity_card_image, 19);
    }

    public KycIdentityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the 20-slot array from the include and id tables;
        // the other constructor then unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0x10, then notifies listeners of id 48 and asks for a deferred rebind; the other
     * three setters follow the same steps with their own bit and id.
     */
    @Override
    public void setViewModel(@Nullable PicUiState viewModel) {
        this.mViewModel = viewModel;
        // The bit is ORed under the same lock that executeBindings uses to take and clear the
        // flags, so a change arriving mid-pass stays set for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        // requestRebind defers the work, so several setters called together end up in one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setHasData(@Nullable Boolean hasData) {
        this.mHasData = hasData;
        synchronized (this) {
            // Bit 0x100 is in the loading mask 0x320 and the enabled mask 0x300, so a has-data
            // change updates both buttons' loading and enabled state.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable KycLevelOneUiState item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x40 is in every status mask, so an item change re-reads the verification
            // statuses.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears all bits in one step; a setter running later sets fresh bits that
        // trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PicUiState viewModel = this.mViewModel;
        Boolean isLoading = this.mIsLoading;
        KycLevelOneUiState item = this.mItem;
        Boolean hasData = this.mHasData;

        // Set for a view model change or a full refresh; a null view model counts as not failed,
        // so levelIcon becomes GONE.
        long viewModelDirty = dirtyFlags & 0x210L;
        int failedImageVisibility;
        if (viewModelDirty != 0L) {
            boolean viewModelIsFailed;
            if (viewModel != null) {
                viewModelIsFailed = viewModel.isFailed();
            } else {
                viewModelIsFailed = false;
            }
            if (viewModelDirty != 0L) {
                dirtyFlags |= viewModelIsFailed ? 0x800L : 0x400L;
            }
            if (!viewModelIsFailed) {
                failedImageVisibility = View.GONE;
            } else {
                failedImageVisibility = View.VISIBLE;
            }
        } else {
            // Placeholder; levelIcon is only set under this same mask, so this value is never
            // applied.
            failedImageVisibility = 0;
        }

        // Set for a loading, has-data or full-refresh change; a null flag unboxes to false.
        long isLoadingDirty = dirtyFlags & 0x320L;
        boolean isLoadingSafeUnboxIsLoading;
        if (isLoadingDirty != 0L) {
            isLoadingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
            if (isLoadingDirty != 0L) {
                if (isLoadingSafeUnboxIsLoading) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            isLoadingSafeUnboxIsLoading = false;
        }

        // Each status comparison also records which branch was taken in the dirty flags.
        boolean levelOneUnspecified;
        boolean levelOneRejected;
        boolean levelOneNotSubmitted;
        boolean levelOneSpecified;
        if ((dirtyFlags & 0x270L) != 0L) {
            VerificationStatus itemKycLevelOneStatus;
            if (item != null) {
                // A null item gives a null status, and null compares unequal to every constant.
                // The not-submitted and specified tests then both yield true.
                itemKycLevelOneStatus = item.getKycLevelOneStatus();
            } else {
                itemKycLevelOneStatus = null;
            }
            long unspecifiedDirty = dirtyFlags & 0x260L;
            if (unspecifiedDirty != 0L) {
                levelOneUnspecified = itemKycLevelOneStatus == VerificationStatus.UNSPECIFIED;
                if (unspecifiedDirty != 0L) {
                    if (levelOneUnspecified) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                levelOneUnspecified = false;
            }
            long itemDirty = dirtyFlags & 0x240L;
            if (itemDirty != 0L) {
                levelOneRejected = itemKycLevelOneStatus == VerificationStatus.REJECTED;
                levelOneNotSubmitted = itemKycLevelOneStatus != VerificationStatus.SUBMITTED;
                if (itemDirty != 0L) {
                    if (levelOneRejected) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x240L) != 0L) {
                    if (levelOneNotSubmitted) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                levelOneNotSubmitted = false;
                levelOneRejected = false;
            }
            long progressDirty = dirtyFlags & 0x250L;
            if (progressDirty != 0L) {
                levelOneSpecified = itemKycLevelOneStatus != VerificationStatus.UNSPECIFIED;
                if (progressDirty != 0L) {
                    if (levelOneSpecified) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                levelOneSpecified = false;
            }
        } else {
            levelOneNotSubmitted = false;
            levelOneSpecified = false;
            levelOneUnspecified = false;
            levelOneRejected = false;
        }

        boolean viewModelImageIsLoading;
        // The image-loading flag is read only when the level-one status was found specified (bit
        // 0x2000) and a view model exists; otherwise the progress bar ends up INVISIBLE.
        if ((dirtyFlags & 0x2000L) != 0L && viewModel != null) {
            viewModelImageIsLoading = viewModel.getImageIsLoading();
        } else {
            viewModelImageIsLoading = false;
        }

        boolean showResendContainer;
        // This runs only when the level-one status is UNSPECIFIED. The flag is re-read because the
        // loading mask may be clear. After setItem alone, with a stored loading flag of true, the
        // earlier value is false but here it becomes true, so showResendContainer is false.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            isLoadingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
            if ((dirtyFlags & 0x320L) != 0L) {
                if (isLoadingSafeUnboxIsLoading) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            showResendContainer = !isLoadingSafeUnboxIsLoading;
        } else {
            showResendContainer = false;
        }

        boolean picsRejected;
        boolean picsNotSubmitted;
        // The picture status is read only if the level-one status was REJECTED (bit 0x8000) or not
        // SUBMITTED (bit 0x20000000).
        if ((0x20008000L & dirtyFlags) != 0L) {
            VerificationStatus itemKycIdentityPicsStatus;
            if (item != null) {
                itemKycIdentityPicsStatus = item.getKycIdentityPicsStatus();
            } else {
                itemKycIdentityPicsStatus = null;
            }
            // Both statuses must match. Level one REJECTED with pictures REJECTED gives
            // picsRejected. Level one REJECTED with pictures SUBMITTED gives neither flag.
            picsRejected = (dirtyFlags & 0x8000L) != 0L
                    && itemKycIdentityPicsStatus == VerificationStatus.REJECTED;
            picsNotSubmitted = (dirtyFlags & 0x20000000L) != 0L
                    && itemKycIdentityPicsStatus != VerificationStatus.SUBMITTED;
        } else {
            picsNotSubmitted = false;
            picsRejected = false;
        }

        // INVISIBLE is kept only when the resend section is shown; otherwise statusFrame becomes
        // VISIBLE.
        int statusFrameVisibility = View.INVISIBLE;
        long progressDirty = dirtyFlags & 0x250L;
        int progressBarVisibility;
        if (progressDirty != 0L) {
            // An UNSPECIFIED level-one status hides the progress bar whatever the view model
            // reports.
            if (!levelOneSpecified) {
                viewModelImageIsLoading = false;
            }
            if (progressDirty != 0L) {
                dirtyFlags |= viewModelImageIsLoading ? 0x80000L : 0x40000L;
            }
            if (!viewModelImageIsLoading) {
                progressBarVisibility = View.INVISIBLE;
            } else {
                progressBarVisibility = View.VISIBLE;
            }
        } else {
            progressBarVisibility = 0;
        }

        long itemDirty = dirtyFlags & 0x240L;
        int rejectedContainerVisibility;
        Drawable identityCardBackground;
        int confirmButtonVisibility;
        if (itemDirty != 0L) {
            // Clears the picture results when their level-one condition failed, so each panel
            // needs both statuses to agree.
            if (!levelOneRejected) {
                picsRejected = false;
            }
            if (!levelOneNotSubmitted) {
                picsNotSubmitted = false;
            }
            if (itemDirty != 0L) {
                if (picsRejected) {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x8000000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x4000000L | 0x100000000L;
                }
            }
            if (picsRejected) {
                rejectedContainerVisibility = View.VISIBLE;
            } else {
                rejectedContainerVisibility = View.GONE;
            }
            // A drawable is fetched from contentContainer's context on every item or full-refresh
            // pass; the rejected background is chosen when picsRejected is true.
            identityCardBackground = AppCompatResources.getDrawable(this.contentContainer.getContext(),
                    picsRejected ? R.drawable.bg_rejected_identity_card : R.drawable.bg_identity_card);
            // retryButton's root is hidden while the rejected panel shows, and shown otherwise.
            confirmButtonVisibility = picsRejected ? View.GONE : View.VISIBLE;
        } else {
            picsNotSubmitted = false;
            rejectedContainerVisibility = 0;
            confirmButtonVisibility = 0;
            identityCardBackground = null;
        }

        long unspecifiedDirty = dirtyFlags & 0x260L;
        int resendContainerVisibility;
        if (unspecifiedDirty != 0L) {
            // The resend section needs an UNSPECIFIED level-one status and loading off; the status
            // frame and the resend content then swap visibility.
            if (!levelOneUnspecified) {
                showResendContainer = false;
            }
            if (unspecifiedDirty != 0L) {
                if (showResendContainer) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x2000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L;
                }
            }
            if (!showResendContainer) {
                statusFrameVisibility = View.VISIBLE;
            }
            if (!showResendContainer) {
                resendContainerVisibility = View.GONE;
            } else {
                resendContainerVisibility = View.VISIBLE;
            }
        } else {
            statusFrameVisibility = 0;
            resendContainerVisibility = 0;
        }

        // The net result is isLoading && !hasData. Loading true with hasData null gives true,
        // since null unboxes to false; loading false always gives false.
        boolean buttonLoading = (dirtyFlags & 0x20000L) != 0L ? !ViewDataBinding.safeUnbox(hasData) : false;
        long buttonLoadingDirty = 0x320L & dirtyFlags;
        if (buttonLoadingDirty == 0L || !isLoadingSafeUnboxIsLoading) {
            buttonLoading = false;
        }

        if ((dirtyFlags & 0x210L) != 0L) {
            this.levelIcon.setVisibility(failedImageVisibility);
        }
        // For item updates, itemList and rejectedContainer share one visibility and
        // waitingKycLayout's success flag is picsNotSubmitted. titleText is set from the whole
        // item.
        if ((dirtyFlags & 0x240L) != 0L) {
            this.itemList.setVisibility(rejectedContainerVisibility);
            ViewBindingAdapter.setBackground(this.contentContainer, identityCardBackground);
            this.rejectedContainer.setVisibility(rejectedContainerVisibility);
            this.waitingKycLayout.setSuccess(picsNotSubmitted);
            ViewExtensionsKt.setKycStatusSimple(this.titleText, item);
            this.retryButton.getRoot().setVisibility(confirmButtonVisibility);
        }
        // Fixed texts and flags on the toolbar, the included layouts and the buttons are applied
        // only on a full refresh.
        if ((0x200L & dirtyFlags) != 0L) {
            Boolean falseValue = Boolean.FALSE;
            this.toolbar.setUseCloseIcon(falseValue);
            this.toolbar.setActionVisible(falseValue);
            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_profile_kyc_normal));
            this.waitingKycLayout.setTitle(getRoot().getResources().getString(R.string.description_kyc_waiting_level_one));
            this.waitingKycLayout.setLabel(getRoot().getResources().getString(R.string.title_kyc_waiting));
            this.errorBlueLayout.setTitle(getRoot().getResources().getString(R.string.desc_acceptable_document));
            this.errorBlueLayout.setLoading(falseValue);
            this.errorBlueLayout.setHint(getRoot().getResources().getString(R.string.title_acceptable_document));
            this.actionButton.setEnabled(Boolean.TRUE);
            this.actionButton.setLoading(falseValue);
            this.actionButton.setButtonText(getRoot().getResources().getString(R.string.resend_again));
            this.submitButton.setText(getRoot().getResources().getString(R.string.set_and_send));
            this.retryButton.setText(getRoot().getResources().getString(R.string.set_and_send));
        }
        if ((dirtyFlags & 0x260L) != 0L) {
            this.statusFrame.setVisibility(statusFrameVisibility);
            this.contentLayout.setVisibility(resendContainerVisibility);
        }
        if (buttonLoadingDirty != 0L) {
            this.submitButton.setLoading(buttonLoading);
            this.retryButton.setLoading(buttonLoading);
        }
        // hasData goes to setEnabled of both buttons as the Boolean itself, null included.
        if ((0x300L & dirtyFlags) != 0L) {
            this.submitButton.setEnabled(hasData);
            this.retryButton.setEnabled(hasData);
        }
        if ((dirtyFlags & 0x250L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Included bindings run last, so the values just set on them are applied in this same
        // pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(waitingKycLayout);
        ViewDataBinding.executeBindingsOn(errorBlueLayout);
        ViewDataBinding.executeBindingsOn(retryButton);
        ViewDataBinding.executeBindingsOn(actionButton);
        ViewDataBinding.executeBindingsOn(submitButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (waitingKycLayout.hasPendingBindings()) {
            return true;
        }
        if (errorBlueLayout.hasPendingBindings()) {
            return true;
        }
        if (retryButton.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so input bits already set are dropped; 0x200 alone still
            // selects every input mask.
            mDirtyFlags = 0x200L;
        }
        // Each included binding is invalidated too, so its own values are reapplied when
        // executeBindings runs it.
        toolbar.invalidateAll();
        waitingKycLayout.invalidateAll();
        errorBlueLayout.invalidateAll();
        retryButton.invalidateAll();
        actionButton.invalidateAll();
        submitButton.invalidateAll();
        requestRebind();
    }

    public KycIdentityBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // Slots 0 to 11 are tagged views, 12 to 17 the included bindings, and 18 and 19 the
        // id-only views. The parent takes local field count 4 and the shared views.
        super(
            bindingComponent,
            root,
            4,
            (ImageView) bindings[6],
            (RecyclerView) bindings[9],
            (ToolbarBaseBinding) bindings[12],
            (ConstraintLayout) bindings[1],
            (TextView) bindings[18],
            (ImageView) bindings[19],
            (FrameLayout) bindings[4],
            (LinearLayout) bindings[2],
            (ActionButtonBinding) bindings[16],
            (SubmitButtonBinding2) bindings[17],
            (LinearLayout) bindings[8],
            (ProgressBar) bindings[7],
            (SubmitButtonBinding2) bindings[15]
        );
        // Clears the tags mapBindings used to locate these views.
        this.levelIcon.setTag(null);
        this.itemList.setTag(null);
        // Registers each included binding as contained in this one.
        setContainedBinding(this.toolbar);
        this.loadingLayout.setTag(null);
        this.contentContainer.setTag(null);
        this.infoLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.identityCardFrame = (FrameLayout) bindings[10];
        this.identityCardFrame.setTag(null);
        this.rejectedContainer = (LinearLayout) bindings[11];
        this.rejectedContainer.setTag(null);
        this.waitingKycLayout = (DetailItemBinding) bindings[13];
        setContainedBinding(this.waitingKycLayout);
        this.errorBlueLayout = (ErrorBlueBinding) bindings[14];
        setContainedBinding(this.errorBlueLayout);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.statusFrame = (FrameLayout) bindings[5];
        this.statusFrame.setTag(null);
        setContainedBinding(this.actionButton);
        setContainedBinding(this.submitButton);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.retryButton);
        // Ties this binding to its root view.
        setRootTag(root);
        // The first pass then applies every value, the fixed texts included.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setViewModel((PicUiState) variable);
        }
        else if (49 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (51 == variableId) {
            setHasData((Boolean) variable);
        }
        else if (73 == variableId) {
            setItem((KycLevelOneUiState) variable);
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
