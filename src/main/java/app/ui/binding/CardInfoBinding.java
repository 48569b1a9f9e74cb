/*
 * Wraps a card-style info layout: bind finds a header view, a tinted image, a CardView and a text
 * view under the given root and hands them to a private constructor, and getRoot returns the root
 * cast to ConstraintLayout. Lookups stop at the first missing child.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valrevan.view.robotto.RobotoTextView;
import au.com.valrevan.widget.ColorFilterImageView;

import app.authenticator.ResourceIdsV;

import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding {
    public final CardView cardView;
    public final ColorFilterImageView imageView;
    public final RobotoTextView textView;
    private final ConstraintLayout rootLayout;
    public final View headerView;

    private CardInfoBinding(ConstraintLayout rootLayout, View headerView, ColorFilterImageView imageView, CardView cardView, RobotoTextView textView) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static CardInfoBinding bind(View view) {
        int i = ResourceIdsV.bodyView;
        // The header is kept as a plain View, so any view type carrying this id is accepted
        // without a cast.
        View headerView = ViewBindings.findChildViewById(view, i);
        if (headerView != null) {
            i = ResourceIdsV.cardImageView;
            ColorFilterImageView imageView = (ColorFilterImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ResourceIdsV.cardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    i = ResourceIdsV.infoSubtitleText;
                    RobotoTextView textView = (RobotoTextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        // The root cast only runs after all four children are found, so a wrong
                        // root type fails here with ClassCastException.
                        return new CardInfoBinding((ConstraintLayout) view, headerView, imageView, cardView, textView);
                    }
                }
            }
        }
        // i still holds the last id tried, which is the one that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
