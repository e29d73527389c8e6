/*
 * Declares the views of a referral screen: a toolbar, icons for level, reward, copy, share, info
 * and an arrow, and texts for the code, link, reward, level, their labels and surrounding copy.
 * Three typed variables (level, reward and code) come in through abstract setters that the
 * generated concrete binding implements. inflate creates that concrete binding for the fixed
 * referral fragment layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class FragmentReferralBinding extends ViewDataBinding {
  public final ToolbarBaseBinding toolbar;

  public final ImageView levelIcon;

  public final ImageView rewardIcon;

  public final ImageView copyIcon;

  public final ImageView shareIcon;

  public final ImageView infoIcon;

  public final ImageView arrowIcon;

  public final TextView levelValue;

  public final TextView codeValue;

  public final TextView rewardValue;

  public final TextView linkText;

  public final TextView shareText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView codeLabel;

  public final TextView rewardLabel;

  public final TextView levelLabel;

  public final TextView footerText;

  public final TextView descriptionText;

  public final TextView buttonText;

  public final TextView hintText;

  /**
   * The boxed types let each variable stay null until it is set; the getters return these fields
   * as they are, and nothing in this class assigns them.
   */
  public Integer mLevel;

  public Double mReward;

  public String mCode;

  /**
   * Apart from the root and the local field count, each argument is a located view stored in the
   * matching final field.
   */
  public FragmentReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding toolbar, ImageView levelIcon, ImageView rewardIcon, ImageView copyIcon,
      ImageView shareIcon, ImageView infoIcon, ImageView arrowIcon, TextView levelValue,
      TextView codeValue, TextView rewardValue, TextView linkText, TextView shareText,
      TextView titleText, TextView subtitleText, TextView codeLabel, TextView rewardLabel,
      TextView levelLabel, TextView footerText, TextView descriptionText, TextView buttonText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.levelIcon = levelIcon;
    this.rewardIcon = rewardIcon;
    this.copyIcon = copyIcon;
    this.shareIcon = shareIcon;
    this.infoIcon = infoIcon;
    this.arrowIcon = arrowIcon;
    this.levelValue = levelValue;
    this.codeValue = codeValue;
    this.rewardValue = rewardValue;
    this.linkText = linkText;
    this.shareText = shareText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.codeLabel = codeLabel;
    this.rewardLabel = rewardLabel;
    this.levelLabel = levelLabel;
    this.footerText = footerText;
    this.descriptionText = descriptionText;
    this.buttonText = buttonText;
    this.hintText = hintText;
  }

  public abstract void setLevel(Integer level);

  public abstract void setReward(Double reward);

  public abstract void setCode(String code);

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is true, the
   * inflated view is added to root right away.
   */
  public static FragmentReferralBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout resource is fixed here, so this factory only ever produces a binding for the
   * referral fragment layout.
   */
  @Deprecated
  public static FragmentReferralBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentReferralBinding>inflateInternal(inflater, R.layout.fragment_referral, root, attachToRoot, component);
  }

    public String getCode() {
        return mCode;
    }

    public Integer getLevel() {
        return mLevel;
    }

    public Double getReward() {
        return mReward;
    }
}
