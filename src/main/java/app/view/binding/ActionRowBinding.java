/*
 * Wraps a LinearLayout row that must contain an MqButton. bind checks that the child exists, then
 * exposes both the button and the row.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res.ViewIds;

import androidx.viewbinding.ViewBindings;

import mqui.customview.MqButton;

public final class ActionRowBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MqButton button;

    @NonNull
    public final LinearLayout layout;

    private ActionRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout rootView2, @NonNull MqButton button) {
        this.root = rootView;
        this.layout = rootView2;
        this.button = button;
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull final View rootView) {
        // The cast assumes the passed view is the row's LinearLayout. Any other root type throws
        // ClassCastException before the child lookup.
        LinearLayout rootView2 = (LinearLayout) rootView;
        final int id = ViewIds.actionRowButton;
        MqButton button = (MqButton) ViewBindings.findChildViewById(rootView, id);
        // A missing button fails fast, and the message carries the resource name of the expected
        // ID.
        if (button == null) {
            final String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The same LinearLayout is stored both as root and as layout.
        return new ActionRowBinding(rootView2,
                rootView2, button);
    }
}
