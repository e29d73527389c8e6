/*
 * Abstract binding with one Boolean variable, mValue, and no views of its own; subclasses
 * implement setValue.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BooleanValueBinding extends ViewDataBinding {
    public Boolean mValue;
    
    public BooleanValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    
    public abstract void setValue(Boolean value);
}
