/*
 * Abstract binding for the fragment_profile_kyc screen. It holds a toolbar binding, a title and
 * subtitle with an icon, three level cards each with text, layout and FrameLayout panel (the
 * second and third also with a status text), and submit and cancel buttons. It carries a nullable
 * KycUiState and three nullable approval flags, all with abstract setters and concrete getters. A
 * subclass maps the views into the constructor, and callers build it with the inflate overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

import app.kyc.ui.KycUiState;

public abstract class ProfileKycBinding extends ViewDataBinding {
  public abstract void setKycInfo(@Nullable KycUiState kycInfo);
  /**
   * Each approval getter returns the stored boxed Boolean, which is null until a value is stored.
   * Callers should compare it with Boolean.TRUE rather than unbox it directly.
   */
  public Boolean getLevelOneApproved() {
    return levelOneApproved;
  }
  public abstract void setLevelOneApproved(@Nullable Boolean levelOneApproved);
  public Boolean getLevelTwoApproved() {
    return levelTwoApproved;
  }
  public abstract void setLevelTwoApproved(@Nullable Boolean levelTwoApproved);
  public Boolean getLevelThreeApproved() {
    return levelThreeApproved;
  }
  public abstract void setLevelThreeApproved(@Nullable Boolean levelThreeApproved);
  @NonNull
  public final ToolbarBaseBinding toolbar;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView levelOneText;
  @NonNull
  public final LinearLayout levelOneLayout;
  @NonNull
  public final FrameLayout level0ExpandablePanel;
  @NonNull
  public final TextView levelTwoText;
  @NonNull
  public final TextView levelTwoStatus;
  @NonNull
  public final LinearLayout levelTwoLayout;
  @NonNull
  public final FrameLayout level1ExpandablePanel;
  @NonNull
  public final TextView levelThreeText;
  @NonNull
  public final TextView levelThreeStatus;
  @NonNull
  public final LinearLayout levelThreeLayout;
  @NonNull
  public final FrameLayout level2ExpandablePanel;
  @NonNull
  public final Button submitButton;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final ConstraintLayout levelOneCard;
  @NonNull
  public final ConstraintLayout levelTwoCard;
  @NonNull
  public final ConstraintLayout levelThreeCard;
  @Nullable
  protected KycUiState kycInfo;
  @Nullable
  public Boolean levelOneApproved;
  @Nullable
  public Boolean levelTwoApproved;
  @Nullable
  public Boolean levelThreeApproved;
  public ProfileKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding toolbar, ConstraintLayout rootLayout, TextView titleText,
      ImageView iconView, TextView subtitleText, TextView levelOneText, LinearLayout levelOneLayout,
      FrameLayout level0ExpandablePanel, TextView levelTwoText, TextView levelTwoStatus,
      LinearLayout levelTwoLayout, FrameLayout level1ExpandablePanel, TextView levelThreeText,
      TextView levelThreeStatus, LinearLayout levelThreeLayout, FrameLayout level2ExpandablePanel,
      Button submitButton, Button cancelButton, ConstraintLayout levelOneCard,
      ConstraintLayout levelTwoCard, ConstraintLayout levelThreeCard) {
    // The twenty-one view arguments are stored in the order received. Many share the TextView,
    // LinearLayout, FrameLayout or ConstraintLayout types, so the subclass's argument order alone
    // decides which level each field refers to.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.levelOneText = levelOneText;
    this.levelOneLayout = levelOneLayout;
    this.level0ExpandablePanel = level0ExpandablePanel;
    this.levelTwoText = levelTwoText;
    this.levelTwoStatus = levelTwoStatus;
    this.levelTwoLayout = levelTwoLayout;
    this.level1ExpandablePanel = level1ExpandablePanel;
    this.levelThreeText = levelThreeText;
    this.levelThreeStatus = levelThreeStatus;
    this.levelThreeLayout = levelThreeLayout;
    this.level2ExpandablePanel = level2ExpandablePanel;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.levelOneCard = levelOneCard;
    this.levelTwoCard = levelTwoCard;
    this.levelThreeCard = levelThreeCard;
  }
  @NonNull
  public static ProfileKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up DataBindingUtil's default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ProfileKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_profile_kyc. When root is given and attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<ProfileKycBinding>inflateInternal(inflater, R.layout.fragment_profile_kyc, root, attachToRoot, component);
  }

    /**
     * Returns the stored state, which is null until set.
     */
    public KycUiState getKycInfo() {
        return kycInfo;
    }
}
