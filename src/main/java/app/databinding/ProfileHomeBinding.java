package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.factory.KycLevel;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.UserInfo;

/**
 * Base binding for R.layout.fragment_profile_home. Most rows are included
 * ProfileSettingItemBinding instances, so their views are reached through each row's own binding.
 */
public abstract class ProfileHomeBinding extends ViewDataBinding {
    public final ProfileSettingItemBinding bankRow;
    
    public final ProfileSettingItemBinding footerRow;
    
    public final ProfileSettingItemBinding headerRow;
    
    public final IncludedButtonBinding headerSection;
    
    public final TextView emailText;
    
    public final ProfileSettingItemBinding kycRow;
    
    public final ProfileSettingItemBinding levelRow;
    
    public final ProfileSettingItemBinding limitsRow;
    
    public final ProfileSettingItemBinding logoutRow;
    
    public final TextView nameText;
    
    public final ProfileSettingItemBinding phoneRow;
    
    public final ConstraintLayout rootLayout;
    
    public final ProfileSettingItemBinding securityRow;
    
    public final ProfileSettingItemBinding statusRow;
    
    public final ProfileSettingItemBinding supportRow;
    
    public final TextView versionText;
    
    /**
     * Variables are boxed and start as null. Code reading mVerified or mLevel has to allow for
     * null before unboxing.
     */
    public String mName;
    
    public Boolean mVerified;
    
    public String mEmail;
    
    public KycLevel mStatus;
    
    public String mPhone;
    
    public Integer mLevel;
    
    public UserInfo mUserInfo;
    
    /**
     * Arguments are matched by position, and this order is not the field order. Many parameters
     * share the ProfileSettingItemBinding type, so a swapped pair still compiles but wires the
     * wrong row. headerSection is an IncludedButtonBinding, unlike the rows.
     */
    public ProfileHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProfileSettingItemBinding bankRow, TextView emailText, TextView nameText,
        ProfileSettingItemBinding footerRow, ProfileSettingItemBinding headerRow,
        ProfileSettingItemBinding kycRow, ProfileSettingItemBinding levelRow,
        ProfileSettingItemBinding limitsRow, ProfileSettingItemBinding logoutRow,
        ProfileSettingItemBinding phoneRow, ProfileSettingItemBinding securityRow,
        ProfileSettingItemBinding statusRow, IncludedButtonBinding headerSection,
        ConstraintLayout rootLayout, ProfileSettingItemBinding supportRow, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankRow = bankRow;
        this.emailText = emailText;
        this.nameText = nameText;
        this.footerRow = footerRow;
        this.headerRow = headerRow;
        this.kycRow = kycRow;
        this.levelRow = levelRow;
        this.limitsRow = limitsRow;
        this.logoutRow = logoutRow;
        this.phoneRow = phoneRow;
        this.securityRow = securityRow;
        this.statusRow = statusRow;
        this.headerSection = headerSection;
        this.rootLayout = rootLayout;
        this.supportRow = supportRow;
        this.versionText = versionText;
    }
    
    public static ProfileHomeBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot) {
        // Supplies the default component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ProfileHomeBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ProfileHomeBinding>inflateInternal(inflater, R.layout.fragment_profile_home, root, attachToRoot, component);
    }
    
    public abstract void setName(String name);
    
    public abstract void setVerified(Boolean verified);
    
    public abstract void setEmail(String email);
    
    public abstract void setStatus(KycLevel status);
    
    public abstract void setPhone(String phone);
    
    public abstract void setLevel(Integer level);
    
    public abstract void setUserInfo(UserInfo userInfo);
}
