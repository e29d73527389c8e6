/*
 * Declares the data-binding surface for an action button layout: it keeps the Button passed in by
 * a subclass constructor, plus public buttonText, loading and enabled fields, and leaves the three
 * setters for a concrete subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public String buttonText;
    public Boolean loading;
    public Boolean enabled;
    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setEnabled(@Nullable Boolean item);
    public abstract void setLoading(@Nullable Boolean item);
    public abstract void setButtonText(@Nullable String item);

}
