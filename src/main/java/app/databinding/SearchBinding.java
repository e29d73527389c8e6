/*
 * Declares the view references of a search screen on top of ViewDataBinding: a list, an
 * empty-state icon, and a text input with its layout. The class is abstract, so a subclass
 * supplies the binding logic and passes the already-located views to this constructor. The
 * constructor forwards the binding component, root and field count to the superclass first and
 * then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {

    //region - - - local variables
    public final LinearLayout rootView;
    public final RecyclerView itemList;
    public final ImageView emptyIcon;
    public final com.google.android.material.textfield.TextInputLayout searchLayout;
    public final com.google.android.material.textfield.TextInputEditText tradeSearchSubselectorInput;
    //endregion

    //region - - - constructor methods
    public SearchBinding(
      Object bindingComponent
      , View root
      , int localFieldCount
      , LinearLayout rootView
      , RecyclerView itemList
      , ImageView emptyIcon
      , com.google.android.material.textfield.TextInputLayout searchLayout
      , com.google.android.material.textfield.TextInputEditText tradeSearchSubselectorInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.itemList = itemList;
        this.emptyIcon = emptyIcon;
        this.searchLayout = searchLayout;
        this.tradeSearchSubselectorInput = tradeSearchSubselectorInput;
    }//constructor
    //endregion

}//SearchBinding
