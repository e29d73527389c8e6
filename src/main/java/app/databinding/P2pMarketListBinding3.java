/*
 * Declares five text views for one P2P market list item and no variables, so callers set the texts
 * directly on the public fields. inflate creates the concrete binding for the fixed item layout,
 * by default with the default component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class P2pMarketListBinding3 extends ViewDataBinding {
  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public final AppCompatTextView thirdText;

  public final AppCompatTextView fourthText;

  public final AppCompatTextView fifthText;

  /**
   * With no variables declared, the base class receives only the root and the local field count
   * besides the views.
   */
  public P2pMarketListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      AppCompatTextView fourthText, AppCompatTextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  public static P2pMarketListBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload lets a caller pass a specific component; the three-argument form routes here
   * with the default one.
   */
  @Deprecated
  public static P2pMarketListBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<P2pMarketListBinding3>inflateInternal(inflater, R.layout.item_p2p_market_list, root, attachToRoot, component);
  }
}
