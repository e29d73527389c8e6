/*
 * Binding for a trade list layout. It holds the title, subtitle and empty-state texts, an action
 * button, three row containers, a status icon and the trade RecyclerView. It also holds an
 * UpdateAppUiState value, which subclasses set through setTrade and getTrade reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.market.UpdateAppUiState;

public abstract class TradeListBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final Button actionButton;

  public final TextView emptyText;

  public final LinearLayout headerRow;

  public final LinearLayout filterRow;

  public final LinearLayout contentRow;

  public final ImageView statusIcon;

  public final RecyclerView tradeRecycler;

  /**
   * The field is protected, so subclasses and this package can assign it. Outside callers go
   * through setTrade and getTrade.
   */
  @Nullable
  protected UpdateAppUiState trade;

  public TradeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, Button actionButton, TextView emptyText,
      LinearLayout headerRow, LinearLayout filterRow, LinearLayout contentRow, ImageView statusIcon,
      RecyclerView tradeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.emptyText = emptyText;
    this.headerRow = headerRow;
    this.filterRow = filterRow;
    this.contentRow = contentRow;
    this.statusIcon = statusIcon;
    this.tradeRecycler = tradeRecycler;
  }

  /**
   * The method is abstract, so the subclass decides whether and when the views refresh from the
   * new state.
   */
  public abstract void setTrade(@Nullable UpdateAppUiState trade);

    /**
     * Returns null until the field is assigned.
     */
    public UpdateAppUiState getTrade() {
        return trade;
    }
}
