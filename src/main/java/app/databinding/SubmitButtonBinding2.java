/*
 * Abstract binding around one submit Button with three nullable variables: text, loading and
 * enabled. The constructor stores the button, subclasses implement the three setters, and
 * EditCardBindingImpl calls setLoading on it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SubmitButtonBinding2 extends ViewDataBinding {
    public final Button submitButton;
    
    public String mText;
    
    public Boolean mLoading;
    
    public Boolean mEnabled;
    
    public SubmitButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }
    
    public abstract void setLoading(Boolean loading);
    
    public abstract void setEnabled(Boolean enabled);
    
    public abstract void setText(String text);
}
