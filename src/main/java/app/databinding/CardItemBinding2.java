/*
 * Wraps a single CardView as a view-binding holder. bind() throws on a null root, casts the root
 * to CardView and stores it in both fields, so a binding from bind() has rootCard and innerCard as
 * the same view.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardItemBinding2 {
    public final CardView innerCard;
    public final CardView rootCard;

    public CardItemBinding2(CardView rootCard, CardView innerCard) {
        this.rootCard = rootCard;
        this.innerCard = innerCard;
    }


    public static CardItemBinding2 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        final CardView innerCard = (CardView) rootView;

        return new CardItemBinding2((CardView) rootView, innerCard);
    }
}
