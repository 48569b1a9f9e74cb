/*
 * Wraps a LinearLayout that must contain one RobotoTextView, found by the titleText ID and exposed
 * as text.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res.ViewIds;

import au.com.valrevan.view.robotto.RobotoTextView;

import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding {

    @NonNull
    public final RobotoTextView text;

    @NonNull
    private final LinearLayout root;

    private LinearTextBinding(
            @NonNull LinearLayout rootView, @NonNull
            RobotoTextView text) {
        this.root = rootView;
        this.text = text;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull final View rootView) {
        final int id = ViewIds.titleText;
        // No cast is written here. The generic findChildViewById takes RobotoTextView from the
        // assignment, so a view of another type with this ID fails when it is assigned.
        RobotoTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            final String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast after the text is found, so a missing title is reported before a wrong
        // root type.
        return new LinearTextBinding((LinearLayout)
                rootView, text);
    }
}
