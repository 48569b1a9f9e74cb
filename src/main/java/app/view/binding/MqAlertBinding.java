/*
 * Wraps a view that is itself an MqAlert; there are no children to look up.
 */
package app.view.binding;

import android.view.View;

import androidx.annotation.NonNull;

import mqui.unapproved.customview.MqAlert;

public final class MqAlertBinding {

    @NonNull
    private final MqAlert root;

    @NonNull
    public final MqAlert alert;

    private MqAlertBinding(@NonNull MqAlert rootView, @NonNull MqAlert alert) {
        this.root = rootView;
        this.alert = alert;
    }

    @NonNull
    public static MqAlertBinding bind(@NonNull final View rootView) {
        // The NonNull annotation is not enforced at runtime, so null is rejected here, with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MqAlert mqAlert = (MqAlert) rootView;
        // One MqAlert fills both root and alert. A view of another type throws ClassCastException
        // on the cast.
        return new MqAlertBinding(mqAlert, mqAlert);
    }
}
