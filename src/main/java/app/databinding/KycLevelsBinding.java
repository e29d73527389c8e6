/*
 * Binds the KYC levels screen: it maps the inflated view tree and its included layouts into
 * fields, then turns one KycUiState and three nullable Booleans into text, visibility, enabled
 * state and icon drawables. Each setter stores its value in an inherited field, ORs one bit into
 * dirtyFlags under the object lock and schedules a rebind. executeBindings later snapshots and
 * clears those bits and pushes only the value groups whose bits are set. While it runs, it ORs
 * extra bits into a local copy so later steps skip status lookups whose result would not be shown.
 * A full rebind, requested by invalidateAll when construction ends, also fills the fixed toolbar
 * and permission rows, and every pass ends by running the pending bindings of all twenty child
 * bindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.factory.KycLevel;
import app.factory.VerificationStatus;
import app.kyc.ui.KycUiState;
import app.ui.bindings.ViewExtensionsKt;

/**
 * Most views reach the superclass through its constructor, and the superclass also holds the bound
 * variables. This class adds the per-level permission and requirement rows, the status labels and
 * arrows, and the dirty-flag logic that drives them.
 */
public class KycLevelsBinding extends ProfileKycBinding {

    /**
     * Records which layouts are included inside which container, keyed by the container's slot in
     * the objects array. mapBindings relies on it to create a child binding for each include and
     * put it in the listed slot.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 34 to 46. Views that carry an id but no binding expression still land
     * at a fixed index, where the constructor can pick them up by position.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The size 47 must match the count passed to mapBindings in the first constructor, because
        // the second constructor reads slots 0 through 46.
        INCLUDES = new ViewDataBinding.IncludedLayouts(47);
        // The header included in the container at slot 1 lands in slot 14. The constructor casts
        // it to ToolbarBaseBinding and passes it up as the toolbar.
        INCLUDES.setIncludes(1, new String[]{"wallet_header"}, new int[]{14}, new int[]{R.layout.wallet_header});
        // Container slot 5 holds five permission rows and one requirement row in slots 15 to 20.
        // The constructor stores them as the level2 permission fields and level2PhoneRequirement,
        // so reordering these arrays changes which field gets which row.
        INCLUDES.setIncludes(
                5, new String[]{"layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_requirements"},
                new int[]{15, 16, 17, 18, 19, 20},
                new int[]{R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_requirements}
        );
        // Container slot 8 fills slots 21 to 26, which the constructor stores as the level3
        // permission fields and level3IdentityRequirement.
        INCLUDES.setIncludes(8, new String[]{"layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_requirements"}, new int[]{21, 22, 23, 24, 25, 26}, new int[]{R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_requirements});
        // Container slot 12 has seven includes in slots 27 to 33: five permission rows plus the
        // address and selfie requirement rows, stored as the level1 fields.
        INCLUDES.setIncludes(12, new String[]{"layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_permissions", "layout_kyc_requirements", "layout_kyc_requirements"}, new int[]{27, 28, 29, 30, 31, 32, 33}, new int[]{R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_permissions, R.layout.layout_kyc_requirements, R.layout.layout_kyc_requirements});
        // Id slots start at 34, right after the last include slot 33, so every index in the
        // 47-slot array stays unique.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header_divider, 34);
        // Slots 35, 39 and 43 are the three toggle rows, passed to the superclass as
        // ConstraintLayouts.
        VIEWS_WITH_IDS.put(R.id.toggle_level0_details, 35);
        VIEWS_WITH_IDS.put(R.id.level0, 36);
        VIEWS_WITH_IDS.put(R.id.level0_desc, 37);
        // Slots 38, 42 and 46 are the three expandable panels, passed to the superclass as
        // FrameLayouts.
        VIEWS_WITH_IDS.put(R.id.level0_expandable_panel, 38);
        VIEWS_WITH_IDS.put(R.id.toggle_level1_details, 39);
        VIEWS_WITH_IDS.put(R.id.level1, 40);
        VIEWS_WITH_IDS.put(R.id.level1_desc, 41);
        VIEWS_WITH_IDS.put(R.id.level1_expandable_panel, 42);
        VIEWS_WITH_IDS.put(R.id.toggle_level2_details, 43);
        VIEWS_WITH_IDS.put(R.id.level2, 44);
        VIEWS_WITH_IDS.put(R.id.level2_desc, 45);
        VIEWS_WITH_IDS.put(R.id.level2_expandable_panel, 46);
    }

    /**
     * Slot 7. executeBindings sets its arrow from levelTwoApproved: up when true, down when false
     * or null.
     */
    @Nullable
    public final ImageView level0ArrowIcon;
    /**
     * Slot 2. Shown only while kycInfo is not loading, and labelled with the KYC level.
     */
    @Nullable
    public final TextView level0Description;
    /**
     * Slot 3. Each full rebind gives it the fixed APPROVED status label, whatever the current
     * state.
     */
    @Nullable
    public final TextView level0Status;
    /**
     * Slot 6. Gone when the level one status is UNSPECIFIED; otherwise it shows that status as a
     * label.
     */
    @Nullable
    public final TextView level0Title;
    /**
     * Its icon is the accepted, rejected or not-accepted circle, chosen from the level two status
     * together with the address status.
     */
    @Nullable
    public final IconTitleBinding level1AddressRequirement;
    /**
     * Slot 4. Its arrow follows levelOneApproved: up when true, down when false or null.
     */
    @Nullable
    public final ImageView level1ArrowIcon;
    /**
     * Its icon is chosen like the address row's, from the level two status and the selfie status.
     */
    @Nullable
    public final IconTitleBinding level1SelfieRequirement;
    @Nullable
    public final KycPermissionBinding level2PermissionFive;
    @Nullable
    public final KycPermissionBinding level2PermissionFour;
    /**
     * On a full rebind, level2 rows one and two are set allowed and rows three to five disallowed.
     */
    @Nullable
    public final KycPermissionBinding level2PermissionOne;
    @Nullable
    public final KycPermissionBinding level2PermissionThree;
    @Nullable
    public final KycPermissionBinding level2PermissionTwo;
    /**
     * On every full rebind its icon is fixed to the accepted circle.
     */
    @Nullable
    public final IconTitleBinding level2PhoneRequirement;
    @Nullable
    public final KycPermissionBinding level3PermissionFive;
    @Nullable
    public final KycPermissionBinding level3PermissionFour;
    /**
     * On a full rebind, level3 rows one to four are allowed and row five is not.
     */
    @Nullable
    public final KycPermissionBinding level3PermissionOne;
    @Nullable
    public final KycPermissionBinding level3PermissionThree;
    @Nullable
    public final KycPermissionBinding level3PermissionTwo;
    /**
     * Slot 10. Labelled with the level two status and gone when that status is UNSPECIFIED.
     */
    @Nullable
    public final TextView observeStatusText;
    public final RelativeLayout rootLayout3;
    @Nullable
    public final KycPermissionBinding level1PermissionFive;
    @Nullable
    public final KycPermissionBinding level1PermissionFour;
    /**
     * On a full rebind all five level1 rows are set allowed.
     */
    @Nullable
    public final KycPermissionBinding level1PermissionOne;
    @Nullable
    public final KycPermissionBinding level1PermissionThree;
    @Nullable
    public final KycPermissionBinding level1PermissionTwo;
    /**
     * Its icon is chosen from the level one status together with the identity picture status.
     */
    @Nullable
    public final IconTitleBinding level3IdentityRequirement;
    // Bits 0x2..0x10 mark changed variables, 0x20 requests a full rebind.
    public long dirtyFlags;

    /**
     * Inflation path: mapBindings walks the root, fills a 47-slot array using INCLUDES and
     * VIEWS_WITH_IDS, then hands that array to the second constructor.
     */
    public KycLevelsBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 47, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Each index cast here must match the slot assigned by INCLUDES, VIEWS_WITH_IDS or the
     * layout's binding tags. A mismatched slot fails at once with a ClassCastException.
     */
    public KycLevelsBinding(DataBindingComponent component, View root, Object[] objects) {
        super(
                component,
                root,
                1,
                (ToolbarBaseBinding) objects[14],
                (ConstraintLayout) objects[1],
                (TextView) objects[34],
                (ImageView) objects[11],
                (TextView) objects[36],
                (TextView) objects[37],
                (LinearLayout) objects[5],
                (FrameLayout) objects[38],
                (TextView) objects[40],
                (TextView) objects[41],
                (LinearLayout) objects[8],
                (FrameLayout) objects[42],
                (TextView) objects[44],
                (TextView) objects[45],
                (LinearLayout) objects[12],
                (FrameLayout) objects[46],
                (Button) objects[9],
                (Button) objects[13],
                (ConstraintLayout) objects[35],
                (ConstraintLayout) objects[39],
                (ConstraintLayout) objects[43]
        );
        // Starts with every bit set. invalidateAll at the end replaces this with 0x20, so the
        // first executeBindings takes the full-rebind path.
        dirtyFlags = -1L;
        // Registers the toolbar as a contained child of this binding, so it is rebound together
        // with this one.
        setContainedBinding(toolbar);
        // The mapped views are now held in fields, so the tags used to find them are cleared.
        rootLayout.setTag(null);
        iconView.setTag(null);
        levelOneLayout.setTag(null);
        levelTwoLayout.setTag(null);
        levelThreeLayout.setTag(null);
        // Slot 0 is passed as root to mapBindings above and is kept here as a typed field.
        rootLayout3 = (RelativeLayout) objects[0];
        rootLayout3.setTag(null);
        observeStatusText = (TextView) objects[10];
        observeStatusText.setTag(null);
        // Slots 27 to 33 come from the includes of container 12. Each child binding is registered
        // with setContainedBinding right after it is assigned.
        level1PermissionOne = (KycPermissionBinding) objects[27];
        setContainedBinding(level1PermissionOne);
        level1PermissionTwo = (KycPermissionBinding) objects[28];
        setContainedBinding(level1PermissionTwo);
        level1PermissionThree = (KycPermissionBinding) objects[29];
        setContainedBinding(level1PermissionThree);
        level1PermissionFour = (KycPermissionBinding) objects[30];
        setContainedBinding(level1PermissionFour);
        level1PermissionFive = (KycPermissionBinding) objects[31];
        setContainedBinding(level1PermissionFive);
        level1AddressRequirement = (IconTitleBinding) objects[32];
        setContainedBinding(level1AddressRequirement);
        level1SelfieRequirement = (IconTitleBinding) objects[33];
        setContainedBinding(level1SelfieRequirement);
        level0Description = (TextView) objects[2];
        level0Description.setTag(null);
        level0Status = (TextView) objects[3];
        level0Status.setTag(null);
        level1ArrowIcon = (ImageView) objects[4];
        level1ArrowIcon.setTag(null);
        // Slots 15 to 20 come from the includes of container 5.
        level2PermissionOne = (KycPermissionBinding) objects[15];
        setContainedBinding(level2PermissionOne);
        level2PermissionTwo = (KycPermissionBinding) objects[16];
        setContainedBinding(level2PermissionTwo);
        level2PermissionThree = (KycPermissionBinding) objects[17];
        setContainedBinding(level2PermissionThree);
        level2PermissionFour = (KycPermissionBinding) objects[18];
        setContainedBinding(level2PermissionFour);
        level2PermissionFive = (KycPermissionBinding) objects[19];
        setContainedBinding(level2PermissionFive);
        level2PhoneRequirement = (IconTitleBinding) objects[20];
        setContainedBinding(level2PhoneRequirement);
        level0Title = (TextView) objects[6];
        level0Title.setTag(null);
        level0ArrowIcon = (ImageView) objects[7];
        level0ArrowIcon.setTag(null);
        // Slots 21 to 26 come from the includes of container 8.
        level3PermissionOne = (KycPermissionBinding) objects[21];
        setContainedBinding(level3PermissionOne);
        level3PermissionTwo = (KycPermissionBinding) objects[22];
        setContainedBinding(level3PermissionTwo);
        level3PermissionThree = (KycPermissionBinding) objects[23];
        setContainedBinding(level3PermissionThree);
        level3PermissionFour = (KycPermissionBinding) objects[24];
        setContainedBinding(level3PermissionFour);
        level3PermissionFive = (KycPermissionBinding) objects[25];
        setContainedBinding(level3PermissionFive);
        level3IdentityRequirement = (IconTitleBinding) objects[26];
        setContainedBinding(level3IdentityRequirement);
        submitButton.setTag(null);
        cancelButton.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Must stay last: invalidateAll calls invalidateAll on every child field, and a child not
        // yet assigned would throw a NullPointerException.
        invalidateAll();
    }

    /**
     * Bit 0x2 makes executeBindings recompute everything under mask 0x22: button texts, enabled
     * state and visibility, the status labels and the three requirement icons.
     */
    @Override
    public void setKycInfo(@Nullable KycUiState kycInfo) {
        this.kycInfo = kycInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Uses id 78, the same id that setVariable routes to this setter; the two must stay in
        // step.
        notifyPropertyChanged(78);
        // requestRebind schedules executeBindings rather than running it. Several setter calls in
        // a row therefore fold into one pass that sees all their bits.
        super.requestRebind();
    }

    /**
     * Bit 0x8 only redraws the arrow in level1ArrowIcon; no text or visibility depends on this
     * value.
     */
    @Override
    public void setLevelOneApproved(@Nullable Boolean levelOneApproved) {
        this.levelOneApproved = levelOneApproved;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Bit 0x4 only redraws the arrow in level0ArrowIcon.
     */
    @Override
    public void setLevelTwoApproved(@Nullable Boolean levelTwoApproved) {
        this.levelTwoApproved = levelTwoApproved;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 0x10 only redraws the arrow in iconView.
     */
    @Override
    public void setLevelThreeApproved(@Nullable Boolean levelThreeApproved) {
        this.levelThreeApproved = levelThreeApproved;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Works in dependency order. It derives booleans from kycInfo, marks which outcomes occurred
     * in the local flags, reads item statuses only when those outcomes call for them, picks
     * drawables and strings, then applies each group under the same mask that computed it.
     */
    @Override
    public void executeBindings() {
        long currentDirtyFlags;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // its bit in the cleared field. Its change is then handled by the next pass instead of
        // being lost.
        synchronized (this) {
            currentDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        KycUiState kycInfo = this.kycInfo;
        Boolean levelTwoApproved = this.levelTwoApproved;
        Boolean levelOneApproved = this.levelOneApproved;
        Boolean levelThreeApproved = this.levelThreeApproved;
        // These defaults hold when kycInfo is null or the mask below is not set. Null statuses
        // compare unequal to every enum constant.
        VerificationStatus levelOneStatus = null;
        VerificationStatus levelTwoStatus = null;
        KycLevel kycInfoLevel = null;
        boolean loading = false;
        boolean notLoading = false;
        boolean levelOneStatusSpecified = false;
        boolean levelOneStatusApproved = false;
        boolean levelTwoStatusApproved = false;
        String submitButtonText = null;
        int observeStatusTextVisibility = 0;
        int level0TitleVisibility = 0;
        int submitButtonVisibility = 0;
        int cancelButtonVisibility = 0;
        int level0DescriptionVisibility = 0;

        // Mask 0x22 means kycInfo changed or a full rebind was requested.
        if ((currentDirtyFlags & 0x22L) != 0) {
            // Example with kycInfo null: levelOneStatus is null. It is unequal to UNSPECIFIED, so
            // the title stays visible, the cancel button is enabled and its text reads "complete".
            // The submit button is visible, enabled and also reads "complete".
            if (kycInfo != null) {
                levelOneStatus = kycInfo.getKycLevelOneStatus();
                loading = kycInfo.isLoading();
                kycInfoLevel = kycInfo.getKycLevel();
                levelTwoStatus = kycInfo.getKycLevelTwoStatus();
            }

            boolean levelOneStatusSubmitted = levelOneStatus == VerificationStatus.SUBMITTED;
            levelOneStatusSpecified = levelOneStatus != VerificationStatus.UNSPECIFIED;
            boolean levelOneStatusUnspecified = levelOneStatus == VerificationStatus.UNSPECIFIED;
            levelOneStatusApproved = levelOneStatus == VerificationStatus.APPROVED;
            notLoading = !loading;
            levelTwoStatusApproved = levelTwoStatus == VerificationStatus.APPROVED;
            boolean levelTwoStatusUnspecified = levelTwoStatus == VerificationStatus.UNSPECIFIED;

            // Bits ORed into currentDirtyFlags from here on exist only in this local copy. Some of
            // them are tested further down to decide which extra statuses to read and which text
            // to build.
            if ((currentDirtyFlags & 0x22L) != 0) {
                if (levelOneStatusSubmitted) {
                    currentDirtyFlags |= 0x8000000000000L;
                } else {
                    currentDirtyFlags |= 0x4000000000000L;
                }
            }
            // When the level one status is not UNSPECIFIED, bit 0x8000000000 is set. It gates the
            // cancel-text branch further down, which depends on the level two status.
            if ((currentDirtyFlags & 0x22L) != 0) {
                if (levelOneStatusSpecified) {
                    currentDirtyFlags |= 0x8000000000L;
                } else {
                    currentDirtyFlags |= 0x4000000000L;
                }
            }
            if ((currentDirtyFlags & 0x22L) != 0) {
                if (levelOneStatusUnspecified) {
                    currentDirtyFlags |= 0x2000000L;
                } else {
                    currentDirtyFlags |= 0x1000000L;
                }
            }
            // When level one is approved, bit 0x80000000 is set, which later allows the identity
            // picture status to be read.
            if ((currentDirtyFlags & 0x22L) != 0) {
                if (levelOneStatusApproved) {
                    currentDirtyFlags |= 0x80000000L;
                    currentDirtyFlags |= 0x200000000L;
                } else {
                    currentDirtyFlags |= 0x40000000L;
                    currentDirtyFlags |= 0x100000000L;
                }
            }
            if ((currentDirtyFlags & 0x22L) != 0) {
                if (notLoading) {
                    currentDirtyFlags |= 0x20000000000L;
                    currentDirtyFlags |= 0x2000000000000L;
                } else {
                    currentDirtyFlags |= 0x10000000000L;
                    currentDirtyFlags |= 0x1000000000000L;
                }
            }
            // When level two is approved, bits 0x80000 and 0x800000000 are set, which later allow
            // the address and selfie statuses to be read.
            if ((currentDirtyFlags & 0x22L) != 0) {
                if (levelTwoStatusApproved) {
                    currentDirtyFlags |= 0x80000L;
                    currentDirtyFlags |= 0x800000000L;
                    currentDirtyFlags |= 0x80000000000L;
                } else {
                    currentDirtyFlags |= 0x40000L;
                    currentDirtyFlags |= 0x400000000L;
                    currentDirtyFlags |= 0x40000000000L;
                }
            }
            if ((currentDirtyFlags & 0x22L) != 0) {
                if (levelTwoStatusUnspecified) {
                    currentDirtyFlags |= 0x800000000000L;
                } else {
                    currentDirtyFlags |= 0x400000000000L;
                }
            }

            // The submit button reads "observe" while level one is SUBMITTED and "complete" for
            // any other value, null included.
            submitButtonText = levelOneStatusSubmitted ? submitButton.getResources().getString(R.string.title_kyc_observe) :
                    submitButton.getResources().getString(R.string.title_kyc_complete);

            // Example: a level two status of APPROVED hides the cancel button and keeps
            // observeStatusText visible, while a level one status of APPROVED hides the submit
            // button.
            observeStatusTextVisibility = levelTwoStatusUnspecified ? View.GONE : View.VISIBLE;
            level0TitleVisibility = levelOneStatusUnspecified ? View.GONE : View.VISIBLE;
            submitButtonVisibility = levelOneStatusApproved ? View.GONE : View.VISIBLE;
            level0DescriptionVisibility = notLoading ? View.VISIBLE : View.GONE;
            cancelButtonVisibility = levelTwoStatusApproved ? View.GONE : View.VISIBLE;
        }

        Drawable level0ArrowIconDrawable = null;
        // Mask 0x24 means levelTwoApproved changed or a full rebind. safeUnbox turns null into
        // false, so an unset value shows the down arrow.
        if ((currentDirtyFlags & 0x24L) != 0) {
            boolean levelTwoExpanded = safeUnbox(levelTwoApproved);
            if ((currentDirtyFlags & 0x24L) != 0) {
                if (levelTwoExpanded) {
                    currentDirtyFlags |= 0x800L;
                } else {
                    currentDirtyFlags |= 0x400L;
                }
            }
            if (levelTwoExpanded) {
                level0ArrowIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(level0ArrowIcon.getContext(), R.drawable.ic_kyc_arrow_up);
            } else {
                level0ArrowIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(level0ArrowIcon.getContext(), R.drawable.ic_kyc_arrow_down);
            }
        }

        Drawable level1ArrowIconDrawable = null;
        // Mask 0x28 means levelOneApproved changed or a full rebind.
        if ((currentDirtyFlags & 0x28L) != 0) {
            boolean levelOneExpanded = safeUnbox(levelOneApproved);
            if ((currentDirtyFlags & 0x28L) != 0) {
                if (levelOneExpanded) {
                    currentDirtyFlags |= 0x20000000L;
                } else {
                    currentDirtyFlags |= 0x10000000L;
                }
            }
            level1ArrowIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(level1ArrowIcon.getContext(),
                    levelOneExpanded ? R.drawable.ic_kyc_arrow_up : R.drawable.ic_kyc_arrow_down);
        }

        Drawable iconViewDrawable = null;
        // Mask 0x30 means levelThreeApproved changed or a full rebind, and the result goes to
        // iconView.
        if ((currentDirtyFlags & 0x30L) != 0) {
            boolean levelThreeExpanded = safeUnbox(levelThreeApproved);
            if ((currentDirtyFlags & 0x30L) != 0) {
                if (levelThreeExpanded) {
                    currentDirtyFlags |= 0x2000L;
                } else {
                    currentDirtyFlags |= 0x1000L;
                }
            }
            iconViewDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(),
                    levelThreeExpanded ? R.drawable.ic_kyc_arrow_up : R.drawable.ic_kyc_arrow_down);
        }

        VerificationStatus addressStatus = null;
        VerificationStatus selfieStatus = null;
        VerificationStatus identityDocsStatus = null;
        boolean addressApproved = false;
        boolean selfieApproved = false;
        boolean identityDocsApproved = false;
        // 0x880080000 is the union of the three approval gates. An item's status is read only when
        // its level is approved; otherwise that item's approval stays false without a lookup.
        if ((currentDirtyFlags & 0x880080000L) != 0) {
            if ((currentDirtyFlags & 0x80000L) != 0) {
                if (kycInfo != null) {
                    addressStatus = kycInfo.getKycAddressStatus();
                }
                addressApproved = addressStatus == VerificationStatus.APPROVED;
            }
            if ((currentDirtyFlags & 0x800000000L) != 0) {
                if (kycInfo != null) {
                    selfieStatus = kycInfo.getKycSelfieStatus();
                }
                selfieApproved = selfieStatus == VerificationStatus.APPROVED;
            }
            if ((currentDirtyFlags & 0x80000000L) != 0) {
                if (kycInfo != null) {
                    identityDocsStatus = kycInfo.getKycIdentityPicsStatus();
                }
                identityDocsApproved = identityDocsStatus == VerificationStatus.APPROVED;
            }
        }

        boolean cancelButtonEnabled = false;
        if ((currentDirtyFlags & 0x22L) != 0) {
            // The cancel button is enabled only when not loading and the level one status is not
            // UNSPECIFIED. While loading it is always disabled.
            cancelButtonEnabled = notLoading ? levelOneStatusSpecified : false;
        }

        String cancelButtonText = null;
        // Reached only when the level one status is not UNSPECIFIED. The cancel text then follows
        // level two: "observe" when SUBMITTED, "complete" otherwise.
        if ((currentDirtyFlags & 0x8000000000L) != 0) {
            boolean levelTwoStatusSubmitted = levelTwoStatus == VerificationStatus.SUBMITTED;
            if ((currentDirtyFlags & 0x8000000000L) != 0) {
                if (levelTwoStatusSubmitted) {
                    currentDirtyFlags |= 0x200L;
                } else {
                    currentDirtyFlags |= 0x100L;
                }
            }
            if (levelTwoStatusSubmitted) {
                cancelButtonText = cancelButton.getResources().getString(R.string.title_kyc_observe);
            } else {
                cancelButtonText = cancelButton.getResources().getString(R.string.title_kyc_complete);
            }
        }

        // An item counts as approved only if its level is approved too. Address and selfie depend
        // on level two, and identity pictures depend on level one.
        if ((currentDirtyFlags & 0x22L) != 0) {
            if (!levelTwoStatusApproved) {
                addressApproved = false;
            }
            if (!levelOneStatusApproved) {
                identityDocsApproved = false;
            }
            if (!levelTwoStatusApproved) {
                selfieApproved = false;
            }
            // With level one UNSPECIFIED, bit 0x8000000000 was never set, so this after-level-one
            // string is the only cancel text assigned in that case.
            if (!levelOneStatusSpecified) {
                cancelButtonText = cancelButton.getResources().getString(R.string.title_kyc_after_level_one);
            }
            // The not-approved bits 0x4000000, 0x100000 and 0x4000, for address, identity and
            // selfie, drive the rejected checks that follow.
            if ((currentDirtyFlags & 0x22L) != 0) {
                if (addressApproved) {
                    currentDirtyFlags |= 0x8000000L;
                } else {
                    currentDirtyFlags |= 0x4000000L;
                }
            }
            if ((currentDirtyFlags & 0x22L) != 0) {
                if (identityDocsApproved) {
                    currentDirtyFlags |= 0x200000L;
                } else {
                    currentDirtyFlags |= 0x100000L;
                }
            }
            if ((currentDirtyFlags & 0x22L) != 0) {
                if (selfieApproved) {
                    currentDirtyFlags |= 0x8000L;
                } else {
                    currentDirtyFlags |= 0x4000L;
                }
            }
        } else {
            // Without a kycInfo change, none of these are applied, because every setIcon and
            // setText call below sits under the same 0x22 mask.
            cancelButtonText = null;
            identityDocsApproved = false;
            selfieApproved = false;
            addressApproved = false;
        }

        boolean levelTwoStatusRejected = false;
        // 0x4004000 means address or selfie is not approved. A level two status of REJECTED is
        // required before either item can show the rejected circle.
        if ((currentDirtyFlags & 0x4004000L) != 0) {
            levelTwoStatusRejected = levelTwoStatus == VerificationStatus.REJECTED;
            // For the address, bit 0x20000 means level two was rejected, and it allows the address
            // status to be read for the rejected check.
            if ((currentDirtyFlags & 0x4000000L) != 0) {
                if (levelTwoStatusRejected) {
                    currentDirtyFlags |= 0x20000L;
                } else {
                    currentDirtyFlags |= 0x10000L;
                }
            }
            // For the selfie, bit 0x800000 means level two was rejected, and it allows the selfie
            // status to be read.
            if ((currentDirtyFlags & 0x4000L) != 0) {
                if (levelTwoStatusRejected) {
                    currentDirtyFlags |= 0x800000L;
                } else {
                    currentDirtyFlags |= 0x400000L;
                }
            }
        }

        boolean levelOneStatusRejected = false;
        // 0x100000 means the identity pictures are not approved. Bit 0x80 then records that level
        // one was rejected, which allows the identity status to be read.
        if ((currentDirtyFlags & 0x100000L) != 0) {
            levelOneStatusRejected = levelOneStatus == VerificationStatus.REJECTED;
            if ((currentDirtyFlags & 0x100000L) != 0) {
                if (levelOneStatusRejected) {
                    currentDirtyFlags |= 0x80L;
                } else {
                    currentDirtyFlags |= 0x40L;
                }
            }
        }

        boolean addressRejected = false;
        boolean selfieRejected = false;
        boolean identityDocsRejected = false;
        // 0x820080 is the union of the three rejection gates, so each item's status is read only
        // when its level was rejected.
        if ((currentDirtyFlags & 0x820080L) != 0) {
            if ((currentDirtyFlags & 0x20000L) != 0) {
                if (kycInfo != null) {
                    addressStatus = kycInfo.getKycAddressStatus();
                }
                addressRejected = addressStatus == VerificationStatus.REJECTED;
            }
            if ((currentDirtyFlags & 0x800000L) != 0) {
                if (kycInfo != null) {
                    selfieStatus = kycInfo.getKycSelfieStatus();
                }
                selfieRejected = selfieStatus == VerificationStatus.REJECTED;
            }
            if ((currentDirtyFlags & 0x80L) != 0) {
                if (kycInfo != null) {
                    identityDocsStatus = kycInfo.getKycIdentityPicsStatus();
                }
                identityDocsRejected = identityDocsStatus == VerificationStatus.REJECTED;
            }
        }

        Drawable identityDocsRequirementIcon = null;
        // Example: level one REJECTED with identity pictures SUBMITTED gives the not-accepted
        // circle. Only when both are REJECTED does the rejected circle appear.
        if ((currentDirtyFlags & 0x100000L) != 0) {
            if (!levelOneStatusRejected) {
                identityDocsRejected = false;
            }
            if ((currentDirtyFlags & 0x100000L) != 0) {
                if (identityDocsRejected) {
                    currentDirtyFlags |= 0x20000000000000L;
                } else {
                    currentDirtyFlags |= 0x10000000000000L;
                }
            }
            identityDocsRequirementIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(),
                    identityDocsRejected ? R.drawable.ic_rejected_circle : R.drawable.ic_not_accepted_circle);
        }

        Drawable addressRequirementIcon = null;
        // Example: level two REJECTED, address REJECTED and selfie APPROVED. The address gets the
        // rejected circle, and the selfie gets the not-accepted circle because its level is not
        // approved.
        if ((currentDirtyFlags & 0x4000000L) != 0) {
            if (!levelTwoStatusRejected) {
                addressRejected = false;
            }
            if ((currentDirtyFlags & 0x4000000L) != 0) {
                if (addressRejected) {
                    currentDirtyFlags |= 0x2000000000L;
                } else {
                    currentDirtyFlags |= 0x1000000000L;
                }
            }
            addressRequirementIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(),
                    addressRejected ? R.drawable.ic_rejected_circle : R.drawable.ic_not_accepted_circle);
        }

        Drawable selfieRequirementIcon = null;
        if ((currentDirtyFlags & 0x4000L) != 0) {
            if (!levelTwoStatusRejected) {
                selfieRejected = false;
            }
            if ((currentDirtyFlags & 0x4000L) != 0) {
                if (selfieRejected) {
                    currentDirtyFlags |= 0x200000000000L;
                } else {
                    currentDirtyFlags |= 0x100000000000L;
                }
            }
            selfieRequirementIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(),
                    selfieRejected ? R.drawable.ic_rejected_circle : R.drawable.ic_not_accepted_circle);
        }

        // An approved item gets the accepted circle instead. Approved and not-approved are
        // exclusive per item, so exactly one drawable is chosen for each.
        if ((currentDirtyFlags & 0x22L) != 0) {
            if (selfieApproved) {
                selfieRequirementIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_accepted_circle);
            }
            if (identityDocsApproved) {
                identityDocsRequirementIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_accepted_circle);
            }
            if (addressApproved) {
                addressRequirementIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_accepted_circle);
            }
        } else {
            // These nulls are never applied, because the setIcon calls use the same 0x22 mask as
            // this branch's condition.
            selfieRequirementIcon = null;
            addressRequirementIcon = null;
            identityDocsRequirementIcon = null;
        }

        // Only a full rebind sets the toolbar and the fixed titles and allowed flags of every
        // permission and requirement row. Later variable changes leave them untouched.
        if ((currentDirtyFlags & 0x20L) != 0) {
            toolbar.setUseCloseIcon(false);
            toolbar.setActionVisible(false);
            toolbar.setTitleText(getRoot().getResources().getString(R.string.title_profile_kyc));

            level1PermissionOne.setAllowed(true);
            level1PermissionOne.setTitle(getRoot().getResources().getString(R.string.deposit_crypto_without_limit));
            level1PermissionTwo.setAllowed(true);
            level1PermissionTwo.setTitle(getRoot().getResources().getString(R.string.trade_without_limit));
            level1PermissionThree.setAllowed(true);
            level1PermissionThree.setTitle(getRoot().getResources().getString(R.string.deposit_toman));
            level1PermissionFour.setAllowed(true);
            level1PermissionFour.setTitle(getRoot().getResources().getString(R.string.withdraw_toman));
            level1PermissionFive.setAllowed(true);
            level1PermissionFive.setTitle(getRoot().getResources().getString(R.string.withdraw_crypto));


            level1AddressRequirement.setTitle(getRoot().getResources().getString(R.string.address));
            level1SelfieRequirement.setTitle(getRoot().getResources().getString(R.string.selfie_pic));

            // level0Status always receives the APPROVED label; no state value feeds it.
            ViewExtensionsKt.setKycStatusLabel(level0Status, VerificationStatus.APPROVED);

            level2PermissionOne.setAllowed(true);
            level2PermissionOne.setTitle(getRoot().getResources().getString(R.string.deposit_crypto_without_limit));
            level2PermissionTwo.setAllowed(true);
            level2PermissionTwo.setTitle(getRoot().getResources().getString(R.string.trade_without_limit));
            level2PermissionThree.setAllowed(false);
            level2PermissionThree.setTitle(getRoot().getResources().getString(R.string.deposit_toman));
            level2PermissionFour.setAllowed(false);
            level2PermissionFour.setTitle(getRoot().getResources().getString(R.string.withdraw_toman));
            level2PermissionFive.setAllowed(false);
            level2PermissionFive.setTitle(getRoot().getResources().getString(R.string.withdraw_crypto));

            // The phone requirement always shows the accepted circle, with no status check.
            level2PhoneRequirement.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_accepted_circle));
            level2PhoneRequirement.setTitle(getRoot().getResources().getString(R.string.phone_number));

            level3PermissionOne.setAllowed(true);
            level3PermissionOne.setTitle(getRoot().getResources().getString(R.string.deposit_crypto_without_limit));
            level3PermissionTwo.setAllowed(true);
            level3PermissionTwo.setTitle(getRoot().getResources().getString(R.string.trade_without_limit));
            level3PermissionThree.setAllowed(true);
            level3PermissionThree.setTitle(getRoot().getResources().getString(R.string.deposit_toman));
            level3PermissionFour.setAllowed(true);
            level3PermissionFour.setTitle(getRoot().getResources().getString(R.string.withdraw_toman));
            level3PermissionFive.setAllowed(false);
            level3PermissionFive.setTitle(getRoot().getResources().getString(R.string.withdraw_crypto));
            level3IdentityRequirement.setTitle(getRoot().getResources().getString(R.string.identity_doc));
        }

        // Each view group is written only when its own bits are set, so an unrelated setter does
        // not reload this drawable.
        if ((currentDirtyFlags & 0x30L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(iconView, iconViewDrawable);
        }
        // Values derived from kycInfo are both computed and applied under 0x22. Their default
        // values of 0, null and false therefore never reach the views.
        if ((currentDirtyFlags & 0x22L) != 0) {
            observeStatusText.setVisibility(observeStatusTextVisibility);
            ViewExtensionsKt.setKycStatusLabel(observeStatusText, levelTwoStatus);
            level1AddressRequirement.setIcon(addressRequirementIcon);
            level1SelfieRequirement.setIcon(selfieRequirementIcon);

            level0Description.setVisibility(level0DescriptionVisibility);
            ViewExtensionsKt.setKycLevelLabel(level0Description, kycInfoLevel);

            level0Title.setVisibility(level0TitleVisibility);
            ViewExtensionsKt.setKycStatusLabel(level0Title, levelOneStatus);
            level3IdentityRequirement.setIcon(identityDocsRequirementIcon);
            // Submit stays clickable while not loading even when hidden, since enabled state and
            // visibility come from different conditions.
            submitButton.setEnabled(notLoading);
            submitButton.setVisibility(submitButtonVisibility);
            TextViewBindingAdapter.setText(submitButton, submitButtonText);
            cancelButton.setEnabled(cancelButtonEnabled);
            cancelButton.setVisibility(cancelButtonVisibility);
            TextViewBindingAdapter.setText(cancelButton, cancelButtonText);
        }

        if ((currentDirtyFlags & 0x28L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(level1ArrowIcon, level1ArrowIconDrawable);
        }
        if ((currentDirtyFlags & 0x24L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(level0ArrowIcon, level0ArrowIconDrawable);
        }

        // The child bindings run after this pass has pushed titles, allowed flags and icons into
        // them, so those changes appear in the same pass instead of waiting for the children's own
        // schedule.
        executeBindingsOn(toolbar);
        executeBindingsOn(level2PermissionOne);
        executeBindingsOn(level2PermissionTwo);
        executeBindingsOn(level2PermissionThree);
        executeBindingsOn(level2PermissionFour);
        executeBindingsOn(level2PermissionFive);
        executeBindingsOn(level2PhoneRequirement);
        executeBindingsOn(level3PermissionOne);
        executeBindingsOn(level3PermissionTwo);
        executeBindingsOn(level3PermissionThree);
        executeBindingsOn(level3PermissionFour);
        executeBindingsOn(level3PermissionFive);
        executeBindingsOn(level3IdentityRequirement);

        executeBindingsOn(level1PermissionOne);
        executeBindingsOn(level1PermissionTwo);
        executeBindingsOn(level1PermissionThree);
        executeBindingsOn(level1PermissionFour);
        executeBindingsOn(level1PermissionFive);
        executeBindingsOn(level1AddressRequirement);
        executeBindingsOn(level1SelfieRequirement);
    }

    /**
     * True if this binding has any dirty bit or any of the twenty child bindings has pending work,
     * checked in that order.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that the setters and executeBindings use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (level2PermissionOne.hasPendingBindings()) {
            return true;
        }
        if (level2PermissionTwo.hasPendingBindings()) {
            return true;
        }
        if (level2PermissionThree.hasPendingBindings()) {
            return true;
        }
        if (level2PermissionFour.hasPendingBindings()) {
            return true;
        }
        if (level2PermissionFive.hasPendingBindings()) {
            return true;
        }
        if (level2PhoneRequirement.hasPendingBindings()) {
            return true;
        }
        if (level3PermissionOne.hasPendingBindings()) {
            return true;
        }
        if (level3PermissionTwo.hasPendingBindings()) {
            return true;
        }
        if (level3PermissionThree.hasPendingBindings()) {
            return true;
        }
        if (level3PermissionFour.hasPendingBindings()) {
            return true;
        }
        if (level3PermissionFive.hasPendingBindings()) {
            return true;
        }
        if (level3IdentityRequirement.hasPendingBindings()) {
            return true;
        }
        if (level1PermissionOne.hasPendingBindings()) {
            return true;
        }
        if (level1PermissionTwo.hasPendingBindings()) {
            return true;
        }
        if (level1PermissionThree.hasPendingBindings()) {
            return true;
        }
        if (level1PermissionFour.hasPendingBindings()) {
            return true;
        }
        if (level1PermissionFive.hasPendingBindings()) {
            return true;
        }
        if (level1AddressRequirement.hasPendingBindings()) {
            return true;
        }
        if (level1SelfieRequirement.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x20 rather than ORing it, because every mask that executeBindings tests (0x22,
     * 0x24, 0x28, 0x30, 0x20) includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // Each child is invalidated too, so it redraws fully rather than only its own changed
        // values.
        toolbar.invalidateAll();
        level2PermissionOne.invalidateAll();
        level2PermissionTwo.invalidateAll();
        level2PermissionThree.invalidateAll();
        level2PermissionFour.invalidateAll();
        level2PermissionFive.invalidateAll();
        level2PhoneRequirement.invalidateAll();
        level3PermissionOne.invalidateAll();
        level3PermissionTwo.invalidateAll();
        level3PermissionThree.invalidateAll();
        level3PermissionFour.invalidateAll();
        level3PermissionFive.invalidateAll();
        level3IdentityRequirement.invalidateAll();
        level1PermissionOne.invalidateAll();
        level1PermissionTwo.invalidateAll();
        level1PermissionThree.invalidateAll();
        level1PermissionFour.invalidateAll();
        level1PermissionFive.invalidateAll();
        level1AddressRequirement.invalidateAll();
        level1SelfieRequirement.invalidateAll();
        // Schedules the pass; no view changes until executeBindings runs.
        requestRebind();
    }

    /**
     * Routes by variable id to the matching setter, using the ids the setters pass to
     * notifyPropertyChanged. A value of the wrong type throws ClassCastException. A null Boolean
     * is passed through and reads as false in executeBindings. Unknown ids return false, so the
     * caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (78 == variableId) {
            setKycInfo((KycUiState) variable);
        }
        else if (81 == variableId) {
            setLevelOneApproved((Boolean) variable);
        }
        else if (82 == variableId) {
            setLevelTwoApproved((Boolean) variable);
        }
        else if (83 == variableId) {
            setLevelThreeApproved((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false for every field change, so no field change marks this binding dirty or
     * schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
