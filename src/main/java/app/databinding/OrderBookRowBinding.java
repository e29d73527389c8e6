/*
 * Plain view binding for one order-book row: bind looks up four child views by id under a
 * RelativeLayout root and wraps them, with no bindable state or rebinding. The constructor just
 * stores the views, and getRoot returns the root passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyvatro.rabex.R;

import androidx.viewbinding.ViewBindings;

public final class OrderBookRowBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final ProgressBar highlightProgress;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final View spacerView;

  public OrderBookRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView amountText,
      @NonNull ProgressBar highlightProgress, @NonNull AppCompatTextView priceText,
      @NonNull View spacerView) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.highlightProgress = highlightProgress;
    this.priceText = priceText;
    this.spacerView = spacerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBookRowBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block acts as a single exit. Each lookup records its id first, so a break on a
    // missing view leaves id holding the id that failed.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.pbHighlight;
      ProgressBar highlightProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (highlightProgress == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root is cast, so a root that is not a
      // RelativeLayout throws ClassCastException.
      return new OrderBookRowBinding((RelativeLayout) rootView, amountText, highlightProgress,
          priceText, spacerView);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
