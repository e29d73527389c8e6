/*
 * Declares, on top of ViewDataBinding, references to a list, a shimmer placeholder container and
 * an included loading-item binding. It is abstract: a subclass locates these views and hands them
 * to this constructor, which initialises the superclass before storing them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShimmerListBinding3 extends ViewDataBinding {

    //region - - - local variables
    public final app.databinding.LoadingItemBinding tomanWithdrawHistoryEmptyList;
    public final com.facebook.shimmer.ShimmerFrameLayout tomanWithdrawShimmer;
    public final RecyclerView withdrawTomanList;
    //endregion

    //region - - - constructor methods
    public ShimmerListBinding3(
      Object bindingComponent
      , View root
      , int localFieldCount
      , app.databinding.LoadingItemBinding tomanWithdrawHistoryEmptyList
      , com.facebook.shimmer.ShimmerFrameLayout tomanWithdrawShimmer
      , RecyclerView withdrawTomanList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tomanWithdrawHistoryEmptyList = tomanWithdrawHistoryEmptyList;
        this.tomanWithdrawShimmer = tomanWithdrawShimmer;
        this.withdrawTomanList = withdrawTomanList;
    }//constructor
    //endregion

}//ShimmerListBinding3
