/*
 * Exposes one included submit-button binding from a layout. The subclass supplies it at
 * construction, and the field stays fixed afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SubmitButtonContainerBinding extends ViewDataBinding {
    @NonNull
    public final SubmitButtonBinding2 submitButton;

    public SubmitButtonContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, SubmitButtonBinding2 submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }
}
