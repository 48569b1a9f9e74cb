/*
 * Inflates the MFA push-notification challenge layout from the au.com.valrevan.mfa resources and
 * keeps its views in final fields. These are the header and date text, the send-SMS and
 * verify-another-way options, and the more-options label between two divider views. All lookups
 * run once in the constructor, so the fields match the tree returned by getRoot.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;

/** View binding of layout/fragment_mfa_challange_push_notification (written: the binding is not in the first commit). */
public final class FragmentMfaChallangePushNotificationBinding {
    private final View root;
    public final android.widget.TextView txtAlertHeader;
    public final android.widget.TextView dateText;
    public final android.widget.TextView txtSendSms;
    /**
     * leftLine and rightLine are typed as plain View, so only View methods apply to them without a
     * cast.
     */
    public final View leftLine;
    public final android.widget.TextView txtMoreOption;
    public final View rightLine;
    public final android.widget.TextView txtVerifyAnotherWay;

    private FragmentMfaChallangePushNotificationBinding(View root) {
        this.root = root;
        txtAlertHeader = root.findViewById(au.com.valrevan.mfa.R.id.txtAlertHeader);
        dateText = root.findViewById(au.com.valrevan.mfa.R.id.dateText);
        txtSendSms = root.findViewById(au.com.valrevan.mfa.R.id.txtSendSms);
        leftLine = root.findViewById(au.com.valrevan.mfa.R.id.leftLine);
        txtMoreOption = root.findViewById(au.com.valrevan.mfa.R.id.txtMoreOption);
        rightLine = root.findViewById(au.com.valrevan.mfa.R.id.rightLine);
        txtVerifyAnotherWay = root.findViewById(au.com.valrevan.mfa.R.id.txtVerifyAnotherWay);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentMfaChallangePushNotificationBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller places getRoot in its container.
        return new FragmentMfaChallangePushNotificationBinding(inflater.inflate(au.com.valrevan.mfa.R.layout.fragment_mfa_challange_push_notification, null, false));
    }
}
