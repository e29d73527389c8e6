/*
 * Abstract binding that pairs an AppCompatButton with its LinearLayoutCompat container. It has a
 * label and an enabled flag as bound variables, with setters left to subclasses and no inflate
 * method.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonContainerBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final LinearLayoutCompat container;
    public String mLabel;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean mEnabled;

    public ButtonContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
    }

    public abstract void setLabel(String Label);

    public abstract void setEnabled(Boolean Enabled);
}
