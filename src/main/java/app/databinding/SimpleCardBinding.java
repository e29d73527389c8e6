/*
 * Wraps a layout whose root is a CardView and has no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import java.util.Objects;

public final class SimpleCardBinding {

    @NonNull
    public final CardView rootView;

    public SimpleCardBinding(@NonNull CardView rootView
        ) {
        this.rootView = rootView;
    }

    @NonNull
    public static SimpleCardBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView". A view that is not a CardView fails
        // with ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new SimpleCardBinding((CardView) rootView);
    }
}
