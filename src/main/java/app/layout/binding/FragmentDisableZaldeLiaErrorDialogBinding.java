/*
 * Inflates layout fragment_disable_zalde_lia_error_dialog without a parent. The constructor looks
 * up its close button and three text views once, so callers read them as final fields bound to the
 * tree that getRoot returns.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;

/** View binding of layout/fragment_disable_zalde_lia_error_dialog (written: the binding is not in the first commit). */
public final class FragmentDisableZaldeLiaErrorDialogBinding {
    private final View root;
    public final android.widget.ImageView closeButton;
    public final android.widget.TextView mfaCantAccessDeviceBodyTextView;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView button;

    private FragmentDisableZaldeLiaErrorDialogBinding(View root) {
        this.root = root;
        // Ids come from app.res2.R; a view missing from the layout leaves its field null.
        closeButton = root.findViewById(app.res2.R.id.closeButton);
        mfaCantAccessDeviceBodyTextView = root.findViewById(app.res2.R.id.mfaCantAccessDeviceBodyTextView);
        secondaryText = root.findViewById(app.res2.R.id.secondaryText);
        button = root.findViewById(app.res2.R.id.button);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentDisableZaldeLiaErrorDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own XML layout params are not applied until a caller adds it
        // to a container.
        return new FragmentDisableZaldeLiaErrorDialogBinding(inflater.inflate(app.res2.R.layout.fragment_disable_zalde_lia_error_dialog, null, false));
    }
}
