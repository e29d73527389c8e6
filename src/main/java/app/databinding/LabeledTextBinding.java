/*
 * Abstract data-binding base holding a subtitle TextView, an ImageView and a value TextView, plus
 * one bound String, mLabel, whose setter a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabeledTextBinding extends ViewDataBinding {

    public final TextView subtitleView;

    public final ImageView iconView;

    public final TextView valueView;

    public String mLabel;

    /**
     * Both TextView parameters share a type, so their order decides which field each lands in.
     */
    public LabeledTextBinding(Object component, View localView, int localVariableCount,
                                 TextView subtitleView, ImageView iconView, TextView valueView) {
        super(component, localView, localVariableCount);
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    public abstract void setLabel(String item);
}
