/*
 * Binds a CardView layout that holds an action button, an icon, and title and subtitle texts. Each
 * child is looked up by ID in a fixed order, and bind fails on the first one that is missing.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.res.ViewIds;

import au.com.valrevan.view.robotto.RobotoButton;
import au.com.valrevan.view.robotto.RobotoTextView;

import androidx.viewbinding.ViewBindings;

public final class CardActionBinding {

    @NonNull
    private final CardView root;

    @NonNull
    public final RobotoButton actionButton;

    @NonNull
    public final RobotoTextView subtitleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RobotoTextView titleText;

    private CardActionBinding(
            @NonNull CardView rootView,
            @NonNull RobotoButton actionButton, @NonNull ImageView icon,
            @NonNull RobotoTextView titleText,
            @NonNull RobotoTextView subtitleText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CardActionBinding bind(@NonNull final View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // failing ID, which the error at the end relies on. Example: if the button and icon are
        // found but the title is not, id equals cardActionTitle when control falls through.
        int id = ViewIds.cardActionButton;
        RobotoButton actionButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.cardActionIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = ViewIds.cardActionTitle;
                RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.cardActionSubtitle;
                    RobotoTextView subtitleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        // The cast to CardView happens only after all four children are found. A
                        // layout with a missing child therefore reports that view rather than a
                        // ClassCastException.
                        return new CardActionBinding((CardView) rootView,
                                actionButton, icon, titleText, subtitleText);
                    }
                }
            }
        }

        // Reached from any failed lookup. getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
