/*
 * Holds the five views of a button row as final fields: an action button, two icons, a title and a
 * loading indicator. The constructor assigns each of them once, after passing the root view and
 * local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {

    /**
     * A nullable Boolean that nothing in this class reads or writes.
     */
    public Boolean mEnabled;
    @androidx.annotation.NonNull
    public final Button actionButton;
    @androidx.annotation.NonNull
    public final ImageView arrowIcon;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final ImageView statusIcon;
    @androidx.annotation.NonNull
    public final ProgressBar loadingIndicator;

    public ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageView arrowIcon
        , TextView titleText
        , ImageView statusIcon
        , ProgressBar loadingIndicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.loadingIndicator = loadingIndicator;
    }
}
