/*
 * Abstract view holder for a searchable list layout: a LinearLayout container, a logo image, a
 * RecyclerView and a search input with its TextInputLayout. It declares no variables. The
 * constructor passes obj, view and i to ViewDataBinding and stores the five views as final fields
 * for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchListBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;

    public final ImageView logo;

    public final RecyclerView list;

    public final TextInputEditText walletPickAssetSearch;

    public final TextInputLayout textInputLayout;

    public SearchListBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView logo, RecyclerView list, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(obj, view, i);
        this.linearLayout = linearLayout;
        this.logo = logo;
        this.list = list;
        this.walletPickAssetSearch = textInputEditText;
        this.textInputLayout = textInputLayout;
    }
}
