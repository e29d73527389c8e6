package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.trade.TradeStatus;
import com.cyvatro.rabex.R;

/**
 * Base of the user level guide: header, the five level rows and the tier description.
 */
public abstract class UserLevelsBinding extends ViewDataBinding {
    public final ToolbarBaseBinding walletHeader;
    public final androidx.appcompat.widget.AppCompatTextView txtTierDesc;

    @Nullable
    public TradeStatus mUser;
    @Nullable
    public Integer mLevel;
    @Nullable
    public String mTierDesc;

    public UserLevelsBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBaseBinding walletHeader, androidx.appcompat.widget.AppCompatTextView txtTierDesc) {
        super(bindingComponent, root, localFieldCount);
        this.walletHeader = walletHeader;
        this.txtTierDesc = txtTierDesc;
    }

    public abstract void setUser(@Nullable TradeStatus value);

    public abstract void setLevel(@Nullable Integer value);

    public abstract void setTierDesc(@Nullable String value);

    public static UserLevelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<UserLevelsBinding>inflateInternal(inflater, R.layout.fragment_user_level_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
