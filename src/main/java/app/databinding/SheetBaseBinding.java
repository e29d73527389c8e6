/*
 * Abstract data-binding base that only holds a submit button, a title view and a recycler view
 * supplied by a subclass constructor, which also passes its local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SheetBaseBinding extends ViewDataBinding   {

    public final android.widget.Button submitButton;
    public final android.widget.TextView titleView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public SheetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submitButton
        , android.widget.TextView titleView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // The three views are assigned only after the ViewDataBinding constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

}
