/*
 * Holds the three bound views of a dialog layout, a button, a title text and a RecyclerView, for
 * concrete bindings to extend; it adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDialogShebaCardsBinding extends ViewDataBinding {

    public final Button button;
    public final TextView titleText;
    public final RecyclerView recycler;

    public FragmentDialogShebaCardsBinding(Object bindings, View root, int index, Button button, TextView titleText, RecyclerView recycler) {
        super(bindings, root, index);
        this.button = button;
        this.titleText = titleText;
        this.recycler = recycler;
    }
}
