/*
 * Binds the user-info profile header on top of its parent binding's views. setUser stores the user
 * and raises bit 2; invalidateAll raises bit 4 and invalidates the included toolbar.
 * executeBindings takes a snapshot of the bits and clears them, then shows or hides the mobile and
 * email rows depending on whether each string is empty. It configures the toolbar's fixed title
 * and icons only on invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.UserInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserInfoBinding extends UserCommunicationBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 to 5 are the views read by the constructor, 6 is the
        // wallet_header layout included inside slot 1, and 7 is the divider found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1,
                new String[]{"wallet_header"},
                new int[]{6},
                new int[]{R.layout.wallet_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_divider, 7);
    }


    public long mDirtyFlags = -1L;
    public final RelativeLayout userInfoHeader;
    public final TextView mobileText;
    public final TextView emailText;

    public UserInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }


    public UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (app.databinding.ToolbarBaseBinding) bindings[6]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]);
        this.headerText.setTag((Object) null);
        // setContainedBinding links the toolbar include to this binding. Its pending state and
        // execution are still handled explicitly in the methods below.
        this.setContainedBinding(this.toolbar);
        this.avatarContainer.setTag((Object) null);
        this.userInfoHeader = (android.widget.RelativeLayout) bindings[0];
        this.userInfoHeader.setTag((Object) null);
        this.mobileText = (android.widget.TextView) bindings[2];
        this.mobileText.setTag((Object) null);
        this.emailText = (android.widget.TextView) bindings[3];
        this.emailText.setTag((Object) null);
        this.phoneText.setTag((Object) null);
        this.setRootTag(root);
        // Overwrites the initial -1 flags with 4. The first executeBindings therefore sets up the
        // toolbar and, through the 6 mask, also writes the user views with whatever user is
        // stored.
        this.invalidateAll();
    }

    /**
     * Bit 2 reaches only the user views, through the 6 mask. The toolbar block tests bit 4 alone,
     * so setting a user never rewrites the toolbar.
     */
    @Override
    public void setUser(@Nullable UserInfo _hoisted_user) {
        mUser = _hoisted_user;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * True when this binding has dirty bits or the toolbar include still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserInfo existing = mUser;
        // phoneNumber and emailVisibility start at null and 0 outside the branch. They reach views
        // only under the same 6 mask that assigns them.
        String phoneNumber = null;
        int emailVisibility = 0;
        long userDirty = dirtyFlags & 6L;
        String userEmail;
        int mobileVisibility;
        int phoneTextVisibility;
        if (userDirty != 0) {
            if (existing != null) {
                phoneNumber = existing.getMobile();
                userEmail = existing.getEmail();
            } else {
                userEmail = null;
            }
            // Empty and null count the same here: a null string gets length 0 and is treated as
            // missing.
            int mobileLength = phoneNumber != null ? phoneNumber.length() : 0;
            int emailLength = userEmail != null ? userEmail.length() : 0;
            boolean mobileEmpty = mobileLength == 0;
            boolean emailEmpty = emailLength == 0;
            // The bits ORed here stay in the local copy and are not tested again; the visibilities
            // computed below carry the decision.
            if (userDirty != 0) {
                if (mobileEmpty) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (emailEmpty) {
                    dirtyFlags |= 0x10;
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 0x80;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. Example: a mobile number with an empty email
            // leaves mobileText and phoneText VISIBLE and makes emailText and headerText GONE.
            // Once an email is present, phoneText turns GONE.
            mobileVisibility = mobileEmpty ? 8 : 0;
            emailVisibility = emailEmpty ? 8 : 0;
            phoneTextVisibility = emailEmpty ? 0 : 8;
        } else {
            userEmail = null;
            mobileVisibility = 0;
            phoneTextVisibility = 0;
        }

        if ((dirtyFlags & 6) != 0) {
            // headerText follows the email's visibility, not the mobile's.
            headerText.setVisibility(emailVisibility);
            TextViewBindingAdapter.setText(this.mobileText, phoneNumber);
            mobileText.setVisibility(mobileVisibility);
            TextViewBindingAdapter.setText(this.emailText, userEmail);
            emailText.setVisibility(emailVisibility);
            phoneText.setVisibility(phoneTextVisibility);
        }

        if ((dirtyFlags & 4) != 0) {
            // Applies the fixed toolbar settings: no close icon, no action, and the profile
            // user-info title string. Bit 4 comes only from invalidateAll.
            this.toolbar.setUseCloseIcon(Boolean.valueOf(false));
            this.toolbar.setActionVisible(Boolean.valueOf(false));
            this.toolbar.setTitleText(this.getRoot().getResources().getString(R.string.title_profile_user_info));
        }
        // Runs the toolbar's own bindings after its setters above, so they take effect in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Only variable id 125, the same id setUser notifies, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (125 == variableId) {
            setUser((UserInfo) variable);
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
