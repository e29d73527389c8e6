/*
 * Abstract binding for a list footer that exposes a single retry image. Instead of inflating, bind
 * attaches to a view that has already been inflated, using the default component when none is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class ListFooterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView retryImage;

    public ListFooterBinding(Object bindingComponent, View view, int localFieldCount, ImageView retryImage) {
        super(bindingComponent, view, localFieldCount);
        this.retryImage = retryImage;
    }

    @NonNull
    public static ListFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view under the layout_list_footer id and casts it to
        // this type.
        return (ListFooterBinding) ViewDataBinding.bind(component, view, R.layout.layout_list_footer);
    }
}
