/*
 * Keeps a dialog's confirm button and close icon as final fields, assigned once in the constructor
 * after the base ViewDataBinding is set up with the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final Button confirmButton;
    @androidx.annotation.NonNull
    public final ImageView closeIcon;

    public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , ImageView closeIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
    }
}
