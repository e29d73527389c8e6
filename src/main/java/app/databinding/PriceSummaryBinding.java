/*
 * View binding, not data binding, for a price-summary block. It holds a root ConstraintLayout, a
 * divider line, row containers, label and value texts for the highest, lowest and universal prices
 * and a 24-hour total, plus a ticker and a percent text. bind looks up each child by id under the
 * given root. It then either builds the binding from all of them or throws, naming the first id it
 * could not find. Nothing here updates views; callers write to the public fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvatro.rabex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Final and without a superclass, so it has no rebind or dirty-state logic, and every field is
 * fixed at construction.
 */
public final class PriceSummaryBinding {
  public final ConstraintLayout root;

  public final View line;

  public final LinearLayoutCompat linearLayoutCompat;

  public final LinearLayoutCompat highestValue;

  public final LinearLayoutCompat lowestPrice;

  public final LinearLayoutCompat universal;

  public final AppCompatTextView labelHighestPrice;

  public final AppCompatTextView labelLowestPrice;

  public final AppCompatTextView labelTotal24Hours;

  public final AppCompatTextView labelUniversalPrice;

  public final AppCompatTextView percent;

  public final AppCompatTextView ticker;

  public final AppCompatTextView valueHighestPrice;

  public final AppCompatTextView valueLowestPrice;

  public final AppCompatTextView valueTotal24Hours;

  public final AppCompatTextView valueUniversalPrice;

  /**
   * bind calls this only after every lookup has succeeded, so no argument is null on that path.
   */
  public PriceSummaryBinding(ConstraintLayout root, View line,
      LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat highestValue,
      LinearLayoutCompat lowestPrice, LinearLayoutCompat universal,
      AppCompatTextView labelHighestPrice, AppCompatTextView labelLowestPrice,
      AppCompatTextView labelTotal24Hours, AppCompatTextView labelUniversalPrice,
      AppCompatTextView percent, AppCompatTextView ticker,
      AppCompatTextView valueHighestPrice, AppCompatTextView valueLowestPrice,
      AppCompatTextView valueTotal24Hours,
      AppCompatTextView valueUniversalPrice) {
    this.root = root;
    this.line = line;
    this.linearLayoutCompat = linearLayoutCompat;
    this.highestValue = highestValue;
    this.lowestPrice = lowestPrice;
    this.universal = universal;
    this.labelHighestPrice = labelHighestPrice;
    this.labelLowestPrice = labelLowestPrice;
    this.labelTotal24Hours = labelTotal24Hours;
    this.labelUniversalPrice = labelUniversalPrice;
    this.percent = percent;
    this.ticker = ticker;
    this.valueHighestPrice = valueHighestPrice;
    this.valueLowestPrice = valueLowestPrice;
    this.valueTotal24Hours = valueTotal24Hours;
    this.valueUniversalPrice = valueUniversalPrice;
  }

  /**
   * rootView must be the ConstraintLayout itself, because the final cast fails for any other root
   * type.
   */
  public static PriceSummaryBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block gives a single exit: every failed lookup breaks out to the error code
    // after it, and only full success returns from inside.
    missingId: {
      id = R.id.line;
      // findChildViewById searches the children of rootView for the id; a null result means the
      // layout has no such view.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      // A view that has the id but is of another class fails at this cast instead of taking the
      // missing-view path.
      LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.llHighestValue;
      LinearLayoutCompat highestValue = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (highestValue == null) {
        break missingId;
      }

      id = R.id.llLowestPrice;
      LinearLayoutCompat lowestPrice = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.llUniversal;
      LinearLayoutCompat universal = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (universal == null) {
        break missingId;
      }

      id = R.id.tvLabelHighestPriceIn24hour;
      AppCompatTextView labelHighestPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelHighestPrice == null) {
        break missingId;
      }

      id = R.id.tvLabelLowestPriceIn24hour;
      AppCompatTextView labelLowestPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLowestPrice == null) {
        break missingId;
      }

      id = R.id.tvLabelTotal24Hours;
      AppCompatTextView labelTotal24Hours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTotal24Hours == null) {
        break missingId;
      }

      id = R.id.tvLabelUniversalPrice;
      AppCompatTextView labelUniversalPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelUniversalPrice == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      AppCompatTextView percent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.tvTicker;
      AppCompatTextView ticker = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      id = R.id.tvValueHighestPriceIn24hour;
      AppCompatTextView valueHighestPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueHighestPrice == null) {
        break missingId;
      }

      id = R.id.tvValueLowestPriceIn24hour;
      AppCompatTextView valueLowestPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLowestPrice == null) {
        break missingId;
      }

      id = R.id.tvValueTotal24Hours;
      AppCompatTextView valueTotal24Hours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTotal24Hours == null) {
        break missingId;
      }

      id = R.id.tvValueUniversalPrice;
      AppCompatTextView valueUniversalPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueUniversalPrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new PriceSummaryBinding((ConstraintLayout) rootView, line, linearLayoutCompat,
          highestValue, lowestPrice, universal, labelHighestPrice, labelLowestPrice,
          labelTotal24Hours, labelUniversalPrice, percent, ticker, valueHighestPrice,
          valueLowestPrice, valueTotal24Hours, valueUniversalPrice);
    }
    // id still holds the last value assigned, which is the id whose lookup failed; if tvTicker is
    // absent, for example, the message ends with that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
