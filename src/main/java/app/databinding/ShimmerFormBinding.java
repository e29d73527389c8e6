/*
 * Declares a binding for a form layout with a search field, a shimmer placeholder, an empty state,
 * a list and a retry button, holding final references to its views and one included
 * ImageTextBinding. It exposes four variables: a view model, an enabled flag, a title and a
 * subtitle. Each has an abstract setter for a subclass to implement and a plain getter over a
 * protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.transaction.ScreenViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ShimmerFormBinding extends ViewDataBinding {

    /**
     * The getters below return these fields as they stand; nothing in this class assigns them, so
     * each stays null until a subclass sets it.
     */
    protected ScreenViewModel viewModel;

    /**
     * A boxed Boolean, so null is a third state besides true and false.
     */
    protected Boolean enabled;

    protected String title;

    protected String subtitle;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageTextBinding includedButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final TextInputEditText walletHomeSearchAsset;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final Button retryButton;

    public ShimmerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView backImage, LinearLayout contentLayout, ImageTextBinding includedButton,
                              TextView titleText, TextInputLayout phoneInputLayout, Button submitButton,
                              ImageView clearImage, TextInputEditText walletHomeSearchAsset, ShimmerFrameLayout shimmerLayout,
                              LinearLayout emptyLayout, ImageView emptyImage, TextView emptyText,
                              RecyclerView listView, Button retryButton) {
        // The base constructor receives the observable field count before the view references are
        // stored; all of them are final once set.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.includedButton = includedButton;
        this.titleText = titleText;
        this.phoneInputLayout = phoneInputLayout;
        this.submitButton = submitButton;
        this.clearImage = clearImage;
        this.walletHomeSearchAsset = walletHomeSearchAsset;
        this.shimmerLayout = shimmerLayout;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.listView = listView;
        this.retryButton = retryButton;
    }

    public abstract void setViewModel(@Nullable ScreenViewModel viewModel);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * Returns the stored Boolean without unboxing, so a caller that unboxes it must allow for
     * null.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public ScreenViewModel getViewModel() {
        return viewModel;
    }
}
