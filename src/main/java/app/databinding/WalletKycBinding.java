/*
 * Shows address, city, zip code and province from a KycLevelTwoUiState in four edit texts. It
 * enables or locks those fields by level-two status, shows a waiting panel or a list, and picks
 * the submit button's text. Two variables feed it, the address state and an enabled flag. Each
 * setter marks its bit and requests a rebind, and executeBindings then applies only the view
 * groups whose bits are set. Four included bindings (header, waiting panel, error panel, submit
 * button) are invalidated, polled and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.kyc.ui.KycLevelTwoUiState;
import app.factory.VerificationStatus;

public class WalletKycBinding extends AddressLevelTwoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // There are nineteen slots. Slot 1 hosts the wallet_header include at slot 10, slot 2
        // hosts two includes at slots 11 and 12, and slot 9 hosts submit_button at slot 13. Slots
        // 14 to 18 are views found by id, and slots 0 to 9 are tagged views.
        sIncludes.setIncludes(1, new String[] {"wallet_header"}, new int[] {10}, new int[] {R.layout.wallet_header});
        sIncludes.setIncludes(2, new String[] {"layout_waiting_accept_kyc", "layout_error_blue"}, new int[] {11, 12}, new int[] {R.layout.layout_waiting_accept_kyc, R.layout.layout_error_blue});
        sIncludes.setIncludes(9, new String[] {"submit_button"}, new int[] {13}, new int[] {R.layout.submit_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_divider, 14);
        sViewsWithIds.put(R.id.input_province, 15);
        sViewsWithIds.put(R.id.input_city, 16);
        sViewsWithIds.put(R.id.input_address, 17);
        sViewsWithIds.put(R.id.input_postal_code, 18);
    }

    // dirty flags: 0x4 address, 0x8 enabled, 0x10 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final FrameLayout loadingOverlay;
    @androidx.annotation.NonNull
    public final DetailItemBinding waitingAcceptKycLayout;
    @androidx.annotation.NonNull
    public final ErrorBlueBinding errorBlueLayout;

    public WalletKycBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 19-slot array that the second
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public WalletKycBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass its views by slot. For example, slot 8 becomes the RecyclerView and
        // slots 4 to 7 become the four edit texts. These indices must stay in step with sIncludes
        // and sViewsWithIds.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[8]
            , (ToolbarBaseBinding) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[14]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[15]
            , (LinearLayout) bindings[2]
            , (SubmitButtonBinding2) bindings[13]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[4]
            );
        this.list.setTag(null);
        setContainedBinding(this.walletHeader);
        this.root.setTag(null);
        this.buttons.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.loadingOverlay = (FrameLayout) bindings[9];
        this.loadingOverlay.setTag(null);
        this.waitingAcceptKycLayout = (DetailItemBinding) bindings[11];
        setContainedBinding(this.waitingAcceptKycLayout);
        this.errorBlueLayout = (ErrorBlueBinding) bindings[12];
        setContainedBinding(this.errorBlueLayout);
        setContainedBinding(this.submitButton);
        this.streetInput.setTag(null);
        this.cityInput.setTag(null);
        this.postalInput.setTag(null);
        this.countryInput.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10 and invalidates the four children, so the
        // first pass binds everything once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        walletHeader.invalidateAll();
        waitingAcceptKycLayout.invalidateAll();
        errorBlueLayout.invalidateAll();
        submitButton.invalidateAll();
        // Children are invalidated before this binding schedules its pass, so they report pending
        // bindings when executeBindingsOn reaches them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting in any child also counts as pending for this binding.
        if (walletHeader.hasPendingBindings()) {
            return true;
        }
        if (waitingAcceptKycLayout.hasPendingBindings()) {
            return true;
        }
        if (errorBlueLayout.hasPendingBindings()) {
            return true;
        }
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAddress(KycLevelTwoUiState Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 74 and 64 are the ids setVariable matches, so notifications and setVariable use the same
        // variable numbers.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Only bit 0x8 is set, so the next pass updates just the submit button's enabled state
            // and skips the whole address block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock. A setter that runs after this
            // point sets a new bit and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        KycLevelTwoUiState address = this.mAddress;
        Boolean enabled = this.mEnabled;
        long addressDirty = dirtyFlags & 0x14L;
        String addressCity;
        String addressZipcode;
        VerificationStatus kycLevelTwoStatus;
        VerificationStatus kycAddressStatus;
        boolean kycLevelTwoStatusNotSubmitted;
        boolean kycLevelTwoStatusUnspecified;
        boolean kycLevelTwoStatusRejected;
        boolean kycAddressStatusSubmitted;
        String addressAddress;
        String addressProvince;

        // With a null address, every field and status is null. The checks below treat null as not
        // SUBMITTED, not REJECTED and not UNSPECIFIED.
        if (addressDirty != 0) {
                    if (address != null) {
                        addressCity = address.getCity();
                        addressZipcode = address.getZipcode();
                        kycLevelTwoStatus = address.getKycLevelTwoStatus();
                        addressAddress = address.getAddress();
                        addressProvince = address.getProvince();
                        kycAddressStatus = address.getKycAddressStatus();
                    } else {
                        addressCity = null;
                        addressZipcode = null;
                        kycAddressStatus = null;
                        kycLevelTwoStatus = null;
                        addressAddress = null;
                        addressProvince = null;
                    }

                    VerificationStatus statusSubmitted = VerificationStatus.SUBMITTED;
                    // Null counts as not submitted. For example, a null address leaves this true,
                    // and with a null address status it makes showWaiting true below.
                    kycLevelTwoStatusNotSubmitted = kycLevelTwoStatus != statusSubmitted;
                    kycLevelTwoStatusUnspecified = kycLevelTwoStatus == VerificationStatus.UNSPECIFIED;
                    kycLevelTwoStatusRejected = kycLevelTwoStatus == VerificationStatus.REJECTED;
                    kycAddressStatusSubmitted = kycAddressStatus == statusSubmitted;
                    // Each derived condition is recorded as a pair of bits in the local copy only.
                    // The pairs are 0x100 or 0x80 for not submitted, 0x4000 or 0x2000 for
                    // unspecified, 0x40 or 0x20 for rejected, and 0x10000 or 0x8000 for address
                    // submitted.
                    if (addressDirty != 0) {
                        if (kycLevelTwoStatusNotSubmitted) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        dirtyFlags |= kycLevelTwoStatusUnspecified ? 0x4000L : 0x2000L;
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        if (kycLevelTwoStatusRejected) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        if (kycAddressStatusSubmitted) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
        } else {
            // When the address is not dirty, every derived value falls back to null or false. The
            // apply step that uses them shares the 0x14 mask, so it is skipped too.
            addressCity = null;
            addressZipcode = null;
            kycAddressStatus = null;
            kycLevelTwoStatus = null;
            addressAddress = null;
            addressProvince = null;
            kycLevelTwoStatusUnspecified = false;
            kycLevelTwoStatusRejected = false;
            kycAddressStatusSubmitted = false;
            kycLevelTwoStatusNotSubmitted = false;
        }
        // safeUnbox maps a null enabled flag to false. For example, setEnabled(null) leads to a
        // pass that disables the submit button.
        boolean submitEnabled = (dirtyFlags & 0x18L) != 0 && ViewDataBinding.safeUnbox(enabled);
        // Waiting shows only when level two is not SUBMITTED and the address status is not
        // SUBMITTED either. Rejected below shows only when both statuses are REJECTED.
        boolean showWaiting = (dirtyFlags & 0x100L) != 0 && kycAddressStatus != VerificationStatus.SUBMITTED;
        boolean showRejected = (dirtyFlags & 0x40L) != 0 && kycAddressStatus == VerificationStatus.REJECTED;
        long bindDirty = dirtyFlags & 0x14L;
        boolean inputsEnabled;
        // UNSPECIFIED is also not SUBMITTED, so both branches agree: the inputs are editable
        // exactly when level two is not SUBMITTED, with null included.
        if (bindDirty != 0) {
            if (kycLevelTwoStatusUnspecified) {
                inputsEnabled = true;
            } else {
                inputsEnabled = kycLevelTwoStatusNotSubmitted;
            }
        } else {
            inputsEnabled = false;
        }
        // Bit 0x8000 means the address status is not SUBMITTED. Together with the
        // address-submitted override below, the next-level text is chosen whenever either status
        // is SUBMITTED.
        boolean continueNextLevel = (dirtyFlags & 0x8000L) != 0 && kycLevelTwoStatus == VerificationStatus.SUBMITTED;
        int listVisibility;
        String buttonText;
        // Example: level two REJECTED and address REJECTED set bits 0x100, 0x40 and 0x8000.
        // Waiting and the list show, the inputs stay enabled, and the button uses set_and_send.
        if (bindDirty != 0) {
            if (!kycLevelTwoStatusRejected) {
                showRejected = false;
            }
            if (!kycLevelTwoStatusNotSubmitted) {
                showWaiting = false;
            }
            if (kycAddressStatusSubmitted) {
                continueNextLevel = true;
            }
            if (bindDirty != 0) {
                dirtyFlags |= showRejected ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= continueNextLevel ? 0x400L : 0x200L;
            }
            listVisibility = showRejected ? View.VISIBLE : View.GONE;
            // Example: level two SUBMITTED sets bit 0x80, so waiting and the inputs are off and
            // the list is GONE. The button uses continue_next_level whatever the address status
            // is.
            buttonText = getRoot().getResources().getString(continueNextLevel ? R.string.continue_next_level : R.string.set_and_send);
        } else {
            buttonText = null;
            listVisibility = 0;
            showWaiting = false;
        }
        // Applies the address-driven state: list visibility, waiting flag, title, button text, and
        // each input's enabled state and text. streetInput gets the address line, cityInput the
        // city, postalInput the zip code, and countryInput the province.
        if ((dirtyFlags & 0x14L) != 0) {
                    this.list.setVisibility(listVisibility);
                    waitingAcceptKycLayout.setSuccess(showWaiting);
                    ViewExtensionsKt.setKycStatusLegacy(this.titleText, address);
                    submitButton.setText(buttonText);
                    streetInput.setEnabled(inputsEnabled);
                    // TextViewBindingAdapter.setText skips the write when the field's current text
                    // already matches.
                    TextViewBindingAdapter.setText(streetInput, addressAddress);
                    cityInput.setEnabled(inputsEnabled);
                    TextViewBindingAdapter.setText(cityInput, addressCity);
                    postalInput.setEnabled(inputsEnabled);
                    TextViewBindingAdapter.setText(postalInput, addressZipcode);
                    countryInput.setEnabled(inputsEnabled);
                    TextViewBindingAdapter.setText(countryInput, addressProvince);
        }
        // Runs only on full invalidation. The constant header, waiting-panel, error-panel and
        // button settings are written here from string resources, not on every address change.
        if ((dirtyFlags & 0x10L) != 0) {
            ToolbarBaseBinding header = walletHeader;
            Boolean hidden = Boolean.FALSE;
            header.setUseCloseIcon(hidden);
            walletHeader.setActionVisible(hidden);
            walletHeader.setTitleText(getRoot().getResources().getString(R.string.title_profile_kyc_normal));
            this.waitingAcceptKycLayout.setTitle(getRoot().getResources().getString(R.string.description_kyc_waiting_level_two));
            this.waitingAcceptKycLayout.setLabel(getRoot().getResources().getString(R.string.title_kyc_waiting));
            errorBlueLayout.setTitle(getRoot().getResources().getString(R.string.desc_acceptable_document));
            errorBlueLayout.setLoading(hidden);
            errorBlueLayout.setHint(getRoot().getResources().getString(R.string.title_acceptable_document));
            submitButton.setLoading(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            submitButton.setEnabled(submitEnabled);
        }
        // Flushes each child in this same pass, after new values have been pushed into it, so the
        // included layouts update immediately.
        executeBindingsOn(walletHeader);
        executeBindingsOn(waitingAcceptKycLayout);
        executeBindingsOn(errorBlueLayout);
        executeBindingsOn(submitButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 74 and 64 return false. A value of the wrong type for either id throws
        // ClassCastException at the cast.
        if (74 == variableId) {
            setAddress((KycLevelTwoUiState) variable);
        }
        else if (64 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setters and invalidateAll trigger a
        // rebind.
        return false;
    }
}
