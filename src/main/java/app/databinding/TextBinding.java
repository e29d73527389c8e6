/*
 * Abstract data-binding base with a single nullable String title; subclasses implement setTitle to
 * store it and refresh their views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    @Nullable
    public java.lang.String title;

    public TextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(@Nullable java.lang.String Title);
}
