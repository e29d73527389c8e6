/*
 * Abstract view holder for the complete_level_two_pic layout. It exposes the check box, two
 * images, list, progress bar, included header, picture section and two submit-button bindings as
 * final fields. Both static inflate methods go through ViewDataBinding.inflateInternal, which
 * returns the concrete binding registered for that layout. That concrete binding implements the
 * four abstract setters, while this class holds only the fields and the getters for status and
 * verification. checked and enabled are public fields with setters but no getters here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;

import app.kyc.ui.KycLevelTwoUiState;
import app.kyc.ui.PicUiState;

public abstract class CompleteLevelBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;

    public final ImageView firstImage;

    public final RecyclerView list;

    public final ToolbarBaseBinding includedHeader;

    public final ConstraintLayout constraintLayout;

    public final TextView footer;

    public final ImageView secondImage;

    public final FrameLayout frameLayout;

    public final LinearLayout firstLinearLayout;

    public final ActionButtonBinding picSection;

    public final SubmitButtonBinding2 submitButton;

    public final LinearLayout secondLinearLayout;

    public final ProgressBar progressBar;

    public final SubmitButtonBinding2 secondarySubmitButton;

    public Boolean checked;

    protected PicUiState status;

    public Boolean enabled;

    protected KycLevelTwoUiState verification;

    /**
     * Stores each view in the order the concrete subclass passes them. The first
     * SubmitButtonBinding2 goes to submitButton and the second to secondarySubmitButton, so the
     * argument order must match the layout mapping.
     */
    public CompleteLevelBinding(Object obj, View view, int i, AppCompatCheckBox appCompatCheckBox, ImageView imageView, RecyclerView list, ToolbarBaseBinding toolbarBaseBinding, ConstraintLayout constraintLayout, TextView footer, ImageView imageView2, FrameLayout frameLayout, LinearLayout linearLayout, ActionButtonBinding actionButtonBinding, SubmitButtonBinding2 submitButtonBinding2, LinearLayout linearLayout2, ProgressBar progressBar, SubmitButtonBinding2 submitButtonBinding22) {
        super(obj, view, i);
        this.checkBox = appCompatCheckBox;
        this.firstImage = imageView;
        this.list = list;
        this.includedHeader = toolbarBaseBinding;
        this.constraintLayout = constraintLayout;
        this.footer = footer;
        this.secondImage = imageView2;
        this.frameLayout = frameLayout;
        this.firstLinearLayout = linearLayout;
        this.picSection = actionButtonBinding;
        this.submitButton = submitButtonBinding2;
        this.secondLinearLayout = linearLayout2;
        this.progressBar = progressBar;
        this.secondarySubmitButton = submitButtonBinding22;
    }

    /**
     * Uses the application's default DataBindingComponent and passes z through as the
     * attach-to-parent flag.
     */
    public static CompleteLevelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompleteLevelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only because inflateInternal builds the binding registered for
        // R.layout.complete_level_two_pic.
        return (CompleteLevelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.complete_level_two_pic, viewGroup, z, obj);
    }

    public abstract void setChecked(Boolean bool);

    public abstract void setEnabled(Boolean bool);

    public abstract void setStatus(PicUiState picUiState);

    public abstract void setVerification(KycLevelTwoUiState kycLevelTwoUiState);

    /**
     * Returns whatever value is currently stored in the protected status field.
     */
    public PicUiState getStatus() {
        return status;
    }

    public KycLevelTwoUiState getVerification() {
        return verification;
    }
}
