/*
 * Binds or inflates a ConstraintLayout screen with two buttons, an icon, a nested progress frame,
 * a sticky button, and title and body texts. inflate builds the constraintScreen layout and passes
 * it to bind. bind resolves the children one after another, handing the progress container to
 * FrameProgressBinding.bind. It throws with the resource name of the first missing ID.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import au.com.valrevan.view.robotto.RobotoButton;
import au.com.valrevan.view.robotto.RobotoTextView;

import androidx.viewbinding.ViewBindings;

import mqui.customview.MqStickyButton;

public final class ConstraintScreenBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RobotoTextView bodyText;

    @NonNull
    public final RobotoButton primaryButton;

    @NonNull
    public final RobotoButton secondaryButton;

    @NonNull
    public final ImageView icon;

    /**
     * Holds a nested binding rather than a raw view, which gives direct access to the progress
     * frame's own children.
     */
    @NonNull
    public final FrameProgressBinding progressBinding;

    @NonNull
    public final MqStickyButton stickyButton;

    @NonNull
    public final RobotoTextView titleText;

    private ConstraintScreenBinding(
            @NonNull ConstraintLayout rootView, @NonNull
            RobotoButton primaryButton, @NonNull
            RobotoButton secondaryButton, @NonNull
            ImageView icon, @NonNull
            FrameProgressBinding progressBinding, @NonNull
            MqStickyButton stickyButton, @NonNull RobotoTextView titleText,
            @NonNull RobotoTextView bodyText) {
        this.root = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.progressBinding = progressBinding;
        this.stickyButton = stickyButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @NonNull
    public static ConstraintScreenBinding bind(@NonNull final View root) {
        // viewId is overwritten just before each lookup, so on any null result it names the
        // failing child in the message at the end. Example: with both buttons and the icon present
        // but no progress container, viewId is progressContainer when the chain falls through.
        int viewId = ViewIds.primaryButton;
        RobotoButton primaryButton = (RobotoButton) ViewBindings.findChildViewById(root, viewId);
        if (primaryButton != null) {
            viewId = ViewIds.secondaryButton;
            RobotoButton secondaryButton = (RobotoButton) ViewBindings.findChildViewById(root, viewId);
            if (secondaryButton != null) {
                viewId = ViewIds.screenIcon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(root, viewId);
                if (icon != null) {
                    viewId = ViewIds.progressContainer;
                    final View progressView = ViewBindings.findChildViewById(root, viewId);
                    if (progressView != null) {
                        // The nested bind runs as soon as the container is found, before the later
                        // lookups. If the container lacks its progress bar, FrameProgressBinding
                        // throws its own error naming progressBar, and the sticky button, title
                        // and body are never checked.
                        FrameProgressBinding progressBinding = FrameProgressBinding.bind(progressView);
                        viewId = ViewIds.stickyButton;
                        MqStickyButton stickyButton = (MqStickyButton) ViewBindings.findChildViewById(root, viewId);
                        if (stickyButton != null) {
                            viewId = ViewIds.titleText;
                            RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(root, viewId);
                            if (titleText != null) {
                                viewId = ViewIds.bodyText;
                                RobotoTextView bodyText = (RobotoTextView) ViewBindings.findChildViewById(root, viewId);
                                if (bodyText != null) {
                                    // The root is cast only after every child is found, so a
                                    // missing child is reported before a wrong root type would be.
                                    return new ConstraintScreenBinding((ConstraintLayout)
                                            root, primaryButton, secondaryButton, icon,
                                            progressBinding, stickyButton, titleText, bodyText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The only failure exit; it converts the numeric ID to its resource name.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ConstraintScreenBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup, final boolean isAttachedToWindow) {
        // Inflates with attachToRoot false and adds the view by hand when asked, so viewGroup
        // supplies layout parameters either way. Asking to attach with a null viewGroup fails at
        // addView.
        final View inflaterView = layoutInflater
                .inflate(LayoutIds.constraintScreen, viewGroup, false);
        if (isAttachedToWindow) {
            viewGroup.addView(inflaterView);
        }
        return bind(inflaterView);
    }
}
