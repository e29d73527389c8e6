/*
 * Abstract binding for a bottom sheet that offers limit and market order types. It holds an icon,
 * the two option text views and one OrderType variable. CheckableOptionBinding in this package
 * extends it and turns the chosen order type into each option's background and check mark.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

import p2p.OrderType;

public abstract class BottomSheetSelectP2pTypeBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView limitOption;
    public final AppCompatTextView marketOption;
    /**
     * CheckableOptionBinding writes this field in setOrderType and reads it back in
     * executeBindings.
     */
    public OrderType mOrderType;

    public BottomSheetSelectP2pTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatTextView limitOption, AppCompatTextView marketOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.limitOption = limitOption;
        this.marketOption = marketOption;
    }

    public abstract void setOrderType(OrderType OrderType);

    public static BottomSheetSelectP2pTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSelectP2pTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates bottom_sheet_fragment_select_p2p_type. The three-argument overload passes the
        // default component here.
        return (BottomSheetSelectP2pTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_fragment_select_p2p_type, root, attachToRoot, component);
    }
}
