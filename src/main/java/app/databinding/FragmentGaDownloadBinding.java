/*
 * Abstract binding for a download screen with a toolbar include, top and bottom linear layouts and
 * a download button, and no bound variables. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the fragment_ga_downlaod layout. The three-argument
 * overload supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class FragmentGaDownloadBinding extends ViewDataBinding {
    public final LinearLayout bottomLayout;
    /**
     * Views are handed in by the concrete subclass in the order header, top, bottom, button, and
     * each is assigned once to a final field, even though several fields are declared after the
     * constructor.
     */
    public FragmentGaDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ToolbarBaseBinding headerInclude, LinearLayout topLayout,
                                        LinearLayout bottomLayout, Button downloadButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.downloadButton = downloadButton;
    }
    public final ToolbarBaseBinding headerInclude;
    public final LinearLayout topLayout;
    public final Button downloadButton;
    @NonNull
    public static FragmentGaDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGaDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal chooses the concrete binding for this layout id; the return type comes
        // from its generic signature.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ga_downlaod, root, attachToRoot,
            component);
    }

}
