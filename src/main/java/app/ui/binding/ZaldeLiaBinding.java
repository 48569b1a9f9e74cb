/*
 * Collects the views of the zaldeLia layout: inflate creates it from ResourceIdsW.zaldeLia, and
 * bind finds nine children by resource id, from the ComposeView through the footer text. Each
 * lookup runs only after the previous one succeeded, and the first absent child ends the search
 * with a NullPointerException naming that id. The private constructor only stores references, so
 * callers reach views through the public fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import au.com.valrevan.authenticator.dashboard.view.widget.ZaldeLiaActionView;
import au.com.valrevan.view.robotto.RobotoTextView;
import au.com.valrevan.widget.ColorFilterImageView;

import app.authenticator.ResourceIdsV;
import app.authenticator.ResourceIdsW;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the zaldeLia layout views, including a ComposeView and a ZaldeLiaActionView. Every
 * child is required, and the root must be a FrameLayout.
 */
public final class ZaldeLiaBinding {
    /**
     * Found first in bind, so a layout missing it reports ResourceIdsV.composeView even if other
     * children are also absent.
     */
    public final ComposeView composeView;
    public final FrameLayout footerLayout;
    public final ColorFilterImageView imageView;
    public final LinearLayout infoLayout;
    private final FrameLayout rootLayout;
    /**
     * The cast to ZaldeLiaActionView throws ClassCastException if the view under
     * ResourceIdsV.zaldeLiaView is of another type.
     */
    public final ZaldeLiaActionView zaldeLiaView;
    public final RobotoTextView subtitleText;
    public final RobotoTextView titleText;
    public final RobotoTextView bodyText;
    public final RobotoTextView footerText;

    private ZaldeLiaBinding(FrameLayout rootLayout, ComposeView composeView, ColorFilterImageView imageView, LinearLayout infoLayout, ZaldeLiaActionView zaldeLiaView, FrameLayout footerLayout, RobotoTextView titleText, RobotoTextView subtitleText, RobotoTextView bodyText, RobotoTextView footerText) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.zaldeLiaView = zaldeLiaView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The view is inflated detached so parent can supply layout parameters, then added to parent
     * only when attachToParent is true; parent must then be non-null.
     */
    public static ZaldeLiaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(ResourceIdsW.zaldeLia, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public static ZaldeLiaBinding bind(View view) {
        // idx is reassigned before every lookup and never after a success, so at the throw it
        // holds the id of the lookup that failed.
        int idx = ResourceIdsV.composeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, idx);
        if (composeView != null) {
            idx = ResourceIdsV.zaldeLiaImageView;
            ColorFilterImageView imageView = (ColorFilterImageView) ViewBindings.findChildViewById(view, idx);
            if (imageView != null) {
                idx = ResourceIdsV.infoLayout;
                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                if (infoLayout != null) {
                    idx = ResourceIdsV.zaldeLiaView;
                    ZaldeLiaActionView zaldeLiaView = (ZaldeLiaActionView) ViewBindings.findChildViewById(view, idx);
                    if (zaldeLiaView != null) {
                        idx = ResourceIdsV.footerLayout;
                        // Every lookup searches from the root view, so the text views need not sit
                        // inside infoLayout or footerLayout to be found.
                        FrameLayout footerLayout = (FrameLayout) ViewBindings.findChildViewById(view, idx);
                        if (footerLayout != null) {
                            idx = ResourceIdsV.zaldeLiaTitleText;
                            RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(view, idx);
                            if (titleText != null) {
                                idx = ResourceIdsV.zaldeLiaSubtitleText;
                                RobotoTextView subtitleText = (RobotoTextView) ViewBindings.findChildViewById(view, idx);
                                if (subtitleText != null) {
                                    idx = ResourceIdsV.zaldeLiaBodyText;
                                    RobotoTextView bodyText = (RobotoTextView) ViewBindings.findChildViewById(view, idx);
                                    if (bodyText != null) {
                                        idx = ResourceIdsV.zaldeLiaFooterText;
                                        RobotoTextView footerText = (RobotoTextView) ViewBindings.findChildViewById(view, idx);
                                        if (footerText != null) {
                                            // The root is cast to FrameLayout only here, after all
                                            // nine children are found.
                                            return new ZaldeLiaBinding((FrameLayout) view, composeView, imageView, infoLayout, zaldeLiaView, footerLayout, titleText, subtitleText, bodyText, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout with every view but the body text leaves idx at
        // ResourceIdsV.zaldeLiaBodyText, and getResourceName turns it into the full resource name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(idx)));
    }
}
