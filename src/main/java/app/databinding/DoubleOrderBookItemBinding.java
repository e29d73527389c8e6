/*
 * Holds direct references to the views of one order-book row that shows an ask side and a bid
 * side, each with an amount, a price, a progress bar and a containing row layout. inflate builds
 * the row from its layout and passes it to bind. bind looks up every required child by id and
 * constructs the holder only when all eight are found; otherwise it throws, naming the first
 * missing id. Callers then read the public fields instead of searching the view tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cyvatro.rabex.R;
import androidx.viewbinding.ViewBindings;

public final class DoubleOrderBookItemBinding {

    //region - - - local variables
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final androidx.appcompat.widget.AppCompatTextView amountAsk;
    public final androidx.appcompat.widget.AppCompatTextView amountBid;
    public final android.widget.ProgressBar askProgress;
    public final android.widget.ProgressBar bidProgress;
    public final androidx.appcompat.widget.AppCompatTextView priceAsk;
    public final androidx.appcompat.widget.AppCompatTextView priceBid;
    public final RelativeLayout askRow;
    public final RelativeLayout bidRow;
    //endregion

    //region - - - constructor methods
    public LinearLayoutCompat getRoot() {
        return rootView;
    }//getRoot

    /**
     * Inflates with attachToParent false and adds the view afterwards, so bind always receives the
     * row itself rather than the parent that LayoutInflater returns when attaching. parent must be
     * non-null when attachToParent is true.
     */
    public static DoubleOrderBookItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_double_order_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }//inflate

    /**
     * Each lookup is nested under the success of the previous one, in a fixed order. id always
     * holds the id of the latest lookup, so a failure falls straight out of the nesting with id
     * naming the missing view. For example, if pbHighlightAsk is absent, amountAsk and amountBid
     * pass, id is left at that progress bar's id, and the message names it.
     */
    public static DoubleOrderBookItemBinding bind(View rootView) {
        int id;
        id = R.id.amountAsk;
        AppCompatTextView amountAsk = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (amountAsk != null) {
            id = R.id.amountBid;
            AppCompatTextView amountBid = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountBid != null) {
                // The progress bars are looked up by the pbHighlight ids but exposed as
                // askProgress and bidProgress.
                id = R.id.pbHighlightAsk;
                ProgressBar askProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (askProgress != null) {
                    id = R.id.pbHighlightBid;
                    ProgressBar bidProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (bidProgress != null) {
                        id = R.id.priceAsk;
                        AppCompatTextView priceAsk = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (priceAsk != null) {
                            id = R.id.priceBid;
                            AppCompatTextView priceBid = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (priceBid != null) {
                                id = R.id.rlAsk;
                                RelativeLayout askRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (askRow != null) {
                                    id = R.id.rlBid;
                                    RelativeLayout bidRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (bidRow != null) {
                                        return new DoubleOrderBookItemBinding((LinearLayoutCompat) rootView, amountAsk, amountBid, askProgress, bidProgress, priceAsk, priceBid, askRow, bidRow);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. No lookups after the failing one are made, and
        // the id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }//bind

    /**
     * Stores the views as given with no checks, so a caller using this directly instead of bind
     * can pass nulls.
     */
    public DoubleOrderBookItemBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, androidx.appcompat.widget.AppCompatTextView amountAsk, androidx.appcompat.widget.AppCompatTextView amountBid, android.widget.ProgressBar askProgress, android.widget.ProgressBar bidProgress, androidx.appcompat.widget.AppCompatTextView priceAsk, androidx.appcompat.widget.AppCompatTextView priceBid, RelativeLayout askRow, RelativeLayout bidRow) {
        this.rootView = rootView;
        this.amountAsk = amountAsk;
        this.amountBid = amountBid;
        this.askProgress = askProgress;
        this.bidProgress = bidProgress;
        this.priceAsk = priceAsk;
        this.priceBid = priceBid;
        this.askRow = askRow;
        this.bidRow = bidRow;
    }//constructor
    //endregion

}//DoubleOrderBookItemBinding
