package app.ui.binding;

import android.view.View;

/**
 * The error state included in the detail screens' list layout; its root is the container that
 * the screens show or hide, with its close and retry buttons.
 */
public final class ErrorLayoutBinding {
    public final View container;
    public final View closeButton;
    public final View retryButton;

    private ErrorLayoutBinding(View container) {
        this.container = container;
        this.closeButton = container.findViewById(au.com.valrevan.authenticator.R.id.errorCloseButton);
        this.retryButton = container.findViewById(au.com.valrevan.authenticator.R.id.errorRetryButton);
    }

    public static ErrorLayoutBinding bind(View view) {
        return new ErrorLayoutBinding(view);
    }
}
