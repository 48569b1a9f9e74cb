/*
 * Holds typed references to the code entry layout's views, looked up once by id from the inflated
 * root; unlike the SMS binding it has no send-SMS text, and inflate is the only way to build one.
 */
package au.com.valrevan.mfa.databinding;

import android.view.LayoutInflater;
import android.view.View;

/** View binding of layout/fragment_mfa_challange_enter_zalde_lia (written: the binding is not in the first commit). */
public final class FragmentMfaChallangeEnterZaldeLiaBinding {
    private final View root;
    public final android.widget.TextView mfaErrorTextView;
    /**
     * Every lookup happens in the constructor, so a view missing from the layout leaves its field
     * null.
     */
    public final au.com.valrevan.authentication.view.SmsCodeView smsCode;
    public final View layoutChangeChallenge;
    public final android.widget.TextView txtChangeChallenge;
    public final android.widget.TextView txtNext;

    private FragmentMfaChallangeEnterZaldeLiaBinding(View root) {
        this.root = root;
        mfaErrorTextView = root.findViewById(au.com.valrevan.mfa.R.id.mfaErrorTextView);
        smsCode = root.findViewById(au.com.valrevan.mfa.R.id.smsCode);
        layoutChangeChallenge = root.findViewById(au.com.valrevan.mfa.R.id.layoutChangeChallenge);
        txtChangeChallenge = root.findViewById(au.com.valrevan.mfa.R.id.txtChangeChallenge);
        txtNext = root.findViewById(au.com.valrevan.mfa.R.id.txtNext);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentMfaChallangeEnterZaldeLiaBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and not attached; the root's layout attributes go unused
        // until the caller adds it to a container.
        return new FragmentMfaChallangeEnterZaldeLiaBinding(inflater.inflate(au.com.valrevan.mfa.R.layout.fragment_mfa_challange_enter_zalde_lia, null, false));
    }
}
