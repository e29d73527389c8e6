/*
 * Abstract binding for a button paired with a progress bar. It holds three nullable variables,
 * enabled, text and loading, as public fields, and it has no setters or getters of its own, so
 * reading and writing them is left to subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public Boolean mEnabled;
    @Nullable
    public String mText;
    @Nullable
    public Boolean mLoading;

    public ProgressButtonBinding(Object bindingComponent, View view, int localFieldCount, Button button, ProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
    }
}
