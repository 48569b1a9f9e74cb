/*
 * Inflates the full-screen dialog layout with no parent. The constructor fetches its icon button
 * and its title, subtitle and action text views, and getRoot returns the inflated tree for the
 * caller to show.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;

/** View binding of layout/fragment_full_screen_dialog (written: the binding is not in the first commit). */
public final class FragmentFullScreenDialogBinding {
    private final View root;
    public final android.widget.ImageView iconButton;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView actionButton;

    private FragmentFullScreenDialogBinding(View root) {
        this.root = root;
        // Each lookup runs once here; an id missing from the layout leaves that field null.
        iconButton = root.findViewById(app.res2.R.id.iconButton);
        subtitleText = root.findViewById(app.res2.R.id.subtitleText);
        titleText = root.findViewById(app.res2.R.id.titleText);
        actionButton = root.findViewById(app.res2.R.id.actionButton);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentFullScreenDialogBinding inflate(LayoutInflater inflater) {
        // Because the constructor is private, this is the only way to get a binding; there is no
        // bind over an existing view.
        return new FragmentFullScreenDialogBinding(inflater.inflate(app.res2.R.layout.fragment_full_screen_dialog, null, false));
    }
}
