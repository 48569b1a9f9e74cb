/*
 * Wraps an inflated fragment_mfa_challange_question view and looks up its error text, details
 * layout and value text once, at construction, so callers reach them as fields. The only way in is
 * inflate, which hands the new root to the private constructor.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;

/** View binding of layout/fragment_mfa_challange_question (written: the binding is not in the first commit). */
public final class FragmentMfaChallangeQuestionBinding {
    private final View root;
    public final android.widget.TextView mfaErrorTextView;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.TextView valueText;

    private FragmentMfaChallangeQuestionBinding(View root) {
        this.root = root;
        mfaErrorTextView = root.findViewById(au.com.valrevan.mfa.R.id.mfaErrorTextView);
        detailsLayout = root.findViewById(au.com.valrevan.mfa.R.id.detailsLayout);
        valueText = root.findViewById(au.com.valrevan.mfa.R.id.valueText);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentMfaChallangeQuestionBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached, and the
        // caller adds it to a container.
        return new FragmentMfaChallangeQuestionBinding(inflater.inflate(au.com.valrevan.mfa.R.layout.fragment_mfa_challange_question, null, false));
    }
}
