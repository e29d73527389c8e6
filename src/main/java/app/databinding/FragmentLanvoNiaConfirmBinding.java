/*
 * Fills a confirmation sheet for an order from a single LanvoNiaBody variable. The views are
 * located once through mapBindings into a slot array and handed to the parent binding, which owns
 * the view fields. setOrder or setVariable stores the order, marks a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock, derives
 * display strings and a side colour from the order, and writes them to six text views.
 * hasPendingBindings reports whether any dirty bit is still waiting for that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentLanvoNiaConfirmBinding extends BottomSheetP2pLimitOrderBinding {
  /**
   * No other layouts are included, so mapBindings has no nested bindings to create.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without binding expressions are found by id and placed in slots 7 to 21. Slots 0 to 6
    // hold the views that the layout tags for binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 7);
    sViewsWithIds.put(R.id.separate_line_1, 8);
    sViewsWithIds.put(R.id.title_market, 9);
    sViewsWithIds.put(R.id.separate_line_2, 10);
    sViewsWithIds.put(R.id.title_order_type, 11);
    sViewsWithIds.put(R.id.separate_line_3, 12);
    sViewsWithIds.put(R.id.title_price, 13);
    sViewsWithIds.put(R.id.separate_line_4, 14);
    sViewsWithIds.put(R.id.title_amount, 15);
    sViewsWithIds.put(R.id.separate_line_5, 16);
    sViewsWithIds.put(R.id.title_all, 17);
    sViewsWithIds.put(R.id.separate_line_6, 18);
    sViewsWithIds.put(R.id.check_box_not_show_message, 19);
    sViewsWithIds.put(R.id.btn_confirm, 20);
    sViewsWithIds.put(R.id.btn_cancel, 21);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks a changed order and 0x2 a full invalidation, and both fall inside the 0x3 mask
   * that executeBindings tests. The initial -1 keeps every bit set until the constructor's
   * invalidateAll replaces it.
   */
  public long mDirtyFlags = -1;

  public FragmentLanvoNiaConfirmBinding(DataBindingComponent bindingComponent,
      View root) {
    // The 22 matches the slot count, because indices 0 to 21 are all read by the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  public FragmentLanvoNiaConfirmBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. Each cast throws
    // ClassCastException if the inflated view is of another type.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Slots 0 to 6 were found by their binding tags, and those tags are cleared once the views are
    // held.
    this.rootLayout.setTag(null);
    this.feeValue.setTag(null);
    this.totalLabel.setTag(null);
    this.totalValue.setTag(null);
    this.actionLabel.setTag(null);
    this.actionValue.setTag(null);
    this.noteText.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so the views are filled with the null-order values even if
    // setOrder is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops a pending 0x1 bit. That does no harm, because 0x2
        // alone already passes the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setOrder(LanvoNiaBody Order) {
    // The field is written before the dirty bit, so a pass triggered by the bit reads the new
    // order. The id 10 is the same one that setVariable accepts.
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setOrder during this pass sets bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The order is read once into a local, so the whole pass works on one object even if mOrder is
    // replaced meanwhile.
    LanvoNiaBody order = mOrder;
    java.lang.String orderTotal = null;
    java.lang.String orderAmount;
    java.lang.String orderPair;
    java.lang.String orderSide;
    java.lang.String orderType;
    java.lang.String orderPrice;
    int orderSideColor;

    if ((dirtyFlags & 0x3L) != 0) {
      java.lang.String orderQuote;
      java.lang.String orderBase;
      java.lang.String orderQuantity;
      java.lang.String orderPriceWithComma;
      java.lang.String orderAll;
      int orderTypeValue;
      int orderSideValue;
      // A null order leaves the strings null and both codes at 0, which selects the market and
      // sell resources and the sell colour.
      if (order != null) {
        orderQuote = order.getQuote();
        orderTypeValue = order.getType();
        orderQuantity = order.getQuantityWithComma();
        orderPriceWithComma = order.getPriceWithComma();
        orderBase = order.getBase();
        orderSideValue = order.getSide();
        orderAll = order.getAllWithComma();
      }
      else {
        orderAll = null;
        orderQuote = null;
        orderQuantity = null;
        orderPriceWithComma = null;
        orderBase = null;
        orderTypeValue = 0;
        orderSideValue = 0;
      }

      // Only type 2 counts as limit and only side 1 as buy. Every other value, including the
      // null-order 0, takes the other branch.
      boolean typeEqualsLimit = orderTypeValue == 2;
      boolean sideEqualsBuy = orderSideValue == 1;

      if ((dirtyFlags & 0x3L) != 0) {
        if (typeEqualsLimit) {
              dirtyFlags |= 0x8L;
        }
        else {
              dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (sideEqualsBuy) {
              dirtyFlags |= 0x20L | 0x80L;
        }
        else {
              dirtyFlags |= 0x10L | 0x40L;
        }
      }

      orderType = this.actionValue.getResources().getString(typeEqualsLimit ? R.string.limit_with_slash : R.string.market_with_slash);
      // Java concatenation turns null parts into the text null. With quantity 1,250, base ABC and
      // quote XYZ, the amount is 1,250 ABC and the pair ABC/XYZ, and a price of 3,400 gives 3,400
      // XYZ.
      orderAmount = orderQuantity + " " + orderBase;
      orderPrice = orderPriceWithComma + " " + orderQuote;
      orderPair = orderBase + "/" + orderQuote;
      orderSide = this.actionLabel.getResources().getString(sideEqualsBuy ? R.string.buy : R.string.sell);
      // The colour resource is resolved from actionLabel's context.
      orderSideColor = ViewDataBinding.getColorFromResource(this.actionLabel, sideEqualsBuy ? R.color.color_text_green_buy : R.color.color_text_red_sell);
      orderTotal = orderAll + " " + orderQuote;
    }
    else {
      orderPrice = null;
      orderType = null;
      orderAmount = null;
      orderPair = null;
      orderSide = null;
      orderSideColor = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The targets are fixed: feeValue shows the all amount with the quote, totalLabel the
      // amount, totalValue the pair, actionLabel the side and its colour, actionValue the type and
      // noteText the price.
      TextViewBindingAdapter.setText(this.feeValue, orderTotal);
      TextViewBindingAdapter.setText(this.totalLabel, orderAmount);
      TextViewBindingAdapter.setText(this.totalValue, orderPair);
      TextViewBindingAdapter.setText(this.actionLabel, orderSide);
      this.actionLabel.setTextColor(orderSideColor);
      TextViewBindingAdapter.setText(this.actionValue, orderType);
      TextViewBindingAdapter.setText(this.noteText, orderPrice);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 10 returns false and leaves the binding unchanged.
        if (10 == variableId) {
            setOrder((LanvoNiaBody) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no field change can
        // request a rebind here.
        return false;
    }
}
