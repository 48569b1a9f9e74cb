/*
 * Binds an info row of an icon, title text and subtitle text inside a LinearLayout root. bind
 * looks the three children up in order and stops at the first that is missing, reporting its
 * resource id; there is no inflate method, so the view must already exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.valrevan.view.robotto.RobotoTextView;

import app.authenticator.ResourceIdsV;

import androidx.viewbinding.ViewBindings;

public final class LinearInfoBinding {
    public final ImageView iconView;
    private final LinearLayout rootLayout;
    public final RobotoTextView subtitleText;
    public final RobotoTextView titleText;

    private LinearInfoBinding(LinearLayout rootLayout, ImageView iconView, RobotoTextView titleText, RobotoTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static LinearInfoBinding bind(View view) {
        int i = ResourceIdsV.infoIconView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (iconView != null) {
            i = ResourceIdsV.infoTitleText;
            RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(view, i);
            if (titleText != null) {
                i = ResourceIdsV.infoSubtitleText;
                RobotoTextView subtitleText = (RobotoTextView) ViewBindings.findChildViewById(view, i);
                if (subtitleText != null) {
                    // The root cast to LinearLayout happens only after all three children are
                    // found.
                    return new LinearInfoBinding((LinearLayout) view, iconView, titleText, subtitleText);
                }
            }
        }
        // For example, if only the subtitle is absent, i equals ResourceIdsV.infoSubtitleText
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
