package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of one KYC permission row (layout_kyc_permissions): a title and whether it is allowed.
 */
public abstract class KycPermissionBinding extends ViewDataBinding {
    @Nullable
    public String title;
    @Nullable
    public Boolean allowed;

    public KycPermissionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(@Nullable String value);

    public abstract void setAllowed(@Nullable Boolean value);
}
