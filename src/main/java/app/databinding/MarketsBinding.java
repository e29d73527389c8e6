/*
 * Holds the views of the markets screen: a search field, an included tab strip, a toolbar and a
 * ViewPager2. inflate creates the layout detached, optionally adds it to the parent, and passes it
 * to bind. bind resolves each required child by id in turn and throws with the resource name of
 * the first one missing. The tab strip is an included layout, so bind wraps it in its own
 * TabsLayoutBinding before checking the toolbar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvatro.rabex.R;
import androidx.viewbinding.ViewBindings;

public final class MarketsBinding {

    //region - - - local variables
    public final LinearLayout rootView;
    public final AppCompatEditText searchEdit;
    public final TabsLayoutBinding tabLayout;
    public final LinearLayoutCompat toolbar;
    public final ViewPager2 viewPager;
    //endregion

    //region - - - constructor methods
    public LinearLayout getRoot() {
        return rootView;
    }//getRoot

    /**
     * Attaching is done by hand after inflating, so bind gets the screen root rather than the
     * parent; parent must be non-null when attachToParent is true.
     */
    public static MarketsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_markets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }//inflate

    public static MarketsBinding bind(View rootView) {
        int id;
        id = R.id.edt_search_market;
        AppCompatEditText edtSearchMarket = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
        if (edtSearchMarket != null) {
            id = R.id.layout_tab;
            // The include is found as a plain View and handed to TabsLayoutBinding.bind before the
            // toolbar and pager lookups run.
            View layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab != null) {
                TabsLayoutBinding bindLayoutTab = TabsLayoutBinding.bind(layoutTab);
                id = R.id.toolbar;
                LinearLayoutCompat toolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        return new MarketsBinding((LinearLayout) rootView, edtSearchMarket, bindLayoutTab, toolbar, viewPager);
                    }
                }
            }
        }
        // id still holds the id whose lookup returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }//bind

    /**
     * Parameter names follow the layout ids while the fields use shorter names; for example,
     * edtSearchMarket is stored as searchEdit and bindLayoutTab as tabLayout.
     */
    public MarketsBinding(LinearLayout rootView, AppCompatEditText edtSearchMarket, TabsLayoutBinding bindLayoutTab, LinearLayoutCompat toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.searchEdit = edtSearchMarket;
        this.tabLayout = bindLayoutTab;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }//constructor
    //endregion

}//MarketsBinding
