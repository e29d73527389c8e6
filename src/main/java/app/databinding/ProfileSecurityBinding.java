/*
 * Drives a profile security screen from five Boolean inputs set through setIsTwoFactorEnabled and
 * its four sibling setters. Each setter ORs its own bit into mDirtyFlags (0x2, 0x8, 0x4, 0x40 or
 * 0x10) and requests a rebind. invalidateAll sets 0x80, which every group in executeBindings also
 * tests. executeBindings snapshots and clears the flags, recomputes only the groups whose input
 * bits are set, and applies visibility, a title string and clickability to the text views. The
 * included header binding is configured on full invalidation, and it is executed, checked for
 * pending work and invalidated together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileSecurityBinding extends ProfileSecurityOverviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // View slot 1 holds an included wallet_header layout whose binding lands in slot 10. The
        // two id-only views take slots 11 and 12, for 13 slots in all.
        sIncludes.setIncludes(1, new String[]{"wallet_header"}, new int[]{10}, new int[]{R.layout.wallet_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_divider, 11);
        sViewsWithIds.put(R.id.change_password_segment, 12);
    }

    public ProfileSecurityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setIsTwoFactorEnabled(Boolean TwoFactorEnabled) {
        this.mIsTwoFactorEnabled = TwoFactorEnabled;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // The id passed to notifyPropertyChanged matches the one setVariable routes to this
        // setter; the other setters follow the same pairing.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setIsPinEnabled(Boolean PinEnabled) {
        this.mIsPinEnabled = PinEnabled;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setIsEmailVerified(Boolean EmailVerified) {
        this.mIsEmailVerified = EmailVerified;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setIsPhoneVerified(Boolean PhoneVerified) {
        this.mIsPhoneVerified = PhoneVerified;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setIsKycVerified(Boolean KycVerified) {
        this.mIsKycVerified = KycVerified;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // mainScreen holds the email-verified value and emailClick holds the phone-verified value.
        // The later names derived from them follow these locals.
        final Boolean TwoFactorEnabled = mIsTwoFactorEnabled;
        final Boolean mainScreen = mIsEmailVerified;
        final Boolean PinEnabled = mIsPinEnabled;
        final Boolean KycVerified = mIsKycVerified;
        final Boolean emailClick = mIsPhoneVerified;

        int fingerprintTextVisibility = 0;
        int pinTextVisibility = 0;
        boolean twoFactorEnabledNOT = false;
        // 0x92 is full invalidation, KYC or two-factor. A KYC change alone still needs
        // twoFactorEnabledNOT for pinText's clickability, but it must not touch the visibilities
        // under 0x82. For example, setIsKycVerified alone gives 0x10, which passes this test but
        // not the 0x82 test.
        if ((dirtyFlags & 0x92L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset input behaves as off. Here
            // that hides fingerprintText and shows pinText.
            boolean twoFactorEnabledValue = ViewDataBinding.safeUnbox(TwoFactorEnabled);
            if ((dirtyFlags & 0x82L) != 0) {
                if (twoFactorEnabledValue) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                fingerprintTextVisibility = twoFactorEnabledValue ? View.VISIBLE : View.GONE;
                pinTextVisibility = twoFactorEnabledValue ? View.GONE : View.VISIBLE;
            }
            twoFactorEnabledNOT = !twoFactorEnabledValue;
            if ((dirtyFlags & 0x92L) != 0) {
                if (twoFactorEnabledNOT) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }

        String pinCodeTitle = null;
        int pinCodeTitleVisibility = 0;
        if ((dirtyFlags & 0x84L) != 0) {
            boolean mainScreenValue = ViewDataBinding.safeUnbox(mainScreen);
            if ((dirtyFlags & 0x84L) != 0) {
                if (mainScreenValue) {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x10000000L;
                }
            }

            pinCodeTitleVisibility = mainScreenValue ? View.VISIBLE : View.GONE;
            // The title is read through kycText's resources. It is the change text when the email
            // flag is true and the add text otherwise.
            pinCodeTitle = mainScreenValue ? kycText.getResources().getString(R.string.title_profile_security_pin_code_change)
                    : kycText.getResources().getString(R.string.title_profile_security_pin_code_add);
        }

        int emailTextVisibility = 0;
        int pinCodeTextVisibility = 0;
        boolean pinEnabledNOT = false;
        // 0x98 mirrors 0x92 for the PIN input. A KYC change recomputes pinEnabledNOT for
        // emailText's clickability without touching the visibilities under 0x88.
        if ((dirtyFlags & 0x98L) != 0) {
            boolean pinEnabledValue = ViewDataBinding.safeUnbox(PinEnabled);
            if ((dirtyFlags & 0x88L) != 0) {
                if (pinEnabledValue) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x88L) != 0) {
                emailTextVisibility = pinEnabledValue ? View.GONE : View.VISIBLE;
                pinCodeTextVisibility = pinEnabledValue ? View.VISIBLE : View.GONE;
            }
            pinEnabledNOT = !pinEnabledValue;
            if ((dirtyFlags & 0x98L) != 0) {
                if (pinEnabledNOT) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        int changePasswordTextVisibility = 0;
        int phoneTextVisibility = 0;
        boolean emailClickNOT = false;
        // The phone input follows the same pattern under 0xd0, with its visibilities under 0xc0. A
        // true value shows changePasswordText and hides phoneText.
        if ((dirtyFlags & 0xd0L) != 0) {
            boolean emailClickValue = ViewDataBinding.safeUnbox(emailClick);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (emailClickValue) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            emailClickNOT = !emailClickValue;
            if ((dirtyFlags & 0xd0L) != 0) {
                if (emailClickNOT) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                changePasswordTextVisibility = emailClickValue ? View.VISIBLE : View.GONE;
                phoneTextVisibility = emailClickValue ? View.GONE : View.VISIBLE;
            }
        }

        // only read when one of the clickable texts may become clickable
        boolean kycVerfiedNOT = false;
        // 0x8202000 joins the bits set when twoFactorEnabledNOT, pinEnabledNOT or emailClickNOT is
        // true. If all three are false, kycVerfiedNOT stays false, which gives the same false
        // clickability that the real value would.
        if ((dirtyFlags & 0x8202000L) != 0) {
            kycVerfiedNOT = !ViewDataBinding.safeUnbox(KycVerified);
        }

        // The header is set up only on full invalidation, since its values depend on none of the
        // inputs.
        if ((dirtyFlags & 0x80L) != 0) {
            ToolbarBaseBinding headerBin = headerBinding;
            headerBin.setUseCloseIcon(Boolean.FALSE);
            headerBin.setActionVisible(Boolean.FALSE);
            headerBin.setTitleText(getRoot().getResources().getString(R.string.title_security_overview_header));
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            changePasswordText.setVisibility(changePasswordTextVisibility);
            phoneText.setVisibility(phoneTextVisibility);
        }

        if ((dirtyFlags & 0x88L) != 0) {
            pinCodeText.setVisibility(pinCodeTextVisibility);
            emailText.setVisibility(emailTextVisibility);
        }

        if ((dirtyFlags & 0x82L) != 0) {
            fingerprintText.setVisibility(fingerprintTextVisibility);
            pinText.setVisibility(pinTextVisibility);
        }

        if ((dirtyFlags & 0x84L) != 0) {
            pinCodeAddText.setVisibility(pinCodeTitleVisibility);
            TextViewBindingAdapter.setText(kycText, pinCodeTitle);
        }

        if ((dirtyFlags & 0x92L) != 0) {
            // pinText is clickable only when KYC is not verified and two-factor is off, with null
            // counting as false for both.
            pinText.setClickable(kycVerfiedNOT && twoFactorEnabledNOT);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // emailText follows the PIN flag, and phoneText below follows the phone flag, in the
            // same way.
            emailText.setClickable(kycVerfiedNOT && pinEnabledNOT);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            phoneText.setClickable(kycVerfiedNOT && emailClickNOT);
        }
        // Runs the header's pending bindings on every pass, including the values set just above.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before asking the header, so a pending header update alone also
        // reports work.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 selects every group in executeBindings. The header is invalidated as well so
            // that both refresh.
            mDirtyFlags = 0x80L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    public ProfileSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[12]
                , (ToolbarBaseBinding) bindings[10]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
        );
        // Registers headerBinding as contained in this binding before the first invalidateAll.
        setContainedBinding(headerBinding);
        this.statusContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changePasswordText = (TextView) bindings[2];
        this.changePasswordText.setTag(null);
        this.pinCodeText = (TextView) bindings[4];
        this.pinCodeText.setTag(null);
        this.fingerprintText = (TextView) bindings[6];
        this.fingerprintText.setTag(null);
        this.pinCodeAddText = (TextView) bindings[9];
        this.pinCodeAddText.setTag(null);
        this.pinText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.kycText.setTag(null);
        setRootTag(root);
        // Invalidation comes last so that every view field above is assigned before the first
        // rebind.
        invalidateAll();
    }

    public final android.widget.RelativeLayout rootLayout;
    public final TextView changePasswordText;
    public final TextView pinCodeText;
    public final TextView fingerprintText;
    public final TextView pinCodeAddText;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x80. Bits 0x100
     * and above are only ever set on the local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes ids 38, 40, 42, 43 and 64 to their setters. Any other id returns false.
        if (38 == variableId) {
            setIsTwoFactorEnabled((Boolean) variable);
        }
        else if (40 == variableId) {
            setIsPinEnabled((Boolean) variable);
        }
        else if (42 == variableId) {
            setIsEmailVerified((Boolean) variable);
        }
        else if (43 == variableId) {
            setIsPhoneVerified((Boolean) variable);
        }
        else if (64 == variableId) {
            setIsKycVerified((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change marks this binding dirty, so inputs arrive only
        // through the setters.
        return false;
    }
}
