/*
 * Binds the error status layout, which holds a tinted image and an ErrorStatusView inside a
 * FrameLayout root. inflate builds it from ResourceIdsW.errorStatus and passes the result to bind,
 * which finds both children and fails at the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import au.com.valrevan.widget.ColorFilterImageView;
import au.com.valrevan.widget.ErrorStatusView;

import app.authenticator.ResourceIdsV;
import app.authenticator.ResourceIdsW;

import androidx.viewbinding.ViewBindings;

public final class ErrorStatusBinding {
    public final ColorFilterImageView imageView;
    private final FrameLayout rootLayout;
    public final ErrorStatusView errorStatusView;

    private ErrorStatusBinding(FrameLayout rootLayout, ColorFilterImageView imageView, ErrorStatusView errorStatusView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.errorStatusView = errorStatusView;
    }

    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static ErrorStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached; it is added to viewGroup only when attachToParent is
     * true, which then needs viewGroup to be non-null.
     */
    public static ErrorStatusBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsW.errorStatus, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ErrorStatusBinding bind(View view) {
        int i = ResourceIdsV.errorImageView;
        ColorFilterImageView imageView = (ColorFilterImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIdsV.errorStatusView;
            ErrorStatusView errorStatusView = (ErrorStatusView) ViewBindings.findChildViewById(view, i);
            if (errorStatusView != null) {
                // The root is cast to FrameLayout only once both children are found; another root
                // type throws ClassCastException.
                return new ErrorStatusBinding((FrameLayout) view, imageView, errorStatusView);
            }
        }
        // i holds the id whose lookup returned null, either the image or the status view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
