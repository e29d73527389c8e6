/*
 * Wraps a LinearLayoutCompat row holding a spacer view and a last-price text. bind looks both
 * children up once by id and fails with the missing id's resource name if either is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cyvatro.rabex.R;
import androidx.viewbinding.ViewBindings;

public final class TopSpacerPriceItemBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final AppCompatTextView lastPriceView;

  public TopSpacerPriceItemBinding(@NonNull LinearLayoutCompat root, @NonNull View topSpacer,
      @NonNull AppCompatTextView lastPriceView) {
    this.root = root;
    this.topSpacer = topSpacer;
    this.lastPriceView = lastPriceView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static TopSpacerPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break reports topSpacer if it is missing, otherwise
    // tvLastPrice.
    missingId: {
      id = R.id.topSpacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, R.id.topSpacer);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      AppCompatTextView lastPriceView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvLastPrice);
      if (lastPriceView == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new TopSpacerPriceItemBinding((LinearLayoutCompat) rootView, topSpacer, lastPriceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
