package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of one KYC permission row (layout_kyc_permissions): a label and whether it is granted.
 */
public abstract class KycPermissionBinding extends ViewDataBinding {
    @Nullable
    public String label;
    @Nullable
    public Boolean success;

    public KycPermissionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLabel(@Nullable String value);

    public abstract void setSuccess(@Nullable Boolean value);
}
