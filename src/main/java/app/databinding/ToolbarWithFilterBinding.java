package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

/**
 * Binding for the toolbar with a filter icon.
 */
public abstract class ToolbarWithFilterBinding extends ViewDataBinding {
    /**
     * Views from layout_toolbar_with_filter, assigned once in the constructor.
     */
    public final AppCompatImageView backIcon;
    public final AppCompatImageView filterIcon;
    public final ConstraintLayout toolbar;
    public final AppCompatTextView titleView;


    /**
     * Instantiates a new toolbar with filter binding.
     *
     * @param component the component
     * @param view      the view
     */
    public ToolbarWithFilterBinding(Object component, View view, int localLayoutId, AppCompatImageView icon, AppCompatImageView icon2, ConstraintLayout component2, AppCompatTextView title) {
        // icon becomes backIcon and icon2 becomes filterIcon. Both are image views, so swapping
        // them compiles but crosses the two.
        super(component, view, localLayoutId);
        this.backIcon = icon;
        this.filterIcon = icon2;
        this.toolbar = component2;
        this.titleView = title;
    }

    /**
     * Binds the toolbar with filter layout to the given view.
     *
     * @param view the view
     * @return the toolbar with filter binding
     */
    public static ToolbarWithFilterBinding bind(View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the toolbar with filter layout to the given view.
     *
     * @param view      the view
     * @param component the component
     * @return the toolbar with filter binding
     */
    @Deprecated
    public static ToolbarWithFilterBinding bind(View view, Object component) {
        // The cast holds only if the view was laid out from layout_toolbar_with_filter.
        return (ToolbarWithFilterBinding) ViewDataBinding.bind(component, view, R.layout.layout_toolbar_with_filter);
    }

}
