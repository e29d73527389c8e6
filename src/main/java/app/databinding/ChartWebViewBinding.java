/*
 * Plain view binding for fragment_chart_web_view, with no variables and no rebinding. inflate
 * builds the view tree, and bind resolves the one required child, the WebView, throwing at once
 * when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvatro.rabex.R;

import androidx.viewbinding.ViewBindings;

public final class ChartWebViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final WebView webView;

    public ChartWebViewBinding(@NonNull FrameLayout root, @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChartWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view to parent only when attachToParent is
        // true. Either way bind receives the inflated root.
        View root = inflater.inflate(R.layout.fragment_chart_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartWebViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing view break out to a single error path that reports
        // which ID was not found.
        missingId: {
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
            if (webView == null) {
                id = R.id.webView;
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout with any other root type throws
            // ClassCastException here.
            return new ChartWebViewBinding((FrameLayout) rootView, webView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the missing ID rather than its raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
