/*
 * Abstract binding for the profile home screen: included row bindings, a header section, three
 * text views and a root ConstraintLayout, plus seven variables for name, verification, email, KYC
 * status, phone, numeric level and UserInfo. inflate goes through ViewDataBinding.inflateInternal,
 * and the constructor only stores what it is given. A subclass implements all seven setters; with
 * no getters declared here, the public m-prefixed fields are how the values are read back.
 */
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
 * DrawableTitleVisibilityBinding instances, so their views are reached through each row's own binding.
 */
public abstract class ProfileHomeBinding extends ViewDataBinding {
    public final DrawableTitleVisibilityBinding bankRow;
    
    public final DrawableTitleVisibilityBinding footerRow;
    
    public final DrawableTitleVisibilityBinding headerRow;
    
    public final ImageTextBinding headerSection;
    
    public final TextView emailText;
    
    public final DrawableTitleVisibilityBinding kycRow;
    
    public final DrawableTitleVisibilityBinding levelRow;
    
    public final DrawableTitleVisibilityBinding limitsRow;
    
    public final DrawableTitleVisibilityBinding logoutRow;
    
    public final TextView nameText;
    
    public final DrawableTitleVisibilityBinding phoneRow;
    
    public final ConstraintLayout rootLayout;
    
    public final DrawableTitleVisibilityBinding securityRow;
    
    public final DrawableTitleVisibilityBinding statusRow;
    
    public final DrawableTitleVisibilityBinding supportRow;
    
    public final TextView versionText;
    
    /**
     * All seven variables are reference types that start null, so code reading them must handle an
     * unset value.
     */
    public String mName;
    
    public Boolean mVerified;
    
    public String mEmail;
    
    /**
     * Held as a KycLevel, apart from the numeric mLevel below; each has its own setter, so one can
     * change without the other.
     */
    public KycLevel mStatus;
    
    public String mPhone;
    
    /**
     * A boxed Integer, so a missing level is null rather than 0.
     */
    public Integer mLevel;
    
    /**
     * Kept alongside the separate name, email and phone fields; assigning mUserInfo changes none
     * of them in this class.
     */
    public UserInfo mUserInfo;
    
    /**
     * Arguments are matched by position, and this order is not the field order. Many parameters
     * share the DrawableTitleVisibilityBinding type, so a swapped pair still compiles but wires the
     * wrong row. headerSection is an ImageTextBinding, unlike the rows.
     */
    public ProfileHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawableTitleVisibilityBinding bankRow, TextView emailText, TextView nameText,
        DrawableTitleVisibilityBinding footerRow, DrawableTitleVisibilityBinding headerRow,
        DrawableTitleVisibilityBinding kycRow, DrawableTitleVisibilityBinding levelRow,
        DrawableTitleVisibilityBinding limitsRow, DrawableTitleVisibilityBinding logoutRow,
        DrawableTitleVisibilityBinding phoneRow, DrawableTitleVisibilityBinding securityRow,
        DrawableTitleVisibilityBinding statusRow, ImageTextBinding headerSection,
        ConstraintLayout rootLayout, DrawableTitleVisibilityBinding supportRow, TextView versionText) {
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
    
    /**
     * Delegates with DataBindingUtil.getDefaultComponent(), so callers need not supply a binding
     * component.
     */
    public static ProfileHomeBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ProfileHomeBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding typed as this class.
        return ViewDataBinding.<ProfileHomeBinding>inflateInternal(inflater, R.layout.fragment_profile_home, root, attachToRoot, component);
    }
    
    /**
     * Each setter is abstract; the subclass decides how its value is stored and which rows it
     * refreshes.
     */
    public abstract void setName(String name);
    
    public abstract void setVerified(Boolean verified);
    
    public abstract void setEmail(String email);
    
    public abstract void setStatus(KycLevel status);
    
    public abstract void setPhone(String phone);
    
    public abstract void setLevel(Integer level);
    
    public abstract void setUserInfo(UserInfo userInfo);
}
