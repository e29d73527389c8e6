/*
 * Concrete data binding for the KYC level-two selfie guide screen, driven by a single
 * KycLevelTwoUiState variable. The constructor fills 16 view slots from the inflated root,
 * registers the included toolbar, two blue error panels and submit button as child bindings, and
 * calls invalidateAll to schedule a first full bind. setViewModel marks a dirty bit and requests a
 * rebind. executeBindings then snapshots the bits, derives guide-list visibility and submit text
 * from the level-two and selfie statuses, applies fixed strings on a full bind, and flushes the
 * child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;

import app.factory.VerificationStatus;
import app.kyc.ui.KycLevelTwoUiState;
import app.ui.bindings.ViewExtensionsKt;

public class KycSelfieBinding extends CompleteLevelTwoGuideBinding  {

    /**
     * Slot 1 includes a wallet header placed in slot 6, slot 2 includes two blue error layouts in
     * slots 7 and 8, and slot 5 includes the submit button in slot 9.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(1, new String[]{"wallet_header"},
                new int[]{6}, new int[]{R.layout.wallet_header});
        INCLUDES.setIncludes(2, new String[]{"layout_error_blue", "layout_error_blue"},
                new int[]{7, 8}, new int[]{R.layout.layout_error_blue, R.layout.layout_error_blue});
        INCLUDES.setIncludes(5, new String[]{"submit_button"},
                new int[]{9}, new int[]{R.layout.submit_button});
        // Views located by id land in slots 10 to 15.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header_divider, 10);
        VIEWS_WITH_IDS.put(R.id.selfie_description_layout, 11);
        VIEWS_WITH_IDS.put(R.id.img_acceptable_selfie, 12);
        VIEWS_WITH_IDS.put(R.id.img_blured_selfie, 13);
        VIEWS_WITH_IDS.put(R.id.img_imperfect_selfie, 14);
        VIEWS_WITH_IDS.put(R.id.contradiction_selfie, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout4;
    public final ErrorBlueBinding acceptableDocumentBinding;
    public final ErrorBlueBinding selfieBinding;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final FrameLayout progressContainer;

    /**
     * 0x4 marks a view-model change and 0x40 a full invalidation; higher bits record branches
     * taken in executeBindings. The constructor's invalidateAll replaces the initial all-ones
     * value.
     */
    public long dirtyFlags = -1L;

    public KycSelfieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }
    public KycSelfieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count plus the views the superclass holds; each cast must
        // match the view in that slot or construction throws ClassCastException.
        super(bindingComponent, root, 2, (ImageView) bindings[15], (RecyclerView) bindings[4]
                , (ToolbarBaseBinding) bindings[6], (View) bindings[10]
                , (ConstraintLayout) bindings[1], (ImageView) bindings[12]
                , (ImageView) bindings[13], (ImageView) bindings[14]
                , (LinearLayout) bindings[2], (ConstraintLayout) bindings[11]
                , (SubmitButtonBinding2) bindings[9]
        );
        // Clearing tags removes the markers mapBindings used to find views; setContainedBinding
        // makes each included binding a child of this one.
        this.guideList.setTag(null);
        setContainedBinding(this.headerInclude);
        this.rootLayout.setTag(null);
        this.buttonRow.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.acceptableDocumentBinding = (ErrorBlueBinding) bindings[7];
        setContainedBinding(this.acceptableDocumentBinding);
        this.selfieBinding = (ErrorBlueBinding) bindings[8];
        setContainedBinding(this.selfieBinding);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.progressContainer = (FrameLayout) bindings[5];
        this.progressContainer.setTag(null);
        setContainedBinding(this.submitInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable KycLevelTwoUiState ViewModel) {
        this.viewModel = ViewModel;
        // dirtyFlags is guarded by this lock, and executeBindings reads and clears it under the
        // same lock, so a change made during a bind is not lost.
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings with pending work also count, since executeBindings flushes them too.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (acceptableDocumentBinding.hasPendingBindings()) {
            return true;
        }
        if (selfieBinding.hasPendingBindings()) {
            return true;
        }
        if (submitInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning just 0x40 suffices because every update block tests a mask containing
            // 0x40.
            dirtyFlags = 0x40L;
        }
        headerInclude.invalidateAll();
        acceptableDocumentBinding.invalidateAll();
        selfieBinding.invalidateAll();
        submitInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        KycLevelTwoUiState viewModel = this.viewModel;
        // Nonzero for a view-model change (0x4) or a full invalidation (0x40).
        long viewModelDirty = dirtyFlags & 0x44L;
        VerificationStatus levelTwoStatus;
        VerificationStatus selfieStatus;
        boolean levelTwoRejected;
        boolean selfieSubmitted;
        if (viewModelDirty != 0L) {
            if (viewModel != null) {
                levelTwoStatus = viewModel.getKycLevelTwoStatus();
                selfieStatus = viewModel.getKycSelfieStatus();
            } else {
                // A null view model gives null statuses, so the guide list is hidden and the
                // submit text is set_and_send.
                levelTwoStatus = null;
                selfieStatus = null;
            }
            levelTwoRejected = levelTwoStatus == VerificationStatus.REJECTED;
            selfieSubmitted = selfieStatus == VerificationStatus.SUBMITTED;
            if (viewModelDirty != 0L) {
                // Records the branch taken: 0x100 if level two is rejected, else 0x80; the selfie
                // status picks 0x400 or 0x200 the same way.
                dirtyFlags |= levelTwoRejected ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                dirtyFlags |= selfieSubmitted ? 0x400L : 0x200L;
            }
        } else {
            levelTwoStatus = null;
            selfieStatus = null;
            selfieSubmitted = false;
            levelTwoRejected = false;
        }
        // both steps rejected shows the guide list
        boolean bothRejected = (dirtyFlags & 0x100L) != 0L && selfieStatus == VerificationStatus.REJECTED;
        // either step submitted switches the submit button text
        boolean anySubmitted = (dirtyFlags & 0x200L) != 0L && levelTwoStatus == VerificationStatus.SUBMITTED;
        // Net result: bothRejected is true only when both statuses are REJECTED, and anySubmitted
        // is true when either is SUBMITTED. Example: level two SUBMITTED and selfie REJECTED give
        // guide visibility 8 (GONE) and the text continue_next_level.
        long bindDirty = dirtyFlags & 0x44L;
        String submitText;
        int guideVisibility;
        if (bindDirty != 0L) {
            if (!levelTwoRejected) {
                bothRejected = false;
            }
            if (selfieSubmitted) {
                anySubmitted = true;
            }
            if (bindDirty != 0L) {
                dirtyFlags |= bothRejected ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                dirtyFlags |= anySubmitted ? 0x1000L : 0x800L;
            }
            guideVisibility = !bothRejected ? 8 : 0;
            submitText = getRoot().getResources().getString(anySubmitted ? R.string.continue_next_level : R.string.set_and_send);
        } else {
            submitText = null;
            guideVisibility = 0;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            this.guideList.setVisibility(guideVisibility);
            ViewExtensionsKt.setKycStatusPrimary(this.descriptionText, viewModel);
            this.submitInclude.setText(submitText);

        }

        // Fixed setup runs only on a full invalidation: header title and icons, error-panel titles
        // and hints, and a submit button left loading and disabled. A call to setViewModel alone
        // sets 0x4 and skips this block.
        if ((dirtyFlags & 0x40L) != 0) {
            this.headerInclude.setUseCloseIcon(false);
            this.headerInclude.setActionVisible(false);
            this.headerInclude.setTitleText(getRoot().getResources().getString(R.string.title_profile_kyc_pro));
            this.acceptableDocumentBinding.setTitle(getRoot().getResources().getString(R.string.desc_acceptable_document));
            this.acceptableDocumentBinding.setLoading(false);
            this.acceptableDocumentBinding.setHint(getRoot().getResources().getString(R.string.title_acceptable_document));
            this.selfieBinding.setTitle(null);
            this.selfieBinding.setLoading(false);
            this.selfieBinding.setHint(getRoot().getResources().getString(R.string.title_warning_selfie));
            this.submitInclude.setLoading(true);
            this.submitInclude.setEnabled(false);
        }

        // Flushes each included binding now so its views reflect the values set in this pass.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.acceptableDocumentBinding);
        ViewDataBinding.executeBindingsOn(this.selfieBinding);
        ViewDataBinding.executeBindingsOn(this.submitInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 74 is the one setViewModel notifies; any other id returns false.
        if (74 == variableId) {
            setViewModel((KycLevelTwoUiState) variable);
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
