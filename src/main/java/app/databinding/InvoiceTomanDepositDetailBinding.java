/*
 * Abstract binding for the fragment_invoice_toman_deposit_detail layout: a container frame, an
 * icon, an included toolbar binding and eleven text views for amount, date, fee, status and
 * similar values, fed from one WalletHistoryResponse variable. inflate builds it through
 * ViewDataBinding.inflateInternal, and the constructor stores the views. A subclass implements
 * setWalletHistory; no getter is declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.WalletHistoryResponse;

public abstract class InvoiceTomanDepositDetailBinding extends ViewDataBinding {
    public final TextView amountText;
    
    public final FrameLayout container;
    
    public final TextView dateText;
    
    public final TextView descriptionText;
    
    public final TextView feeText;
    
    public final ImageView iconImage;
    
    public final TextView refIdText;
    
    public final TextView statusText;
    
    public final TextView timeText;
    
    public final TextView titleText;
    
    public final TextView totalText;
    
    public final TextView typeText;
    
    public final ToolbarBaseBinding walletHeader;
    
    public final TextView walletText;
    
    /**
     * The only variable, null until assigned.
     */
    public WalletHistoryResponse mWalletHistory;
    
    /**
     * Eleven TextView parameters arrive in an order unlike the field order, so swapping two still
     * compiles but shows a value in the wrong view.
     */
    public InvoiceTomanDepositDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView amountText, TextView dateText, ToolbarBaseBinding walletHeader,
        ImageView iconImage, FrameLayout container, TextView refIdText, TextView typeText,
        TextView statusText, TextView timeText, TextView titleText, TextView totalText, TextView
        descriptionText, TextView walletText, TextView feeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.walletHeader = walletHeader;
        this.iconImage = iconImage;
        this.container = container;
        this.refIdText = refIdText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.totalText = totalText;
        this.descriptionText = descriptionText;
        this.walletText = walletText;
        this.feeText = feeText;
    }
    
    /**
     * Delegates with DataBindingUtil.getDefaultComponent(), so callers need not supply a binding
     * component.
     */
    public static InvoiceTomanDepositDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static InvoiceTomanDepositDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding typed as this class.
        return ViewDataBinding.<InvoiceTomanDepositDetailBinding>inflateInternal(inflater, R.layout.fragment_invoice_toman_deposit_detail, root, attachToRoot, component);
    }
    
    /**
     * Abstract, so the subclass decides which text views are refreshed from the response.
     */
    public abstract void setWalletHistory(WalletHistoryResponse walletHistory);
}
