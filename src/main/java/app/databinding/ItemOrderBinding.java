/*
 * Holds direct references to every child view of the item_order layout, so callers never repeat
 * findViewById lookups. inflate builds the layout from R.layout.item_order and hands the new root
 * to bind. bind finds each required child by id and passes them all, with the root, to the
 * constructor, which only stores them. bind either returns a complete instance or throws, so a
 * caller never gets a binding with a missing view. getRoot returns the ConstraintLayout that bind
 * was given, which is the view to attach or return from an adapter or fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvatro.rabex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemOrderBinding {
  /**
   * This is the top-level view of the inflated layout. bind casts whatever view it receives to
   * ConstraintLayout, so it must be passed that root and not a parent or child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The divider fields, like spacer, are plain View, because bind looks them up without any cast.
   * Any view class with these ids is therefore accepted.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * Unlike the dividers, this field has a concrete type. bind casts the found view to this type,
   * so the layout must declare it with this class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivOpenHistory;

  @NonNull
  public final ProgressBar pbCancelOrder;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View spacer;

  /**
   * Every text field from here on is an AppCompatTextView. A layout that uses a plain TextView for
   * one of these ids would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView tvAveragePriceLabel;

  @NonNull
  public final AppCompatTextView tvAverageValue;

  @NonNull
  public final AppCompatTextView tvCancelOrder;

  @NonNull
  public final AppCompatTextView tvCommissionLabel;

  @NonNull
  public final AppCompatTextView tvCommissionValue;

  @NonNull
  public final AppCompatTextView tvFillLabel;

  @NonNull
  public final AppCompatTextView tvFillValue;

  @NonNull
  public final AppCompatTextView tvPriceLabel;

  @NonNull
  public final AppCompatTextView tvPriceValue;

  @NonNull
  public final AppCompatTextView tvStateLabel;

  @NonNull
  public final AppCompatTextView tvStateValue;

  @NonNull
  public final AppCompatTextView tvTimeLabel;

  @NonNull
  public final AppCompatTextView tvTimeValue;

  @NonNull
  public final AppCompatTextView tvTotalLabel;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  @NonNull
  public final AppCompatTextView tvTradeTypeLabel;

  @NonNull
  public final AppCompatTextView tvTradeTypeValue;

  @NonNull
  public final AppCompatTextView tvTypeLabel;

  @NonNull
  public final AppCompatTextView tvTypeValue;

  @NonNull
  public final AppCompatTextView tvValueLabel;

  @NonNull
  public final AppCompatTextView tvValueValue;

  /**
   * The constructor only assigns fields and checks nothing itself. Code that calls it directly
   * must supply non-null views of the right types, which bind ensures by checking each lookup
   * first.
   */
  public ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider10,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull View divider8, @NonNull View divider9, @NonNull AppCompatImageView ivOpenHistory,
      @NonNull ProgressBar pbCancelOrder, @NonNull RelativeLayout rlTop, @NonNull View spacer,
      @NonNull AppCompatTextView tvAssetName, @NonNull AppCompatTextView tvAveragePriceLabel,
      @NonNull AppCompatTextView tvAverageValue, @NonNull AppCompatTextView tvCancelOrder,
      @NonNull AppCompatTextView tvCommissionLabel,
      @NonNull AppCompatTextView tvCommissionValue, @NonNull AppCompatTextView tvFillLabel,
      @NonNull AppCompatTextView tvFillValue, @NonNull AppCompatTextView tvPriceLabel,
      @NonNull AppCompatTextView tvPriceValue, @NonNull AppCompatTextView tvStateLabel,
      @NonNull AppCompatTextView tvStateValue, @NonNull AppCompatTextView tvTimeLabel,
      @NonNull AppCompatTextView tvTimeValue, @NonNull AppCompatTextView tvTotalLabel,
      @NonNull AppCompatTextView tvTotalValue, @NonNull AppCompatTextView tvTradeTypeLabel,
      @NonNull AppCompatTextView tvTradeTypeValue, @NonNull AppCompatTextView tvTypeLabel,
      @NonNull AppCompatTextView tvTypeValue, @NonNull AppCompatTextView tvValueLabel,
      @NonNull AppCompatTextView tvValueValue) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.ivOpenHistory = ivOpenHistory;
    this.pbCancelOrder = pbCancelOrder;
    this.rlTop = rlTop;
    this.spacer = spacer;
    this.tvAssetName = tvAssetName;
    this.tvAveragePriceLabel = tvAveragePriceLabel;
    this.tvAverageValue = tvAverageValue;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCommissionLabel = tvCommissionLabel;
    this.tvCommissionValue = tvCommissionValue;
    this.tvFillLabel = tvFillLabel;
    this.tvFillValue = tvFillValue;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
    this.tvStateLabel = tvStateLabel;
    this.tvStateValue = tvStateValue;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalValue = tvTotalValue;
    this.tvTradeTypeLabel = tvTradeTypeLabel;
    this.tvTradeTypeValue = tvTradeTypeValue;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeValue = tvTypeValue;
    this.tvValueLabel = tvValueLabel;
    this.tvValueValue = tvValueValue;
  }

  /**
   * Returns the same view that bind received. The other fields are all descendants found beneath
   * it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false, so the parent's layout params are applied but
   * inflate returns the layout root and not the parent. That root is what bind needs. The view is
   * then added to the parent by hand only when the caller asked for it.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout built by inflate gets the same missing-view
    // checks as one passed straight to bind.
    return bind(root);
  }

  /**
   * Looks up the 35 required children in a fixed order inside the block labelled missingId. The
   * first lookup that returns null breaks out of the block, and id still holds that view's
   * resource id. Reaching the return at the end of the block means every lookup succeeded.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and can
    // name the missing view in the exception.
    int id;
    missingId: {
      id = R.id.divider10;
      // findChildViewById searches under rootView for the id. The order of these checks decides
      // which id is reported when several views are missing. For example, if both divider10 and
      // tvValueValue are absent, only divider10 is named.
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.ivOpenHistory;
      // The cast runs before the null check, which is harmless because casting null does not
      // throw. A view of another class with this id fails here with ClassCastException, not with
      // the missing-view message.
      AppCompatImageView ivOpenHistory = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOpenHistory == null) {
        break missingId;
      }

      id = R.id.pbCancelOrder;
      // The same cast-then-check pattern applies to the progress bar and the RelativeLayout. The
      // order of the lookups matters only for which missing id gets reported.
      ProgressBar pbCancelOrder = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbCancelOrder == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.spacer;
      // spacer is looked up without a cast, so only its presence is checked.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      // Every lookup from here on casts to AppCompatTextView, so each of these ids must belong to
      // an AppCompatTextView or a subclass in the layout.
      AppCompatTextView tvAssetName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvAveragePriceLabel;
      AppCompatTextView tvAveragePriceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePriceLabel == null) {
        break missingId;
      }

      id = R.id.tvAverageValue;
      AppCompatTextView tvAverageValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAverageValue == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      AppCompatTextView tvCancelOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvCommissionLabel;
      AppCompatTextView tvCommissionLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionLabel == null) {
        break missingId;
      }

      // Label and value views are looked up as separate ids. Removing either one of a pair from
      // the layout makes bind throw, even if the other is still there.
      id = R.id.tvCommissionValue;
      AppCompatTextView tvCommissionValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionValue == null) {
        break missingId;
      }

      id = R.id.tvFillLabel;
      AppCompatTextView tvFillLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFillLabel == null) {
        break missingId;
      }

      id = R.id.tvFillValue;
      AppCompatTextView tvFillValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFillValue == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      AppCompatTextView tvPriceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      AppCompatTextView tvPriceValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvStateLabel;
      AppCompatTextView tvStateLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.tvStateValue;
      AppCompatTextView tvStateValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStateValue == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      AppCompatTextView tvTimeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      AppCompatTextView tvTimeValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      AppCompatTextView tvTotalLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      AppCompatTextView tvTotalValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvTradeTypeLabel;
      AppCompatTextView tvTradeTypeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvTradeTypeValue;
      AppCompatTextView tvTradeTypeValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTypeValue == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      AppCompatTextView tvTypeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvTypeValue;
      AppCompatTextView tvTypeValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.tvValueLabel;
      AppCompatTextView tvValueLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueLabel == null) {
        break missingId;
      }

      // This is the last check. Once it passes, all 35 children are known to be non-null and
      // correctly typed.
      id = R.id.tvValueValue;
      AppCompatTextView tvValueValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueValue == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new ItemOrderBinding((ConstraintLayout) rootView, divider10, divider2, divider3,
          divider4, divider5, divider6, divider7, divider8, divider9, ivOpenHistory, pbCancelOrder,
          rlTop, spacer, tvAssetName, tvAveragePriceLabel, tvAverageValue, tvCancelOrder,
          tvCommissionLabel, tvCommissionValue, tvFillLabel, tvFillValue, tvPriceLabel, tvPriceValue,
          tvStateLabel, tvStateValue, tvTimeLabel, tvTimeValue, tvTotalLabel, tvTotalValue,
          tvTradeTypeLabel, tvTradeTypeValue, tvTypeLabel, tvTypeValue, tvValueLabel, tvValueValue);
    }
    // This line is reached only through a break. getResourceName turns the saved id into its
    // package:type/name form for the message, for example a name ending in id/tvFillValue.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so handlers that catch only other
    // exception types will not intercept a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
