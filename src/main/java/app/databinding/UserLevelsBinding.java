/*
 * Declares the data-binding base for the level guide layout. It holds the included toolbar binding
 * and the tier description view, plus three nullable variable slots that a concrete subclass fills
 * through the abstract setters. inflate builds that concrete binding from the guide fragment
 * layout with the default binding component.
 */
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
    public final ToolbarBaseBinding toolbar;
    public final androidx.appcompat.widget.AppCompatTextView tierDescription;

    @Nullable
    public TradeStatus mUser;
    @Nullable
    public Integer mLevel;
    @Nullable
    public String mTierDesc;

    /**
     * The toolbar and text view arrive already resolved from the inflated layout; localFieldCount
     * is passed on unchanged to ViewDataBinding.
     */
    public UserLevelsBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBaseBinding toolbar, androidx.appcompat.widget.AppCompatTextView tierDescription) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tierDescription = tierDescription;
    }

    public abstract void setTierStatus(@Nullable TradeStatus value);

    public abstract void setLevel(@Nullable Integer value);

    public abstract void setSummary(@Nullable String value);

    public static UserLevelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<UserLevelsBinding>inflateInternal(inflater, R.layout.fragment_user_level_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
