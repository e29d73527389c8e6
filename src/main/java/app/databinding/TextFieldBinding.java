/*
 * Abstract data-binding base with no view fields, only three bound variables (text, selected,
 * caption) whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextFieldBinding extends ViewDataBinding {

    public String mText;
    public Boolean mSelected;
    public String mCaption;

    public TextFieldBinding(Object component, View view, int localCount) {
        super(component, view, localCount);
    }

    public abstract void setText(String text);

    public abstract void setSelected(Boolean selected);

    public abstract void setCaption(String caption);
}
