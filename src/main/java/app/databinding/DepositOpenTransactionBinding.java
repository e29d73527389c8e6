package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

/**
 * Binding for item_deposit_open_transaction. It has no bound variables, only view references.
 */
public abstract class DepositOpenTransactionBinding extends ViewDataBinding {

    public final LinearLayoutCompat list;
    public final ConstraintLayout layout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView amountText;

    /**
     * titleText and amountText share a type. Swapping those two arguments still compiles but wires
     * each field to the other view.
     */
    public DepositOpenTransactionBinding(Object component, View localView,
                                            int localVariableCount, LinearLayoutCompat list, ConstraintLayout layout,
                                            AppCompatTextView titleText, AppCompatTextView amountText) {
        super(component, localView, localVariableCount);
        this.list = list;
        this.layout = layout;
        this.titleText = titleText;
        this.amountText = amountText;
    }

    /**
     * Inflate item binding.
     *
     * @param inflater       the inflater
     * @param group          the view group
     * @param attachToParent the attach to parent
     * @return the item binding
     */
    public static DepositOpenTransactionBinding inflate(LayoutInflater inflater, ViewGroup group,
                                                        boolean attachToParent) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item binding.
     *
     * @param inflater       the inflater
     * @param group          the view group
     * @param attachToParent the attach to parent
     * @param component      the component
     * @return the item binding
     */
    @Deprecated
    public static DepositOpenTransactionBinding inflate(LayoutInflater inflater, ViewGroup group,
                                                        boolean attachToParent, Object component) {
        // attachToParent decides whether the inflated root is added to group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_deposit_open_transaction, group, attachToParent,
                component);
    }
}
