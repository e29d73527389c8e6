/*
 * Abstract binding for a layout with two chips, two buttons, four images, two texts, two frames,
 * two rows, a guideline and an included toolbar binding. It carries two variables, a ChipSelection
 * and an enabled flag. The constructor only stores the views it receives, subclasses implement
 * setEnabled and setSelection, and the getters return the stored fields.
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

import app.model.transaction.ChipSelection;

import com.google.android.material.chip.Chip;

public abstract class FilterChipsBinding extends ViewDataBinding {
    public final Button actionButton;
    
    public final Button button2;
    
    public final FrameLayout container;
    
    public final Guideline guideline;
    
    public final ImageView icon;
    
    public final FrameLayout panel;
    
    public final LinearLayout row;
    
    public final Chip chipAll;
    
    public final ImageView image;
    
    public final TextView subtitle;
    
    public final ImageView arrow;
    
    public final Chip chipSecond;
    
    public final TextView label;
    
    public final ImageView badge;
    
    public final LinearLayout row2;
    
    public final ToolbarBaseBinding walletHeader;
    
    public ChipSelection mSelection;
    
    public Boolean mEnabled;
    
    /**
     * Parameter order differs from field order, and many parameters share a type (Chip, ImageView,
     * TextView, Button, FrameLayout, LinearLayout), so a swapped same-typed pair compiles and
     * wires the wrong view.
     */
    public FilterChipsBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip
            chipAll, ToolbarBaseBinding walletHeader, Chip chipSecond, Guideline guideline,
            ImageView icon, LinearLayout row, TextView subtitle, TextView label, Button
            actionButton, FrameLayout container, ImageView image, LinearLayout row2, ImageView
            arrow, ImageView badge, FrameLayout panel, Button button2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipAll = chipAll;
        this.walletHeader = walletHeader;
        this.chipSecond = chipSecond;
        this.guideline = guideline;
        this.icon = icon;
        this.row = row;
        this.subtitle = subtitle;
        this.label = label;
        this.actionButton = actionButton;
        this.container = container;
        this.image = image;
        this.row2 = row2;
        this.arrow = arrow;
        this.badge = badge;
        this.panel = panel;
        this.button2 = button2;
    }
    
    /**
     * Both setters are abstract; the subclass decides how each value reaches the views.
     */
    public abstract void setEnabled(Boolean enabled);
    
    public abstract void setSelection(ChipSelection selection);

    /**
     * Returns the boxed mEnabled, which may be null.
     */
    public Boolean getEnabled() {
        return mEnabled;
    }

    /**
     * Returns the stored reference, null if mSelection was never assigned.
     */
    public ChipSelection getSelection() {
        return mSelection;
    }
}
