/*
 * Wraps a view that is itself an MqButton; bind only null-checks and casts it.
 */
package app.view.binding;

import android.view.View;

import androidx.annotation.NonNull;

import mqui.customview.MqButton;

public final class MqButtonBinding {

    @NonNull
    private final MqButton root;

    @NonNull
    public final MqButton button;

    private MqButtonBinding(@NonNull MqButton rootView, @NonNull MqButton button) {
        this.root = rootView;
        this.button = button;
    }

    @NonNull
    public static MqButtonBinding bind(@NonNull final View rootView) {
        // The annotation alone does not stop a null at runtime, so null is rejected here, with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MqButton mqButton = (MqButton) rootView;
        // One MqButton fills both root and button. A view of another type throws
        // ClassCastException on the cast.
        return new MqButtonBinding(mqButton, mqButton);
    }
}
