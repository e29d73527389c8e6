/*
 * Concrete data binding for an exchange-verification screen that shows a maker and taker asset
 * pair with logos, symbols and captions, a rate percent and a formatted amount. Three setters each
 * store a value, set one dirty bit and request a rebind. executeBindings then takes and clears all
 * bits under the lock and writes only the views whose inputs changed. Bit 0x20 is the full-rebind
 * bit, and every section tests it together with its own bit. The included header and button
 * bindings are invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.AssetConfig;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.NumberFormatter;
import app.ui.bindings.ViewExtensionsKt;
import trade.ExchangeCheckingUiState;

public class CryptoOrderBinding extends TradeExchangeCheckingBinding {
  /**
   * The header layout included at the root (index 0) binds into slot 17, and the submit button
   * included inside the view at index 16 binds into slot 18.
   */
  public static final IncludedLayouts includes;

  /**
   * Maps plain view ids that carry no binding tag to slots 19 to 23, so mapBindings fills them
   * into the same array.
   */
  public static final SparseIntArray viewIdMap;

  static {
    // 24 matches the slot count given to mapBindings: tagged views take slots up to 16, the two
    // includes take 17 and 18, and the id-only views take 19 to 23.
    includes = new IncludedLayouts(24);
    includes.setIncludes(0, 
        new String[] {"wallet_header"},
        new int[] {17},
        new int[] {R.layout.wallet_header});
    includes.setIncludes(16, 
        new String[] {"submit_button"},
        new int[] {18},
        new int[] {R.layout.submit_button});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.top_taker_quantity, 19);
    viewIdMap.put(R.id.maker_rate, 20);
    viewIdMap.put(R.id.taker_quantity, 21);
    viewIdMap.put(R.id.maker_quantity, 22);
    viewIdMap.put(R.id.txt_warning, 23);
  }

  // views
  public final TextView takerRate;

  public final TextView makerRate;

  public final AppCompatTextView progress;

  public final TextView takerSymbol;

  public final TextView makerCaption;

  public final TextView makerSymbol;

  public final FrameLayout progressFrame;

  public final TextView takerUnit;

  public final ImageView takerLogo;

  public final TextView makerUnit;

  public final ImageView makerLogo;

  public final TextView quantitySuffix;

  public final TextView oneLabel;

  public final TextView takerCaption;

  // 0x4 order info, 0x8 amount, 0x10 rate, 0x20 full rebind
  public long mDirtyFlags;

  public CryptoOrderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewIdMap));
  }

  public CryptoOrderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 2 as the observable local field count, followed by the slots the superclass stores;
    // the casts must follow the order of the superclass constructor's parameters.
    super(bindingComponent, root, 2
        , (ToolbarBaseBinding) bindings[17]
        , (TextView) bindings[22]
        , (TextView) bindings[20]
        , (TextView) bindings[6]
        , (CoordinatorLayout) bindings[0]
        , (SubmitButtonBinding2) bindings[18]
        , (TextView) bindings[21]
        , (TextView) bindings[19]
        , (TextView) bindings[13]
        , (TextView) bindings[23]
        );
    // Starts with every bit set; the invalidateAll call below then replaces this value with only
    // the full-rebind bit.
    this.mDirtyFlags = -1L;
    setContainedBinding(this.includedHeader);
    // Clearing each tag removes the binding marker that mapBindings used to find the view.
    this.valueText.setTag(null);
    this.takerRate = (TextView) bindings[1];
    this.takerRate.setTag(null);
    this.makerRate = (TextView) bindings[10];
    this.makerRate.setTag(null);
    this.progress = (AppCompatTextView) bindings[11];
    this.progress.setTag(null);
    this.takerSymbol = (TextView) bindings[12];
    this.takerSymbol.setTag(null);
    this.makerCaption = (TextView) bindings[14];
    this.makerCaption.setTag(null);
    this.makerSymbol = (TextView) bindings[15];
    this.makerSymbol.setTag(null);
    this.progressFrame = (FrameLayout) bindings[16];
    this.progressFrame.setTag(null);
    this.takerUnit = (TextView) bindings[2];
    this.takerUnit.setTag(null);
    this.takerLogo = (ImageView) bindings[3];
    this.takerLogo.setTag(null);
    this.makerUnit = (TextView) bindings[4];
    this.makerUnit.setTag(null);
    this.makerLogo = (ImageView) bindings[5];
    this.makerLogo.setTag(null);
    this.quantitySuffix = (TextView) bindings[7];
    this.quantitySuffix.setTag(null);
    this.oneLabel = (TextView) bindings[8];
    this.oneLabel.setTag(null);
    this.takerCaption = (TextView) bindings[9];
    this.takerCaption.setTag(null);
    this.container.setTag(null);
    setContainedBinding(this.includedButton);
    this.secondaryText.setTag(null);
    setRootTag(root);
    // With only 0x20 set, the first pass runs every section of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, since the full-rebind bit already selects every section.
        mDirtyFlags = 32L;
    }
    includedHeader.invalidateAll();
    includedButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flags are read under the same lock the setters use; the children are checked afterwards
    // because they keep their own dirty state.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedHeader.hasPendingBindings()) {
        return true;
    }
    if (includedButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setOrderInfo(final ExchangeCheckingUiState OrderInfo) {
    // The order state is kept in the inherited rateValue field, which executeBindings reads back
    // as orderInfo.
    this.rateValue = OrderInfo;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // The id is the one setVariable routes to this setter, so listeners on that property are
    // notified.
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  public void setAmountValue(final Double AmountValue) {
    // Stored in the inherited amountValue field; bit 0x8 drives the amount text section, which
    // tests mask 0x28.
    this.amountValue = AmountValue;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(120);
    super.requestRebind();
  }

  @Override
  public void setRateValue(final Float RateValue) {
    // The rate goes into the inherited ratePercent field; bit 0x10 drives the percent label, which
    // tests mask 0x30.
    this.ratePercent = RateValue;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter that runs during this pass sets a
      // fresh bit and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    final ExchangeCheckingUiState orderInfo = rateValue;
    String orderInfoTakerAssetFaName = null;
    String orderInfoTakerAssetSymbol = null;
    boolean orderInfoSubmitLoading = false;
    boolean orderInfoMakerAssetBase = false;
    String orderInfoMakerAssetSymbol = null;
    AssetConfig orderInfoMakerAsset = null;
    String orderInfoMakerAssetFaName = null;
    AssetConfig orderInfoTakerAsset = null;
    String orderInfoTakerAssetLogo = null;
    String orderInfoMakerAssetLogo = null;
    String makerCaptionOrderInfoMakerAssetFaNameGetResourc = null;
    final Double amountValue = this.amountValue;
    String amountValueFormatterFormatNumber6 = null;
    final Float ratePercent = this.ratePercent;
    float ratePercentJavaLangFloatNull4 = 0f;
    String symbol = null;
    String orderInfoMakerAssetSymbolX2 = null;
    String approxSymbol = null;
    String takerCaptionOrderInfoTakerAssetFaNameGetResourc = null;

    // Runs when the order info changed or on a full rebind. A null orderInfo leaves both assets
    // null and submitLoading false, so every name, symbol and logo stays null.
    if ((dirtyFlags & 0x24L) != 0) {
      if(orderInfo != null) {
        orderInfoTakerAsset = orderInfo.getTakerAsset();
        orderInfoMakerAsset = orderInfo.getMakerAsset();
        orderInfoSubmitLoading = orderInfo.getSubmitLoading();
      }


      if((dirtyFlags & 0x24L) != 0) {
        if(orderInfoTakerAsset != null) {
          orderInfoTakerAssetFaName = orderInfoTakerAsset.getFaName();
          orderInfoTakerAssetSymbol = orderInfoTakerAsset.getSymbol();
          orderInfoTakerAssetLogo = orderInfoTakerAsset.getLogo();
        }
      }
      if((dirtyFlags & 0x24L) != 0) {
        if(orderInfoMakerAsset != null) {
          orderInfoMakerAssetBase = orderInfoMakerAsset.isBase();
          orderInfoMakerAssetLogo = orderInfoMakerAsset.getLogo();
          orderInfoMakerAssetFaName = orderInfoMakerAsset.getFaName();
          orderInfoMakerAssetSymbol = orderInfoMakerAsset.getSymbol();
        }
      }
      takerCaptionOrderInfoTakerAssetFaNameGetResourc = takerCaption.getResources().getString(R.string.title_verify_exchange_taker_caption, orderInfoTakerAssetFaName);
      if((dirtyFlags & 0x24L) != 0) {
        if(orderInfoMakerAssetBase) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        }
      }

      makerCaptionOrderInfoMakerAssetFaNameGetResourc = makerCaption.getResources().getString(R.string.title_verify_exchange_maker_caption, orderInfoMakerAssetFaName);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // safeUnbox turns a null amount into 0, so setAmountValue(null) still produces a formatted
      // number instead of failing.
      amountValueFormatterFormatNumber6 = NumberFormatter.formatNumber(ViewDataBinding.safeUnbox(amountValue));
    }
    if ((dirtyFlags & 0x30L) != 0) {
      ratePercentJavaLangFloatNull4 = ViewDataBinding.safeUnbox(ratePercent);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // If the maker asset is the base, valueText gets the taker symbol and the suffix gets the
      // maker symbol; otherwise the two swap. For example, with base maker A and taker B,
      // valueText shows B and the suffix reads "A ~".
      symbol = orderInfoMakerAssetBase ? orderInfoTakerAssetSymbol : orderInfoMakerAssetSymbol;
      orderInfoMakerAssetSymbolX2 = orderInfoMakerAssetBase ? orderInfoMakerAssetSymbol : orderInfoTakerAssetSymbol;
      // String concatenation turns a null symbol into the text "null ~".
      approxSymbol = orderInfoMakerAssetSymbolX2 + " ~";
    }
    // Runs only on a full rebind, because the header settings, the literal "1" label, and the
    // button title and loading state depend on no variable.
    if ((dirtyFlags & 0x20L) != 0) {
        this.includedHeader.setUseCloseIcon(true);
        this.includedHeader.setActionVisible(false);
        this.includedHeader.setTitleText(getRoot().getResources().getString(R.string.header_exchange_verifying));
        TextViewBindingAdapter.setText(this.oneLabel, "1");
        this.includedButton.setLoading(true);
        this.includedButton.setText(getRoot().getResources().getString(R.string.title_verify));
    }
    if ((dirtyFlags & 0x24L) != 0) {
        TextViewBindingAdapter.setText(this.valueText, symbol);
        TextViewBindingAdapter.setText(this.takerRate, orderInfoTakerAssetSymbol);
        TextViewBindingAdapter.setText(this.makerRate, orderInfoTakerAssetSymbol);
        TextViewBindingAdapter.setText(this.takerSymbol, orderInfoTakerAssetSymbol);
        TextViewBindingAdapter.setText(this.makerCaption, makerCaptionOrderInfoMakerAssetFaNameGetResourc);
        TextViewBindingAdapter.setText(this.makerSymbol, orderInfoMakerAssetSymbol);
        TextViewBindingAdapter.setText(this.takerUnit, orderInfoTakerAssetSymbol);
        ViewExtensionsKt.loadWalletImage(this.takerLogo, orderInfoTakerAssetLogo);
        TextViewBindingAdapter.setText(this.makerUnit, orderInfoMakerAssetSymbol);
        ViewExtensionsKt.loadWalletImage(this.makerLogo, orderInfoMakerAssetLogo);
        TextViewBindingAdapter.setText(this.quantitySuffix, approxSymbol);
        TextViewBindingAdapter.setText(this.takerCaption, takerCaptionOrderInfoTakerAssetFaNameGetResourc);
        this.includedButton.setEnabled(orderInfoSubmitLoading);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        ViewExtensionsKt.setCodeLabelPercent(this.progress, ratePercentJavaLangFloatNull4);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        TextViewBindingAdapter.setText(this.secondaryText, amountValueFormatterFormatNumber6);
    }
    // The children run after their variables were set above, so header and button changes made in
    // this pass are applied within it.
    executeBindingsOn(includedHeader);
    executeBindingsOn(includedButton);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id this layout does not declare, which tells the caller the
        // variable is not part of this binding. A value of the wrong type for a known id fails at
        // the cast.
        boolean variableSet = true;
        if (122 == variableId) {
            setOrderInfo((ExchangeCheckingUiState) variable);
        }
        else if (120 == variableId) {
            setAmountValue((Double) variable);
        }
        else if (111 == variableId) {
            setRateValue((Float) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field-change callback is ignored here, and none of them requests a rebind.
        return false;
    }
}
