/*
 * Abstract base for bindings of R.layout.item_level_one_error. It holds one RejectionReason that
 * subclasses set through setRejectionReason() and callers read through getRejectionReason(). The
 * static inflate() overloads build the binding from that layout and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.RejectionReason;

public abstract class LevelOneErrorItemBinding extends ViewDataBinding {

    protected RejectionReason rejectionReason;

    /**
     * _localFieldCount tells the superclass how many observable fields the subclass tracks.
     */
    public LevelOneErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRejectionReason(RejectionReason rejectionReason);

    /**
     * Inflates {@code R.layout.item_level_one_error} using the default binding component.
     */
    public static LevelOneErrorItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent
    ) {
        // Passes the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent() to the four-argument
        // overload.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    /**
     * Inflates {@code R.layout.item_level_one_error} using the given binding component.
     */
    @Deprecated
    public static LevelOneErrorItemBinding inflate(
        LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
        Object component) {
        // The cast throws ClassCastException if inflateInternal() returns a binding of any other
        // type.
        return (LevelOneErrorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_level_one_error, parent, attachToParent, component);
    }

    public RejectionReason getRejectionReason() {
        return rejectionReason;
    }
}
