/*
 * Abstract binding for a searchable paged form: a search field with a clear button, an included
 * tabs header binding and a ViewPager2, with no bound variables. The constructor just stores the
 * four views a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText edtSearchMarket;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final TabsLayoutBinding headerInclude;
    @NonNull
    public final ViewPager2 pager;

    public PagerFormBinding(Object bindingComponent, View view, int localFieldCount, AppCompatEditText edtSearchMarket, AppCompatImageView clearButton, TabsLayoutBinding headerInclude, ViewPager2 pager) {
        super(bindingComponent, view, localFieldCount);
        this.edtSearchMarket = edtSearchMarket;
        this.clearButton = clearButton;
        this.headerInclude = headerInclude;
        this.pager = pager;
    }
}
