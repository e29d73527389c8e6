/*
 * Wraps the item_income_history layout: a CardView root with date, price, symbol and title text
 * views, looked up once by id so list code can fill them without searching again. inflate builds
 * the view and hands it to bind. bind finds each child and fails at once with the missing id's
 * resource name if any is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.cyvatro.rabex.R;
import androidx.viewbinding.ViewBindings;

public final class IncomeHistoryItemBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView symbolView;

  @NonNull
  public final TextView titleView;

  public IncomeHistoryItemBinding(@NonNull CardView root, @NonNull TextView dateView,
      @NonNull TextView priceView, @NonNull TextView symbolView, @NonNull TextView titleView) {
    this.root = root;
    this.dateView = dateView;
    this.priceView = priceView;
    this.symbolView = symbolView;
    this.titleView = titleView;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static IncomeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so bind receives the item's own root and not the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_income_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break reports the first missing view in
    // the order date, price, symbol, title.
    missingId: {
      id = R.id.text_date;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_date);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_price);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.text_symbol;
      TextView symbolView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_symbol);
      if (symbolView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (titleView == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new IncomeHistoryItemBinding((CardView) rootView, dateView, priceView, symbolView,
          titleView);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
