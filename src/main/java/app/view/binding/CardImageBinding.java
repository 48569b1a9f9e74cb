/*
 * Binds or inflates a card layout made of an image, a content LinearLayout and a divider. inflate
 * and inflateAttached inflate the cardImage layout and pass the result to bind. bind looks up each
 * child in turn and throws, naming the first ID it cannot find. The root CardView is exposed both
 * as card and through getRoot.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class CardImageBinding {

    @NonNull
    private final CardView root;

    @NonNull
    public final CardView card;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView image;

    private CardImageBinding(
            @NonNull CardView rootView, @NonNull CardView cardView, @NonNull
            ImageView image,
            @NonNull LinearLayout contentLayout, @NonNull View divider) {
        this.root = rootView;
        this.card = cardView;
        this.image = image;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }

    @NonNull
    public static CardImageBinding bind(@NonNull final View view) {
        // Here the root is cast first, so a non-CardView root throws ClassCastException before any
        // child lookup.
        CardView cardView = (CardView) view;
        // id tracks the lookup in progress, so the failure path below can name whichever child was
        // missing.
        int id = ViewIds.cardImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ViewIds.cardContentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = ViewIds.cardDivider;
                // The divider is kept as a plain View, so any view type with this ID is accepted.
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    return new CardImageBinding(cardView,
                            cardView, image, contentLayout, divider);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root element's layout parameters are not generated from
        // any container.
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static CardImageBinding inflateAttached(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup, final boolean isAttachedToWindow) {
        // Inflation always passes false for attachment and adds the view by hand afterwards when
        // asked. A non-null parent still supplies the layout parameters.
        final View inflaterView = layoutInflater
                .inflate(LayoutIds.cardImage, viewGroup, false);
        // Asking for attachment requires a non-null viewGroup; with null, the addView call fails.
        if (isAttachedToWindow) {
            viewGroup.addView(inflaterView);
        }
        return bind(inflaterView);
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }
}
