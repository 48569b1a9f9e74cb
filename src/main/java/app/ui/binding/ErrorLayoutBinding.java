package app.ui.binding;

import android.view.View;

/**
 * The error state included in the detail screens' list layout; its root is the container that
 * the screens show or hide.
 */
public final class ErrorLayoutBinding {
    public final View container;

    private ErrorLayoutBinding(View container) {
        this.container = container;
    }

    public static ErrorLayoutBinding bind(View view) {
        return new ErrorLayoutBinding(view);
    }
}
