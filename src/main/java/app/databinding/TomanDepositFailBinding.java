package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

/**
 * Binding for the failed toman deposit screen.
 */
public abstract class TomanDepositFailBinding extends ViewDataBinding {

    /**
     * Views from fragment_toman_deposite_fail. includedPanel is a ToolbarBaseBinding, so the
     * toolbar's own views are reached through it.
     */
    public final Button outline1Button;
    public final ToolbarBaseBinding includedPanel;
    public final FrameLayout container;
    public final LinearLayout contentLayout;
    public final TextView messageText;
    public final Button solid1Button;
    public final TextView titleText;
    public String mTitle;
    public String mMessage;
    /**
     * Boxed, so null until setAmount supplies a value.
     */
    public Double mAmount;

    /**
     * Instantiates a new toman deposit fail binding.
     *
     * @param component          the component
     * @param localView          the local view
     * @param localVariableCount the localVariableCount
     * @param outline1Button        the outline1Button
     * @param includedPanel      the includedPanel
     * @param container          the container
     * @param contentLayout      the contentLayout
     * @param messageText        the messageText
     * @param solid1Button        the solid1Button
     * @param titleText          the titleText
     */
    public TomanDepositFailBinding(Object component, View localView,
                                      int localVariableCount, Button outline1Button,
                                      ToolbarBaseBinding includedPanel,
                                      FrameLayout container,
                                      LinearLayout contentLayout,
                                      TextView messageText,
                                      Button solid1Button, TextView titleText) {
        // outline1Button and solid1Button share a type, as do messageText and titleText. Swapping
        // either pair compiles but cross-wires the fields.
        super(component, localView, localVariableCount);
        this.outline1Button = outline1Button;
        this.includedPanel = includedPanel;
        this.container = container;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.solid1Button = solid1Button;
        this.titleText = titleText;
    }

    public abstract void setTitle(String token);

    public abstract void setMessage(String deposit);

    public abstract void setAmount(Double deposit);

    /**
     * Inflate item binding.
     *
     * @param inflater       the inflater
     * @param viewGroup      the view group
     * @param attachToParent the attach to parent
     * @return the item binding
     */
    public static TomanDepositFailBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
                                                  boolean attachToParent) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item binding.
     *
     * @param inflater       the inflater
     * @param viewGroup      the view group
     * @param attachToParent the attach to parent
     * @param component      the component
     * @return the item binding
     */
    @Deprecated
    public static TomanDepositFailBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
                                                  boolean attachToParent, Object component) {
        // Inflates fragment_toman_deposite_fail. Renaming that resource requires changing this
        // reference. attachToParent decides whether the root is added to viewGroup.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_toman_deposite_fail, viewGroup, attachToParent,
                component);
    }
}
