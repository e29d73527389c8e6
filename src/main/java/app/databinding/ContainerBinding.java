/*
 * Abstract data-binding base whose layout exposes a LinearLayout container. It also holds a
 * nullable Boolean flag variable for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses receive the LinearLayout from the layout mapping and pass it to the constructor.
 */
public abstract class ContainerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout container;
    // variables
    @Nullable
    public java.lang.Boolean flag;

    public ContainerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , LinearLayout Container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = Container;
    }
}
