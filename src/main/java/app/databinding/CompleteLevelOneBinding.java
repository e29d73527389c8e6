/*
 * Gives typed access to the views of the complete_level_one screen, plus four bound variables: a
 * KycLevelOneUiState, a PicUiState, a loading flag and a has-data flag. The three-argument inflate
 * delegates to the four-argument form with the default component, and that form casts the result
 * of inflateInternal. The setters are abstract, and each getter returns its public m-field as it
 * stands. A getter therefore yields null until that field is assigned. The toolbar, actionButton,
 * submitButton and retryButton fields hold nested bindings rather than views, so reach their
 * widgets through those bindings.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.kyc.ui.KycLevelOneUiState;
import app.kyc.ui.PicUiState;
import com.cyvatro.rabex.R;

public abstract class CompleteLevelOneBinding extends ViewDataBinding {
  /**
   * Boxed like mIsLoading, so it can be null. Unboxing a null result from getHasData or
   * getIsLoading into a boolean throws NullPointerException.
   */
  public Boolean mHasData;

  public Boolean mIsLoading;

  /**
   * getItem reads this field back as-is. Nothing in this class writes it, because setItem is
   * abstract.
   */
  public KycLevelOneUiState mItem;

  public PicUiState mViewModel;

  @NonNull
  public final ActionButtonBinding actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SubmitButtonBinding2 retryButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final SubmitButtonBinding2 submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  /**
   * submitButton and retryButton are both SubmitButtonBinding2, and the two ImageViews and two
   * LinearLayouts also share types. Swapping any same-typed pair compiles but binds the wrong
   * view.
   */
  public CompleteLevelOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView levelIcon, RecyclerView itemList, ToolbarBaseBinding toolbar,
      ConstraintLayout contentLayout, TextView titleText, ImageView statusIcon,
      FrameLayout contentContainer, LinearLayout infoLayout, ActionButtonBinding actionButton,
      SubmitButtonBinding2 submitButton, LinearLayout loadingLayout, ProgressBar progressBar,
      SubmitButtonBinding2 retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelIcon = levelIcon;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.contentContainer = contentContainer;
    this.infoLayout = infoLayout;
    this.actionButton = actionButton;
    this.submitButton = submitButton;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  /**
   * All four variable setters are abstract and accept null, so each implementation decides what a
   * null argument shows.
   */
  public abstract void setViewModel(@Nullable PicUiState ViewModel);

  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  public abstract void setHasData(@Nullable Boolean HasData);

  public abstract void setItem(@Nullable KycLevelOneUiState Item);

  @NonNull
  public static CompleteLevelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteLevelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the inflated binding to this class. The layout complete_level_one must map to this
    // binding type, or the cast throws ClassCastException.
    return ((CompleteLevelOneBinding)inflateInternal(inflater, R.layout.complete_level_one, root, attachToRoot, component));
  }

    public Boolean getHasData() {
        return mHasData;
    }

    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public KycLevelOneUiState getItem() {
        return mItem;
    }

    public PicUiState getViewModel() {
        return mViewModel;
    }
}
