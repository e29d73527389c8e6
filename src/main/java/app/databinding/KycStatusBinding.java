/*
 * Drives a KYC level-two status screen from four variables: a verification state, a status, and
 * the checked and enabled Booleans. From them it shows or hides cards, the footer, progress and
 * rejection views, and configures five included bindings. Each setter and the checkbox listener OR
 * one bit into mDirtyFlags under the binding's lock and request a rebind. executeBindings
 * snapshots and clears that word and recomputes only the expressions whose mask overlaps it. It
 * ORs result bits back into its local copy so later steps know which branch was taken, then writes
 * the views and executes the includes.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.factory.VerificationStatus;
import app.kyc.ui.KycLevelTwoUiState;
import app.kyc.ui.PicUiState;
import app.ui.bindings.ViewExtensionsKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.cyvatro.rabex.R;
import androidx.appcompat.content.res.AppCompatResources;

public class KycStatusBinding extends CompleteLevelBinding {

    /**
     * Sized for 20 binding slots: includes fill slots 13 to 17, and views found only by id fill 18
     * and 19.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds;
    // Marks the checkbox state dirty when the user toggles it.
    public InverseBindingListener changeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized (KycStatusBinding.this) {
                KycStatusBinding binding = KycStatusBinding.this;
                // Bit 0x200 appears only in the 0x720 masks, so a user toggle re-evaluates the
                // submit and loading state, which reads the checkbox view directly; the checked
                // variable itself is not written here.
                KycStatusBinding.setDirtyFlags(binding, KycStatusBinding.getDirtyFlags(binding) | 0x200L);
            }
            // The rebind is requested outside the lock, in the same way the setters do it.
            KycStatusBinding.rebind(KycStatusBinding.this);
        }
    };
    // Each bit marks a binding expression that needs re-evaluation.
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    public final FrameLayout mboundView11;
    @androidx.annotation.NonNull
    public final LinearLayout mboundView12;
    @androidx.annotation.NonNull
    public final DetailItemBinding mboundView14;
    @androidx.annotation.NonNull
    public final TextView mboundView3;
    @androidx.annotation.NonNull
    public final FrameLayout mboundView5;

    static {
        // Each entry gives the parent slot, the include tag, the slot the include binding occupies
        // and its layout; parent slot 12 holds two includes, in slots 16 and 17.
        sIncludes.setIncludes(1, new String[]{"wallet_header"}, new int[]{13}, new int[]{R.layout.wallet_header});
        sIncludes.setIncludes(2, new String[]{"layout_waiting_accept_kyc"}, new int[]{14}, new int[]{R.layout.layout_waiting_accept_kyc});
        sIncludes.setIncludes(11, new String[]{"submit_button"}, new int[]{15}, new int[]{R.layout.submit_button});
        sIncludes.setIncludes(12, new String[]{"resend_btn", "submit_button"}, new int[]{16, 17},
                new int[]{R.layout.resend_btn, R.layout.submit_button});
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no binding expression, so they are located by id into slots
        // 18 and 19.
        sViewsWithIds.put(R.id.header_divider, 18);
        sViewsWithIds.put(R.id.identity_card_image, 19);
    }

    public KycStatusBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void setChecked(Boolean Checked) {
        // Bit 0x20 feeds the 0x430, 0x470 and 0x720 masks; setVariable routes id 49 to this
        // setter.
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        // Bit 0x100 feeds only the submit mask 0x720 and the enabled-write mask 0x500.
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setVerification(KycLevelTwoUiState Verification) {
        // Bit 0x10 is in the 0x410, 0x430, 0x450 and 0x470 masks, because both the level-two and
        // the selfie status are read from this object.
        this.verification = Verification;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setStatus(PicUiState Status) {
        // Bit 0x40 feeds the image mask 0x440 and the progress mask 0x450.
        this.status = Status;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setter running at the same time either lands
        // in this pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are copied into locals once, so a setter called during the pass cannot change
        // a value between steps.
        KycLevelTwoUiState verification = this.verification;
        Boolean checked = this.checked;
        PicUiState status = this.status;
        Boolean enabled = this.enabled;
        // Assigned only when submit is allowed; otherwise it stays false.
        boolean submitEnabled = false;
        int levelTwoSpecified;
        int levelTwoNotSubmitted;
        int levelTwoRejected;
        int checkBoxVisibility;
        int levelTwoUnspecified;
        // A change to verification, checked or status, or a full invalidate, fetches the level-two
        // status. A null verification yields a null status, which differs from every enum
        // constant; for example, it counts as specified, not submitted and not rejected.
        if ((0x470L & dirtyFlags) != 0L) {
            VerificationStatus levelTwoStatus;
            if (verification != null) {
                levelTwoStatus = verification.getKycLevelTwoStatus();
            } else {
                levelTwoStatus = null;
            }
            long specifiedFlags = dirtyFlags & 0x450L;
            if (specifiedFlags != 0L) {
                // Result bit 0x40000 (specified) later gates reading the image-loading flag;
                // 0x20000 records the opposite case.
                if (levelTwoStatus != VerificationStatus.UNSPECIFIED) {
                    levelTwoSpecified = 1;
                } else {
                    levelTwoSpecified = 0;
                }
                if (specifiedFlags != 0L) {
                    if (levelTwoSpecified != 0) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                levelTwoSpecified = 0;
            }
            long verificationFlags = dirtyFlags & 0x410L;
            // The submitted, rejected and not-submitted tests run only when verification changed
            // or on a full invalidate.
            if (verificationFlags != 0L) {
                VerificationStatus submitted = VerificationStatus.SUBMITTED;
                if (levelTwoStatus != submitted) {
                    levelTwoNotSubmitted = 1;
                } else {
                    levelTwoNotSubmitted = 0;
                }
                if (levelTwoStatus == VerificationStatus.REJECTED) {
                    levelTwoRejected = 1;
                } else {
                    levelTwoRejected = 0;
                }
                int levelTwoSubmitted;
                if (levelTwoStatus == submitted) {
                    levelTwoSubmitted = 1;
                } else {
                    levelTwoSubmitted = 0;
                }
                if (verificationFlags != 0L) {
                    if (levelTwoNotSubmitted != 0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x410L) != 0L) {
                    if (levelTwoRejected != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x410L) != 0L) {
                    dirtyFlags |= levelTwoSubmitted != 0 ? 17179869184L : 8589934592L;
                }
                // 8 is View.GONE, so the checkbox hides once level two is SUBMITTED and shows (0)
                // otherwise.
                checkBoxVisibility = levelTwoSubmitted != 0 ? 8 : 0;
            } else {
                checkBoxVisibility = 0;
                levelTwoRejected = 0;
                levelTwoNotSubmitted = 0;
            }
            // Result bit 0x1000000000 marks level two as UNSPECIFIED; the footer and card step
            // needs the checked value only in that case.
            long unspecifiedFlags = dirtyFlags & 0x430L;
            if (unspecifiedFlags != 0L) {
                if (levelTwoStatus == VerificationStatus.UNSPECIFIED) {
                    levelTwoUnspecified = 1;
                } else {
                    levelTwoUnspecified = 0;
                }
                if (unspecifiedFlags != 0L) {
                    if (levelTwoUnspecified != 0) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                levelTwoUnspecified = 0;
            }
        } else {
            levelTwoUnspecified = 0;
            checkBoxVisibility = 0;
            levelTwoSpecified = 0;
            levelTwoRejected = 0;
            levelTwoNotSubmitted = 0;
        }
        long checkedFlags = dirtyFlags & 0x720L;
        boolean isChecked;
        if (checkedFlags != 0L) {
            // safeUnbox maps a null Boolean to false; result bit 0x1000000 records that checked is
            // true, for the submit step.
            isChecked = ViewDataBinding.safeUnbox(checked);
            if (checkedFlags != 0L) {
                if (isChecked) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            isChecked = false;
        }
        long statusFlags = dirtyFlags & 0x440L;
        int avatarVisibility;
        if (statusFlags != 0L) {
            boolean failed;
            // A null status counts as not failed.
            if (status != null) {
                failed = status.isFailed();
            } else {
                failed = false;
            }
            if (statusFlags != 0L) {
                dirtyFlags |= failed ? 4294967296L : 2147483648L;
            }
            // firstImage is shown only when the status reports a failure and is GONE otherwise.
            if (!failed) {
                avatarVisibility = 8;
            } else {
                avatarVisibility = 0;
            }
        } else {
            avatarVisibility = 0;
        }
        boolean notChecked;
        // Re-reads checked because this branch can be reached from a verification-only change,
        // where 0x720 did not match and isChecked was left false. For example, verification set to
        // UNSPECIFIED with checked true gives notChecked false.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            isChecked = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x720L) != 0L) {
                if (isChecked) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            notChecked = !isChecked;
        } else {
            notChecked = false;
        }
        int selfieRejected;
        boolean selfieNotSubmitted;
        // The selfie status is fetched only if level two was found rejected (0x1000) or not
        // submitted (0x4000), and each result is taken only under its own bit.
        if ((dirtyFlags & 0x5000L) != 0L) {
            VerificationStatus selfieStatus;
            if (verification != null) {
                selfieStatus = verification.getKycSelfieStatus();
            } else {
                selfieStatus = null;
            }
            if ((dirtyFlags & 0x1000L) != 0L && selfieStatus == VerificationStatus.REJECTED) {
                selfieRejected = 1;
            } else {
                selfieRejected = 0;
            }
            selfieNotSubmitted = (dirtyFlags & 0x4000L) != 0L && selfieStatus != VerificationStatus.SUBMITTED;
        } else {
            selfieNotSubmitted = false;
            selfieRejected = 0;
        }
        boolean imageLoading;
        // Image loading is read only when level two is specified (bit 0x40000) and a status
        // exists.
        if ((dirtyFlags & 0x40000L) != 0L && status != null) {
            imageLoading = status.getImageIsLoading();
        } else {
            imageLoading = false;
        }
        long rejectedFlags = dirtyFlags & 0x410L;
        int submitButtonVisibility;
        Drawable identityCardBackground;
        int rejectedVisibility;
        // Combines the two statuses: selfieRejected holds only when level two and the selfie are
        // both REJECTED, and selfieNotSubmitted only when neither is SUBMITTED.
        if (rejectedFlags != 0L) {
            if (levelTwoRejected == 0) {
                selfieRejected = 0;
            }
            if (levelTwoNotSubmitted == 0) {
                selfieNotSubmitted = false;
            }
            if (rejectedFlags != 0L) {
                long flags;
                long extraFlag;
                if (selfieRejected != 0) {
                    flags = dirtyFlags | 0x10000L | 0x100000L;
                    extraFlag = 274877906944L;
                } else {
                    flags = dirtyFlags | 0x8000L | 0x80000L;
                    extraFlag = 137438953472L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // For example, when both are rejected the submit button is GONE, the rejection list
            // and its container are VISIBLE, and the card gets the rejected background; any other
            // combination does the reverse.
            submitButtonVisibility = selfieRejected != 0 ? 8 : 0;
            identityCardBackground = AppCompatResources.getDrawable(frameLayout.getContext(),
                    selfieRejected != 0 ? R.drawable.bg_rejected_identity_card : R.drawable.bg_identity_card);
            if (selfieRejected == 0) {
                rejectedVisibility = 8;
            } else {
                rejectedVisibility = 0;
            }
        } else {
            // Without a verification change these values are never written, because the matching
            // view updates sit behind the same 0x410 mask.
            selfieNotSubmitted = false;
            submitButtonVisibility = 0;
            identityCardBackground = null;
            rejectedVisibility = 0;
        }
        long progressFlags = dirtyFlags & 0x450L;
        int progressVisibility;
        if (progressFlags != 0L) {
            if (levelTwoSpecified == 0) {
                imageLoading = false;
            }
            if (progressFlags != 0L) {
                dirtyFlags |= imageLoading ? 268435456L : 134217728L;
            }
            // 4 is View.INVISIBLE, so the progress bar keeps its space while idle; it shows only
            // when level two is specified and the image is loading.
            if (!imageLoading) {
                progressVisibility = 4;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        long unspecifiedFlags = dirtyFlags & 0x430L;
        int footerVisibility;
        int cardVisibility;
        if (unspecifiedFlags != 0L) {
            // notChecked survives only when level two is UNSPECIFIED. For example, UNSPECIFIED
            // with checked false makes the footer VISIBLE and the slot-5 card GONE; any other
            // status shows the card and hides the footer.
            if (levelTwoUnspecified == 0) {
                notChecked = false;
            }
            if (unspecifiedFlags != 0L) {
                long flags;
                long extraFlag;
                if (notChecked) {
                    flags = dirtyFlags | 0x400000L;
                    extraFlag = 1073741824L;
                } else {
                    flags = dirtyFlags | 0x200000L;
                    extraFlag = 536870912L;
                }
                dirtyFlags = flags | extraFlag;
            }
            footerVisibility = notChecked ? 0 : 8;
            if (notChecked) {
                cardVisibility = 8;
            } else {
                cardVisibility = 0;
            }
        } else {
            footerVisibility = 0;
            cardVisibility = 0;
        }
        boolean submitAllowed;
        // Submit enablement needs checked true, enabled false and the checkbox view checked.
        // Enabled also drives the buttons' busy state below.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            submitAllowed = !ViewDataBinding.safeUnbox(enabled);
        } else {
            submitAllowed = false;
        }
        // Clears submitAllowed when checked is false, so it ends up as checked and not enabled;
        // result bit 0x4000000 records the outcome.
        long allowedFlags = dirtyFlags & 0x720L;
        if (allowedFlags != 0L) {
            if (!isChecked) {
                submitAllowed = false;
            }
            if (allowedFlags != 0L) {
                if (submitAllowed) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            submitAllowed = false;
        }
        // Reads the live checkbox view state rather than the checked variable, and only when
        // submit is allowed.
        boolean checkBoxChecked = (dirtyFlags & 0x4000000L) != 0L ? this.checkBox.isChecked() : false;
        long submitEnabledFlags = dirtyFlags & 0x720L;
        // The combined value goes to setLoading on both submit buttons below, not to setEnabled.
        if (submitEnabledFlags != 0L && submitAllowed) {
            submitEnabled = checkBoxChecked;
        }
        // Each view write sits behind the mask of the values it uses, so views whose inputs did
        // not change are not rewritten.
        if ((dirtyFlags & 0x410L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.list.setVisibility(rejectedVisibility);
            ViewBindingAdapter.setBackground(this.frameLayout, identityCardBackground);
            this.mboundView12.setVisibility(rejectedVisibility);
            this.mboundView14.setSuccess(selfieNotSubmitted);
            ViewExtensionsKt.setKycStatusPrimary(this.mboundView3, verification);
            this.submitButton.getRoot().setVisibility(submitButtonVisibility);
        }
        if ((0x400L & dirtyFlags) != 0L) {
            // Attaching the listener and setting the constant texts happen only when bit 0x400 is
            // set, which invalidateAll sets, including once from the constructor.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, changeCallback);
            Boolean falseValue = Boolean.FALSE;
            this.includedHeader.setUseCloseIcon(falseValue);
            this.includedHeader.setActionVisible(falseValue);
            this.includedHeader.setTitleText(getRoot().getResources().getString(R.string.title_profile_kyc_normal));
            this.mboundView14.setTitle(getRoot().getResources().getString(R.string.description_kyc_waiting_level_two));
            this.mboundView14.setLabel(getRoot().getResources().getString(R.string.title_kyc_waiting));
            this.picSection.setEnabled(Boolean.TRUE);
            this.picSection.setLoading(falseValue);
            this.picSection.setButtonText(getRoot().getResources().getString(R.string.resend_again));
            this.secondarySubmitButton.setText(getRoot().getResources().getString(R.string.set_and_send));
            this.submitButton.setText(getRoot().getResources().getString(R.string.set_and_send));
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            this.firstImage.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0x430L) != 0L) {
            this.mboundView5.setVisibility(cardVisibility);
            this.footer.setVisibility(footerVisibility);
        }
        if (submitEnabledFlags != 0L) {
            this.secondarySubmitButton.setLoading(submitEnabled);
            this.submitButton.setLoading(submitEnabled);
        }
        if ((0x500L & dirtyFlags) != 0L) {
            // Enabled is passed on as it is, so a null Boolean reaches the includes unchanged.
            this.secondarySubmitButton.setEnabled(enabled);
            this.submitButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x450L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // Includes run after this binding's writes, so values just set on them take effect in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
        ViewDataBinding.executeBindingsOn(this.mboundView14);
        ViewDataBinding.executeBindingsOn(this.submitButton);
        ViewDataBinding.executeBindingsOn(this.picSection);
        ViewDataBinding.executeBindingsOn(this.secondarySubmitButton);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; each include is then asked in turn,
        // and the first pending one ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        if (picSection.hasPendingBindings()) {
            return true;
        }
        if (secondarySubmitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x400 is set, but every top-level mask includes it and the remaining checks
            // follow from result bits, so the whole screen is recomputed; the includes are
            // invalidated too.
            mDirtyFlags = 1024L;
        }
        includedHeader.invalidateAll();
        mboundView14.invalidateAll();
        submitButton.invalidateAll();
        picSection.invalidateAll();
        secondarySubmitButton.invalidateAll();
        requestRebind();
    }

    public KycStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow mapBindings over 20 slots; 4 is the local field count passed up to
        // ViewDataBinding.
        super(bindingComponent, root, 4
                , (AppCompatCheckBox) bindings[9]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[10]
                , (ToolbarBaseBinding) bindings[13]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[18]
                , (ImageView) bindings[19]
                , (FrameLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (ActionButtonBinding) bindings[16]
                , (SubmitButtonBinding2) bindings[17]
                , (LinearLayout) bindings[8]
                , (ProgressBar) bindings[7]
                , (SubmitButtonBinding2) bindings[15]
                );
        // Plain views have their tags cleared after lookup, while included bindings are registered
        // as children so that invalidation and pending checks reach them.
        this.checkBox.setTag(null);
        this.firstImage.setTag(null);
        this.list.setTag(null);
        setContainedBinding(this.includedHeader);
        this.constraintLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.firstLinearLayout.setTag(null);
        // Views the superclass does not hold are kept here by slot number.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (DetailItemBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.picSection);
        setContainedBinding(this.secondarySubmitButton);
        this.footer.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.submitButton);
        setRootTag(root);
        // Called after every field is assigned, so the first pass has all views available.
        invalidateAll();
    }

    /**
     * Static accessors let the listener read and write the flags; they take no lock themselves, so
     * callers must hold the binding's monitor, as changeCallback does.
     */
    public static long getDirtyFlags(KycStatusBinding binding) {
        return binding.mDirtyFlags;
    }

    public static void setDirtyFlags(KycStatusBinding binding, long dirtyFlags) {
        binding.mDirtyFlags = dirtyFlags;
    }

    /**
     * Exposes requestRebind to the listener.
     */
    public static void rebind(KycStatusBinding binding) {
        binding.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 49, 51, 74 and 101 match the ids the setters notify. A value of the wrong type fails
        // its cast with ClassCastException, and an unknown id returns false without side effects.
        boolean variableSet = true;
        if (49 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (51 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (74 == variableId) {
            setVerification((KycLevelTwoUiState) variable);
        }
        else if (101 == variableId) {
            setStatus((PicUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is handled here, so every field change is ignored.
        return false;
    }
}
