/*
 * Binding contract for a layout with an icon drawable and a title string, both public nullable
 * fields, with setters left abstract for a subclass to implement.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {
    public Drawable icon;
    public IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public String title;
    public abstract void setIcon(@Nullable Drawable item);
    public abstract void setTitle(@Nullable String item);
}
