package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.WalletHistoryResponse;

/**
 * Binding for the toman history transaction item.
 */
public abstract class TomanHistoryTransactionBinding extends ViewDataBinding {

    /**
     * Views come from item_toman_history_transaction and are fixed at construction. The binding
     * never swaps them for other views.
     */
    public final ContainerBinding details;
    public final CardView card;
    public WalletHistoryResponse mHistory;
    /**
     * This is boxed, so it stays null until setShowDivider supplies a value.
     */
    public Boolean mShowDivider;


    /**
     * Instantiates a new toman history transaction binding.
     *
     * @param component          the component
     * @param localView          the local view
     * @param localVariableCount the local variable count
     * @param details            the details
     * @param card               the card
     */
    public TomanHistoryTransactionBinding(Object component, View localView,
                                           int localVariableCount, ContainerBinding details, CardView card) {
        super(component, localView, localVariableCount);
        this.details = details;
        this.card = card;
    }

    public abstract void setHistory(WalletHistoryResponse account);

    public abstract void setShowDivider(Boolean showDivider);

    /**
     * Inflate item binding.
     *
     * @param inflater         the inflater
     * @param viewGroup        the view group
     * @param attachToParent   the attach to parent
     * @return the item binding
     */
    public static TomanHistoryTransactionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
                                                     boolean attachToParent) {
        // This delegates with the default component registered through DataBindingUtil, which is
        // null when none was registered.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item binding.
     *
     * @param inflater         the inflater
     * @param viewGroup        the view group
     * @param attachToParent   the attach to parent
     * @param component        the component
     * @return the item binding
     */
    @Deprecated
    public static TomanHistoryTransactionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
                                                     boolean attachToParent, Object component) {
        // When attachToParent is true, the inflated root is also added to viewGroup. Otherwise it
        // is only laid out against it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_toman_history_transaction, viewGroup, attachToParent,
                component);
    }

    public WalletHistoryResponse getHistory() {
        return mHistory;
    }

    public Boolean getShowDivider() {
        return mShowDivider;
    }
}
