/*
 * Wraps a FrameLayout that contains a ProgressBar. ConstraintScreenBinding calls bind on its
 * progress container, and bind throws, naming progressBar, if the bar is absent.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.res.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class FrameProgressBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final ProgressBar progressBar;

    private FrameProgressBinding(
            @NonNull FrameLayout rootView, @NonNull FrameLayout layout,
            @NonNull ProgressBar progressBar) {
        this.root = rootView;
        this.layout = layout;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FrameProgressBinding bind(@NonNull final View view) {
        // The root is cast before the lookup, so a non-FrameLayout root throws ClassCastException
        // first.
        FrameLayout layout = (FrameLayout) view;
        final int id = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            final String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The same FrameLayout fills both root and layout.
        return new FrameProgressBinding(layout, layout, progressBar);
    }
}
