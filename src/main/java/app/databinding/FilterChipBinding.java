/*
 * Abstract data-binding base for a layout with two Chips in FrameLayouts, an included
 * ToolbarBaseBinding, a LinearLayout, several icons and two Buttons. The constructor only stores
 * the views it receives. The bound variables mFilter and mSelected live in public fields, and
 * their setters are left abstract for a subclass to define how they reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import app.model.transaction.ChipSelection;

public abstract class FilterChipBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Chip firstChip;
    /**
     * Binding object of an included layout rather than a view; that layout's own views are reached
     * through it.
     */
    public final ToolbarBaseBinding includedPanel;
    public final FrameLayout firstContainer;
    public final Chip secondChip;
    public final FrameLayout secondContainer;
    public final ImageView secondIcon;
    public final LinearLayout listLayout;
    public final ImageView closeIcon;
    public final Button applyButton;
    public final ImageView resetIcon;
    public final Button resetButton;
    public ChipSelection mFilter;
    public Boolean mSelected;

    /**
     * Arguments are positional, and several share a type: two Chips, two FrameLayouts, four
     * ImageViews, two Buttons and two TextViews. A swapped pair compiles but cross-wires the
     * fields.
     */
    public FilterChipBinding(Object component, View localView,
                                      int localVariableCount, Guideline guideline, ImageView iconView, TextView titleText,
                                       TextView subtitleText, Chip firstChip, ToolbarBaseBinding includedPanel,
                                      FrameLayout firstContainer, Chip secondChip, FrameLayout secondContainer, ImageView secondIcon,
                                      LinearLayout listLayout,
                                      ImageView closeIcon, Button applyButton,
                                      ImageView resetIcon,
                                      Button resetButton){
        super(component, localView, localVariableCount);
        this.guideline = guideline;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstChip = firstChip;
        this.includedPanel = includedPanel;
        this.firstContainer = firstContainer;
        this.secondChip = secondChip;
        this.secondContainer = secondContainer;
        this.secondIcon = secondIcon;
        this.listLayout = listLayout;
        this.closeIcon = closeIcon;
        this.applyButton = applyButton;
        this.resetIcon = resetIcon;
        this.resetButton = resetButton;
    }

    public abstract void setFilter(ChipSelection filter);

    public abstract void setSelected(Boolean selected);

    /**
     * Returns mSelected as stored, which is null until something assigns it.
     */
    public Boolean getSelected() {
        return mSelected;
    }
}
