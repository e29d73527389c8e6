/*
 * View binding for the orders screen, built without data binding. inflate creates the
 * fragment_orders layout, and bind looks up a tab include, a toolbar include and a ViewPager2 by
 * id. Each include is wrapped through its own binding's bind method, and the root must be a
 * LinearLayoutCompat. A missing view stops the lookup and throws with that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvatro.rabex.R;

import androidx.viewbinding.ViewBindings;

public final class OrdersFragmentBinding {
    /**
     * The root is kept as the concrete LinearLayoutCompat, which getRoot returns unchanged.
     */
    public final LinearLayoutCompat root;
    public final TabsLayoutBinding layoutTabOrders;
    public final ToolbarWithFilterBinding orderToolbar;
    public final ViewPager2 ordersPager;
    public OrdersFragmentBinding(LinearLayoutCompat root, TabsLayoutBinding layoutTabOrders,
            ToolbarWithFilterBinding orderToolbar, ViewPager2 ordersPager) {
        this.root = root;
        this.layoutTabOrders = layoutTabOrders;
        this.orderToolbar = orderToolbar;
        this.ordersPager = ordersPager;
    }
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }
    @NonNull
    public static OrdersFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment turned off and attaches by hand. When attachToParent is true,
        // parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_orders, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static OrdersFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup fall out with id still holding the id just
        // searched, so the message names the first missing view. For example, a found tab layout
        // but no toolbar leaves id as order_toolbar.
        missingId: {
            id = R.id.layout_tab_orders;
            View layoutTabOrders = ViewBindings.findChildViewById(rootView, R.id.layout_tab_orders);
            if(layoutTabOrders != null) {
                // The tab include is bound before the toolbar is searched, so a failure in
                // TabsLayoutBinding.bind surfaces before any later view is checked.
                TabsLayoutBinding binding_layoutTabOrders = TabsLayoutBinding.bind(layoutTabOrders);
                id = R.id.order_toolbar;
                View orderToolbar = ViewBindings.findChildViewById(rootView, R.id.order_toolbar);
                if(orderToolbar != null) {
                    ToolbarWithFilterBinding binding_orderToolbar = ToolbarWithFilterBinding.bind(orderToolbar);
                    id = R.id.vpOrders;
                    ViewPager2 ordersPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vpOrders);
                    if(ordersPager != null) {
                        // The cast throws ClassCastException if the inflated root is not a
                        // LinearLayoutCompat.
                        return new OrdersFragmentBinding((LinearLayoutCompat) rootView, binding_layoutTabOrders, binding_orderToolbar, ordersPager);
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the resource name makes the exception say
        // which id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
