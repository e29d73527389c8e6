/*
 * View binding for a tab screen: bind looks up the TabLayout under a LinearLayout root and throws
 * at once if it is absent. The root is stored as both rootLayout and contentLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.cyvatro.rabex.R;
import androidx.viewbinding.ViewBindings;

public final class TabsLayoutBinding {
    public final LinearLayout contentLayout;
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;

    public TabsLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TabLayout tabLayout) {
        this.rootLayout = linearLayout;
        this.contentLayout = linearLayout2;
        this.tabLayout = tabLayout;
    }

    public static TabsLayoutBinding bind(View view) {
        // The cast throws ClassCastException if the root is not a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) view;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
        // Throwing here, with the resource name in the message, stops a missing tab_layout from
        // surfacing later as a null field.
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tab_layout)));
        }
        // The same root object is passed twice, so contentLayout and rootLayout are the same view.
        return new TabsLayoutBinding(linearLayout, linearLayout, tabLayout);
    }
}
