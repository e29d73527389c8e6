/*
 * Declares a trade status item binding with five text views and three variables: a status, a badge
 * flag and a badge count. Subclasses implement the three setters, which take the status, the flag
 * and the count in that order. The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.trade.TradeStatus;

public abstract class ItemTradeStatusBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView marketText;

  public final AppCompatTextView changeText;

  public final AppCompatTextView volumeText;

  public TradeStatus mStatus;

  public Boolean mShowBadge;

  public Integer mBadgeCount;

  public ItemTradeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView priceText, AppCompatTextView marketText,
      AppCompatTextView changeText, AppCompatTextView volumeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceText = priceText;
    this.marketText = marketText;
    this.changeText = changeText;
    this.volumeText = volumeText;
  }

  public abstract void setUser(TradeStatus status);

  public abstract void setShowIcon(Boolean showBadge);

  public abstract void setTitle(Integer badgeCount);
}
