/*
 * Binds the accept-video-selfie layout. inflate builds the view tree, looks up the accept button
 * and two text views by id, and wraps them with the ScrollView root in one object. Callers attach
 * the root returned by getRoot and reach the button through btnAccept.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityAcceptVideoSelfieBinding {
    public final IncodeButton btnAccept;
    private final ScrollView rootScrollView;
    private IncodeTextView tvContent;
    private IncodeTextView tvTitle;

    private OnboardSdkActivityAcceptVideoSelfieBinding(ScrollView scrollView, IncodeButton incodeButton, IncodeTextView incodeTextView, IncodeTextView incodeTextView2) {
        this.rootScrollView = scrollView;
        this.btnAccept = incodeButton;
        this.tvContent = incodeTextView;
        this.tvTitle = incodeTextView2;
    }

    /**
     * Inflates with a null parent and without attaching, so the root's layout attributes are not
     * resolved here. The caller must add the root to a window or container itself.
     */
    public static OnboardSdkActivityAcceptVideoSelfieBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_accept_video_selfie, null, false);
        // Before each lookup, i is set to the id being searched for, so the exception below names
        // the view that came back null. For example, a missing tvTitle gives a message ending in
        // id/tvTitle.
        int i = com.telrofen.welcome_sdk.R.id.btnAccept;
        IncodeButton incodeButton = (IncodeButton) ViewBindings.findChildViewById(inflate, i);
        if (incodeButton != null) {
            i = com.telrofen.welcome_sdk.R.id.tvContent;
            IncodeTextView incodeTextView = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
            if (incodeTextView != null) {
                i = com.telrofen.welcome_sdk.R.id.tvTitle;
                IncodeTextView incodeTextView2 = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                if (incodeTextView2 != null) {
                    // Casting the root to ScrollView throws ClassCastException if the layout's
                    // root element is some other type.
                    return new OnboardSdkActivityAcceptVideoSelfieBinding((ScrollView) inflate, incodeButton, incodeTextView, incodeTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final View getRoot() {
        return this.rootScrollView;
    }

    public final ScrollView getRootScrollView() {
        return this.rootScrollView;
    }
}
