/*
 * Abstract data-binding base for a layout with one Button and one ImageView. It stores both views
 * from its constructor and declares four nullable variable fields, none with a setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding3 extends ViewDataBinding {
    public final Button actionButton;
    
    public final ImageView iconImage;
    
    public Boolean mEnabled;
    
    public String mLabel;
    
    public String mSubtitle;
    
    public String mHint;
    
    /**
     * The binding component, root and local field count go straight to ViewDataBinding before
     * either view field is assigned.
     */
    public ActionButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
    }
}
