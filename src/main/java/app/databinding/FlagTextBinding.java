/*
 * Abstract data-binding base with two nullable variables, a Boolean flag and a String text.
 * Subclasses implement the abstract setters to store each value and update their views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagTextBinding extends ViewDataBinding {
    @Nullable
    public java.lang.Boolean flag;
    @Nullable
    public java.lang.String text;

    public FlagTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFlag(@Nullable java.lang.Boolean Flag);

    public abstract void setText(@Nullable java.lang.String Title);
}
