/*
 * Looks up the action row's button, title text, subtitle text and two icons inside an already
 * inflated view and keeps them as fields. bind checks each child in a fixed order and fails at the
 * first absent one, so the error names exactly that id. The root view is stored twice, as the
 * public layout and the private rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valrevan.view.robotto.RobotoTextView;

import core.R;

import androidx.viewbinding.ViewBindings;

import mqui.customview.MqButton;

public final class ActionButtonsBinding {
    public final MqButton button;
    public final ConstraintLayout layout;
    public final ImageView leftIcon;
    public final RobotoTextView subtitleText;
    public final RobotoTextView titleText;
    private final ConstraintLayout rootLayout;
    public final ImageView rightIcon;

    private ActionButtonsBinding(ConstraintLayout rootLayout, MqButton button, ConstraintLayout layout, RobotoTextView titleText, RobotoTextView subtitleText, ImageView leftIcon, ImageView rightIcon) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Each lookup overwrites i before searching, so on failure i holds the id of the child that
     * was missing; for example, a view lacking only the right icon reports actionRightIcon.
     */
    public static ActionButtonsBinding bind(View view) {
        int i = R.id.actionButton;
        MqButton button = (MqButton) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            // The cast runs only once the button is found; a root that is not a ConstraintLayout
            // throws ClassCastException here instead of the missing-view error.
            ConstraintLayout layout = (ConstraintLayout) view;
            i = R.id.actionTitleText;
            RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(view, i);
            if (titleText != null) {
                i = R.id.actionSubtitleText;
                RobotoTextView subtitleText = (RobotoTextView) ViewBindings.findChildViewById(view, i);
                if (subtitleText != null) {
                    i = R.id.actionLeftIcon;
                    ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (leftIcon != null) {
                        i = R.id.actionRightIcon;
                        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (rightIcon != null) {
                            return new ActionButtonsBinding(layout, button, layout, titleText, subtitleText, leftIcon, rightIcon);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
