/*
 * Abstract binding for the QR code generation layout, holding the toolbar include, the QR image, a
 * generate button and a message text, with no bound variables. The two inflate overloads create
 * fragment_generate_ga_qr_code through ViewDataBinding.inflateInternal and cast the result to this
 * type; the shorter overload supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class GenerateGaQrCodeBinding extends ViewDataBinding {

    @NonNull
    public final Button generateButton;
    @NonNull
    public final ToolbarBaseBinding headerInclude;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView qrImage;

    /**
     * The argument order is header, image, button, message, which differs from the field order; a
     * subclass must match it.
     */
    public GenerateGaQrCodeBinding(Object bindingComponent, View view, int localFieldCount, ToolbarBaseBinding headerInclude, ImageView qrImage, Button generateButton, TextView messageText) {
        super(bindingComponent, view, localFieldCount);
        this.headerInclude = headerInclude;
        this.qrImage = qrImage;
        this.generateButton = generateButton;
        this.messageText = messageText;
    }

    @NonNull
    public static GenerateGaQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GenerateGaQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (GenerateGaQrCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_generate_ga_qr_code, parent, attachToRoot, component);
    }
}
