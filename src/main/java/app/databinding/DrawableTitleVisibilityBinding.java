/*
 * Declares the binding contract for a layout driven by an icon drawable, a title string, a
 * visibility flag and a colour integer. All four are public nullable fields with abstract setters,
 * and the constructor receives no view references.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableTitleVisibilityBinding extends ViewDataBinding {
    public Drawable icon;
    public DrawableTitleVisibilityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public String title;
    public Boolean visible;
    public Integer color;
    public abstract void setIcon(@Nullable Drawable item);
    public abstract void setVisible(@Nullable Boolean item);
    public abstract void setColor(@Nullable Integer item);
    public abstract void setTitle(@Nullable String item);
}
