/*
 * Declares the binding for the level-two verification guide layout, holding final references to
 * the layout's views and to two included bindings, the header and the submit button. It also holds
 * a view-model variable whose setter is left to a subclass. Instances come from the static inflate
 * methods, which route through inflateInternal with the complete_level_two_guide layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.kyc.ui.KycLevelTwoUiState;

import com.cyvatro.rabex.R;

public abstract class CompleteLevelTwoGuideBinding extends ViewDataBinding {

    /**
     * Returned as it stands by getViewModel; nothing in this class assigns it, so it stays null
     * until a subclass sets it.
     */
    protected KycLevelTwoUiState viewModel;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView guideList;

    @NonNull
    public final ToolbarBaseBinding headerInclude;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView stepOneIcon;

    @NonNull
    public final ImageView stepTwoIcon;

    @NonNull
    public final ImageView stepThreeIcon;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SubmitButtonBinding2 submitInclude;

    public CompleteLevelTwoGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView backImage, RecyclerView guideList, ToolbarBaseBinding headerInclude, View divider,
                                            ConstraintLayout rootLayout, ImageView stepOneIcon, ImageView stepTwoIcon,
                                            ImageView stepThreeIcon, LinearLayout buttonRow, ConstraintLayout contentLayout,
                                            SubmitButtonBinding2 submitInclude) {
        // The views are stored after the base constructor runs; they are final, so each reference
        // is fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.guideList = guideList;
        this.headerInclude = headerInclude;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.stepOneIcon = stepOneIcon;
        this.stepTwoIcon = stepTwoIcon;
        this.stepThreeIcon = stepThreeIcon;
        this.buttonRow = buttonRow;
        this.contentLayout = contentLayout;
        this.submitInclude = submitInclude;
    }

    @NonNull
    public static CompleteLevelTwoGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component from DataBindingUtil, so callers do not need to
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CompleteLevelTwoGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // Inflates complete_level_two_guide with the given parent and attach flag and returns it
        // as this binding type, passing the component through untyped.
        return inflateInternal(inflater, R.layout.complete_level_two_guide, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable KycLevelTwoUiState viewModel);

    public KycLevelTwoUiState getViewModel() {
        return viewModel;
    }
}
