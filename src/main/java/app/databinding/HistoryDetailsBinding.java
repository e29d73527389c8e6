/*
 * Gives typed references to the views of fragment_history_details and declares no bound variables,
 * so the code holding this binding writes content into the views directly. The three-argument
 * inflate supplies the default component to the four-argument form, and that form casts the result
 * of inflateInternal. Apart from the plain views, the binding exposes a nested
 * ImageTextItemBinding header and a RecyclerView list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;

public abstract class HistoryDetailsBinding extends ViewDataBinding {
  /**
   * container, emptyView, statusIcon and the seven divider fields are typed View. Only View
   * methods such as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View container;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View statusIcon;

  @NonNull
  public final View amountDivider;

  @NonNull
  public final View labelDivider;

  @NonNull
  public final View dateDivider;

  @NonNull
  public final View referenceDivider;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final AppCompatImageView networkIcon;

  @NonNull
  public final LinearLayoutCompat detailsLayout;

  /**
   * This is a nested binding, not a view. Reach its widgets through its own fields and its top
   * view through getRoot().
   */
  @NonNull
  public final ImageTextItemBinding transactionHeader;

  /**
   * This class sets no adapter or layout manager on the list. Whoever inflates the binding must
   * attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewHistoryDetails;

  /**
   * None of the 25 AppCompatTextView fields is tied to a bound variable. Each keeps the text the
   * layout gives it until a caller sets new text.
   */
  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView bankText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView dateValueText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView feeValueText;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatTextView hashText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView networkText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView tvTitleHistoryInfoDetails;

  @NonNull
  public final AppCompatTextView rateText;

  @NonNull
  public final AppCompatTextView receiverText;

  @NonNull
  public final AppCompatTextView refText;

  @NonNull
  public final AppCompatTextView senderText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView trackingText;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The 39 views arrive in an order unrelated to the field declarations, and 25 of them are
   * AppCompatTextView. A swapped argument therefore compiles and silently puts text into the wrong
   * view.
   */
  public HistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, View headerDivider, View footerDivider, View statusIcon, View amountDivider,
      View labelDivider, View dateDivider, View referenceDivider, View actionDivider,
      AppCompatImageView networkIcon, LinearLayoutCompat detailsLayout,
      ImageTextItemBinding transactionHeader, RecyclerView recyclerViewHistoryDetails, View emptyView,
      AppCompatTextView headerText, AppCompatTextView amountText, AppCompatTextView feeText,
      AppCompatTextView balanceText, AppCompatTextView typeText, AppCompatTextView rateText,
      AppCompatTextView totalText, AppCompatTextView senderText, AppCompatTextView receiverText,
      AppCompatTextView bankText, AppCompatTextView trackingText,
      AppCompatTextView descriptionText, AppCompatTextView noteText, AppCompatTextView statusText,
      AppCompatTextView valueText, AppCompatTextView tvTitleHistoryInfoDetails, AppCompatTextView feeValueText,
      AppCompatTextView dateValueText, AppCompatTextView timeText, AppCompatTextView refText,
      AppCompatTextView networkText, AppCompatTextView addressText, AppCompatTextView hashText,
      AppCompatTextView confirmText, AppCompatTextView footerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.statusIcon = statusIcon;
    this.amountDivider = amountDivider;
    this.labelDivider = labelDivider;
    this.dateDivider = dateDivider;
    this.referenceDivider = referenceDivider;
    this.actionDivider = actionDivider;
    this.networkIcon = networkIcon;
    this.detailsLayout = detailsLayout;
    this.transactionHeader = transactionHeader;
    this.recyclerViewHistoryDetails = recyclerViewHistoryDetails;
    this.emptyView = emptyView;
    this.headerText = headerText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.balanceText = balanceText;
    this.typeText = typeText;
    this.rateText = rateText;
    this.totalText = totalText;
    this.senderText = senderText;
    this.receiverText = receiverText;
    this.bankText = bankText;
    this.trackingText = trackingText;
    this.descriptionText = descriptionText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.valueText = valueText;
    this.tvTitleHistoryInfoDetails = tvTitleHistoryInfoDetails;
    this.feeValueText = feeValueText;
    this.dateValueText = dateValueText;
    this.timeText = timeText;
    this.refText = refText;
    this.networkText = networkText;
    this.addressText = addressText;
    this.hashText = hashText;
    this.confirmText = confirmText;
    this.footerLabel = footerLabel;
  }

  @NonNull
  public static HistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one DataBindingUtil holds process-wide. It is usually null
    // unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload lets a caller pass a specific DataBindingComponent. The
   * three-argument form above is the usual entry point.
   */
  @NonNull
  @Deprecated
  public static HistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((HistoryDetailsBinding)inflateInternal(inflater, R.layout.fragment_history_details, root, attachToRoot, component));
  }

}
