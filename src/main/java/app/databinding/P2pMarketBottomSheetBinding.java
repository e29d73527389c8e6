/*
 * Holds references to the views of one market row in the peer-to-peer market bottom sheet: a star
 * image and texts for base, quote, price and change. inflate creates the row without attaching it,
 * adds it to the parent if asked, and passes it to bind. bind finds each of the five children by
 * id and throws, naming the first one that returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyvatro.rabex.R;

import androidx.viewbinding.ViewBindings;

public final class P2pMarketBottomSheetBinding {
    public final AppCompatTextView changeText;
    public final AppCompatTextView marketBaseText;
    public final AppCompatTextView marketQuoteText;
    public final AppCompatTextView priceText;
    public final LinearLayout root;
    public final AppCompatImageView starImage;

    public P2pMarketBottomSheetBinding(
            LinearLayout root,
            AppCompatImageView starImage,
            AppCompatTextView changeText,
            AppCompatTextView marketBaseText,
            AppCompatTextView marketQuoteText,
            AppCompatTextView priceText) {
        this.root = root;
        this.starImage = starImage;
        this.changeText = changeText;
        this.marketBaseText = marketBaseText;
        this.marketQuoteText = marketQuoteText;
        this.priceText = priceText;
    }

    /**
     * Lookups run in the order star, change, base, quote, price. id is updated before each lookup,
     * so the thrown message names the one that returned null; for example, a missing price text
     * reports R.id.txt_price.
     */
    public static P2pMarketBottomSheetBinding bind(View view) {
        int id = R.id.img_star;
        AppCompatImageView starImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (starImage != null) {
            id = R.id.txt_change;
            AppCompatTextView changeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (changeText != null) {
                id = R.id.txt_market_base;
                AppCompatTextView marketBaseText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (marketBaseText != null) {
                    id = R.id.txt_market_quote;
                    AppCompatTextView marketQuoteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (marketQuoteText != null) {
                        id = R.id.txt_price;
                        AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (priceText != null) {
                            // The root itself must be a LinearLayout; it is cast, not looked up.
                            return new P2pMarketBottomSheetBinding((LinearLayout) view, starImage, changeText, marketBaseText, marketQuoteText, priceText);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup has failed. getResourceName turns the id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static P2pMarketBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only to derive layout params. Attaching is done separately, so bind
        // always receives the row's own root.
        View view = layoutInflater.inflate(R.layout.item_p2p_market_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
