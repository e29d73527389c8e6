/*
 * Abstract binding for the home screen that holds three views supplied by a subclass: a
 * FragmentContainerView named navHost, a BottomNavigationView and a content FrameLayout. It
 * declares no variables or setters, so it only gives typed access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeScreenBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView navHost, BottomNavigationView bottomNav,
            FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHost = navHost;
        this.bottomNav = bottomNav;
        this.contentFrame = contentFrame;
    }
    public final FragmentContainerView navHost;
    public final BottomNavigationView bottomNav;
}
