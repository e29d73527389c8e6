/*
 * Binds the profile screen: a name line and a mobile line, a KYC level status text, an included
 * header section and eleven included setting rows, all from values held by the parent class. Each
 * setter stores its value, ORs in its own bit (4096 up to 131072) and requests a rebind.
 * invalidateAll sets bit 0x80000 and also invalidates every child binding. executeBindings takes
 * and clears the bits under the lock and writes only the affected views. It fills row icons and
 * titles only on a full invalidation, then runs each child's pending bindings, so row values set
 * here reach the screen in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.UserInfo;

import app.ui.bindings.ViewExtensionsKt;
import app.factory.KycLevel;

public class ProfileBinding extends ProfileHomeBinding {

    @NonNull
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @NonNull
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final FrameLayout mboundView7;

    static {
        // There are 21 slots. The FrameLayout at 4 hosts the header section include at 8, the
        // LinearLayouts at 5 and 6 host five setting rows each (9-13 and 14-18), and the
        // FrameLayout at 7 hosts the row at 19.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(4, new String[] { "layout_kyc_error"}, new int[] { 8}, new int[] { R.layout.layout_kyc_error});
        includedLayouts.setIncludes(5, new String[] { "item_profile_setting", "item_profile_setting", "item_profile_setting", "item_profile_setting", "item_profile_setting"}, new int[] { 9, 10, 11, 12, 13}, new int[] { R.layout.item_profile_setting, R.layout.item_profile_setting, R.layout.item_profile_setting, R.layout.item_profile_setting, R.layout.item_profile_setting});
        includedLayouts.setIncludes(6, new String[] { "item_profile_setting", "item_profile_setting", "item_profile_setting", "item_profile_setting", "item_profile_setting"}, new int[] { 14, 15, 16, 17, 18}, new int[] { R.layout.item_profile_setting, R.layout.item_profile_setting, R.layout.item_profile_setting, R.layout.item_profile_setting, R.layout.item_profile_setting});
        includedLayouts.setIncludes(7, new String[] { "item_profile_setting"}, new int[] { 19}, new int[] { R.layout.item_profile_setting});
        viewsWithIds = new SparseIntArray();
        // The user info segment is only referenced, not written, so it is found by id and placed
        // in slot 20.
        viewsWithIds.put(R.id.segment_user_info, 20);
    }

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the slots in its own parameter order, not index order, so each index
        // here decides which row field it becomes. The 12 passed as local field count equals the
        // number of included bindings at indices 8 through 19.
        super(bindingComponent, root, 12, (DrawableTitleVisibilityBinding) bindings[13], (TextView) bindings[1], (TextView) bindings[2], (DrawableTitleVisibilityBinding) bindings[12], (DrawableTitleVisibilityBinding) bindings[14], (DrawableTitleVisibilityBinding) bindings[15], (DrawableTitleVisibilityBinding) bindings[17], (DrawableTitleVisibilityBinding) bindings[16], (DrawableTitleVisibilityBinding) bindings[11], (DrawableTitleVisibilityBinding) bindings[10], (DrawableTitleVisibilityBinding) bindings[9], (DrawableTitleVisibilityBinding) bindings[18], (ImageTextBinding) bindings[8], (ConstraintLayout) bindings[20], (DrawableTitleVisibilityBinding) bindings[19], (TextView) bindings[3]);
        // Registers the footer row as a child of this binding; the other eleven included bindings
        // are registered the same way below.
        setContainedBinding(this.footerRow);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        setContainedBinding(this.bankRow);
        setContainedBinding(this.supportRow);
        setContainedBinding(this.headerRow);
        setContainedBinding(this.kycRow);
        setContainedBinding(this.levelRow);
        setContainedBinding(this.securityRow);
        setContainedBinding(this.limitsRow);
        setContainedBinding(this.logoutRow);
        setContainedBinding(this.phoneRow);
        setContainedBinding(this.headerSection);
        setContainedBinding(this.statusRow);
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized(this) {
            // Bit 0x10000 is read through nameFlags (mask 0x90000) and becomes the header
            // section's text.
            this.mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setVerified(@Nullable Boolean verified) {
        this.mVerified = verified;
        synchronized(this) {
            // Bit 0x20000 is read through verifiedFlags. The header section is enabled only when
            // verified is false or null.
            this.mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable String email) {
        this.mEmail = email;
        synchronized(this) {
            // Bit 0x2000 is read through emailFlags, which writes the email into the header
            // section's label, not into emailText.
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String phone) {
        this.mPhone = phone;
    }
    @Override
    public void setStatus(@Nullable KycLevel status) {
        this.mStatus = status;
        synchronized(this) {
            // Bit 0x4000 is read through statusFlags, which hands the level to setKycLevelStatus
            // on versionText.
            this.mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable Integer level) {
        this.mLevel = level;
        synchronized(this) {
            // Bit 0x8000 is read through levelFlags, which sets kycRow's colour from the level.
            this.mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // Bit 0x1000 is read through userInfoFlags, which rewrites both nameText and
            // emailText.
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserInfo userInfo = this.mUserInfo;
        java.lang.String email = this.mEmail;
        KycLevel status = this.mStatus;
        java.lang.Integer level = this.mLevel;
        java.lang.String name = this.mName;
        java.lang.Boolean verified = this.mVerified;
        boolean verifiedNegate = false;
        java.lang.String userInfoFirstNameLastName = null;
        // Each mask here and below pairs one setter's bit with the full-invalidation bit 0x80000.
        // So every value is rewritten after invalidateAll, even if its setter never ran.
        long userInfoFlags = dirtyFlags & 0x81000L;
        java.lang.String userInfoMobile;

        if (userInfoFlags != 0) {
            java.lang.String userInfoLastName;
            // userInfo supplies both text lines. The mobile number, not an email, is what later
            // goes to emailText.
            if (userInfo != null) {
                // read userInfo.firstName
                userInfoFirstNameLastName = userInfo.getFirstName();
                // read userInfo.mobile
                userInfoMobile = userInfo.getMobile();
                // read userInfo.lastName
                userInfoLastName = userInfo.getLastName();
            } else {
                userInfoLastName = null;
                // With no userInfo, the mobile line is set to null, so emailText is cleared when
                // this mask fires.
                userInfoMobile = null;
            }
            // Concatenation turns nulls into the word null. A null userInfo gives "null null", and
            // first name A with last name B gives "A B".
            java.lang.String userInfoFirstNameSpace = userInfoFirstNameLastName + " ";
            userInfoFirstNameLastName = userInfoFirstNameSpace + userInfoLastName;
        } else {
            userInfoMobile = null;
        }
        long emailFlags = dirtyFlags & 0x82000L;
        long statusFlags = dirtyFlags & 0x84000L;
        long levelFlags = dirtyFlags & 0x88000L;
        long nameFlags = dirtyFlags & 0x90000L;
        long verifiedFlags = dirtyFlags & 0xa0000L;
        // safeUnbox treats a null verified as false, so verifiedNegate is true when verified is
        // unknown.
        if (verifiedFlags != 0) {
            // read !verified
            verifiedNegate = !ViewDataBinding.safeUnbox(verified);
        }
        // icons and titles of the setting rows are only set on a full invalidation
        if ((dirtyFlags & 0x80000L) != 0) {
            // Every row except kycRow (user level) gets FALSE, and kycRow gets TRUE. footerRow's
            // (sign out) visibility is not set here.
            java.lang.Boolean hidden = java.lang.Boolean.FALSE;
            this.headerRow.setVisible(hidden);
            // Icons and titles come from the root view's context and resources. This block is the
            // only place that sets them, and the resource chosen for a row does not follow its
            // field name: phoneRow shows the bank info title and levelRow the support title.
            this.headerRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_referral));
            this.headerRow.setTitle(getRoot().getResources().getString(R.string.title_profile_referral));
            this.phoneRow.setVisible(hidden);
            this.phoneRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_bank));
            this.phoneRow.setTitle(getRoot().getResources().getString(R.string.title_profile_bank_info));
            this.levelRow.setVisible(hidden);
            this.levelRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_support));
            this.levelRow.setTitle(getRoot().getResources().getString(R.string.title_profile_support));
            this.statusRow.setVisible(hidden);
            this.statusRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_guide));
            this.statusRow.setTitle(getRoot().getResources().getString(R.string.title_profile_guide));
            this.securityRow.setVisible(hidden);
            this.securityRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_privacy));
            this.securityRow.setTitle(getRoot().getResources().getString(R.string.title_profile_privacy_info));
            this.limitsRow.setVisible(hidden);
            this.limitsRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_questions));
            this.limitsRow.setTitle(getRoot().getResources().getString(R.string.title_profile_question));
            this.bankRow.setVisible(hidden);
            this.bankRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_security));
            this.bankRow.setTitle(getRoot().getResources().getString(R.string.title_profile_privacy_setting));
            this.kycRow.setVisible(java.lang.Boolean.TRUE);
            this.kycRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_user_level));
            this.kycRow.setTitle(getRoot().getResources().getString(R.string.title_profile_user_level));
            this.supportRow.setVisible(hidden);
            this.supportRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_user));
            this.supportRow.setTitle(getRoot().getResources().getString(R.string.title_profile_user_info));
            this.logoutRow.setVisible(hidden);
            this.logoutRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_academy));
            this.logoutRow.setTitle(getRoot().getResources().getString(R.string.title_rabex_academy));
            this.footerRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile_sign_out));
            this.footerRow.setTitle(getRoot().getResources().getString(R.string.title_profile_sign_out));
        }
        if (userInfoFlags != 0) {
            // nameText receives the full name built above, and emailText the mobile number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoFirstNameLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, userInfoMobile);
        }
        if (levelFlags != 0) {
            // kycRow's colour follows the numeric level; a null level is passed through to the row
            // unchanged.
            this.kycRow.setColor(level);
        }
        if (nameFlags != 0) {
            // The header section takes three separate inputs: name as text, email as label, and
            // the negated verified flag as enabled.
            this.headerSection.setText(name);
        }
        if (verifiedFlags != 0) {
            this.headerSection.setEnabled(verifiedNegate);
        }
        if (emailFlags != 0) {
            this.headerSection.setLabel(email);
        }
        if (statusFlags != 0) {
            // versionText shows the KYC status through a view extension instead of a plain text
            // setter.
            ViewExtensionsKt.setKycLevelStatus(this.versionText, status);
        }
        // Children run after this binding's own writes, so values set on them above are applied
        // within the same pass.
        executeBindingsOn(headerSection);
        executeBindingsOn(logoutRow);
        executeBindingsOn(limitsRow);
        executeBindingsOn(securityRow);
        executeBindingsOn(bankRow);
        executeBindingsOn(footerRow);
        executeBindingsOn(supportRow);
        executeBindingsOn(headerRow);
        executeBindingsOn(levelRow);
        executeBindingsOn(kycRow);
        executeBindingsOn(phoneRow);
        executeBindingsOn(statusRow);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock. Then each child is polled, and any child with
        // pending work makes this binding report pending too.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (logoutRow.hasPendingBindings()) {
            return true;
        }
        if (limitsRow.hasPendingBindings()) {
            return true;
        }
        if (securityRow.hasPendingBindings()) {
            return true;
        }
        if (bankRow.hasPendingBindings()) {
            return true;
        }
        if (footerRow.hasPendingBindings()) {
            return true;
        }
        if (supportRow.hasPendingBindings()) {
            return true;
        }
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        if (levelRow.hasPendingBindings()) {
            return true;
        }
        if (kycRow.hasPendingBindings()) {
            return true;
        }
        if (phoneRow.hasPendingBindings()) {
            return true;
        }
        if (statusRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80000 is set. Because every mask in executeBindings contains it, the next
                // pass rewrites all texts and fills every row's icon and title.
                this.mDirtyFlags = 524288L;
        }
        // Children are invalidated too, so their views are rebuilt when executeBindingsOn runs
        // them in the next pass.
        headerSection.invalidateAll();
        logoutRow.invalidateAll();
        limitsRow.invalidateAll();
        securityRow.invalidateAll();
        bankRow.invalidateAll();
        footerRow.invalidateAll();
        supportRow.invalidateAll();
        headerRow.invalidateAll();
        levelRow.invalidateAll();
        kycRow.invalidateAll();
        phoneRow.invalidateAll();
        statusRow.invalidateAll();
        // The rebind is requested once, after all flags are set. The resulting pass covers this
        // binding, and through executeBindingsOn, its children.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id routes to the setter that passes the same id to notifyPropertyChanged; any other
        // id returns false.
        if (71 == variableId) {
            setName((String) variable);
        }
        else if (72 == variableId) {
            setVerified((Boolean) variable);
        }
        else if (75 == variableId) {
            setEmail((String) variable);
        }
        else if (76 == variableId) {
            setStatus((KycLevel) variable);
        }
        else if (114 == variableId) {
            setLevel((Integer) variable);
        }
        else if (125 == variableId) {
            setUserInfo((UserInfo) variable);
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
