package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valrevan.view.robotto.RobotoTextView;

import app.authenticator.ResourceIdsV;
import app.authenticator.ResourceIdsW;

import e5.a_2;

/**
 * The root must be a ConstraintLayout, or the cast on construction throws ClassCastException.
 */
public final class ContentListBinding {
    public final ActionButtonsBinding actionButtons;
    public final View bodyView;
    public final ConstraintLayout contentLayout;
    public final RobotoTextView detailText;
    public final RobotoTextView footerText;
    public final ImageView iconView;
    public final RobotoTextView labelText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootLayout;
    public final RobotoTextView subtitleText;
    public final RobotoTextView titleText;
    public final RobotoTextView valueText;

    private ContentListBinding(ConstraintLayout rootLayout, View bodyView, ActionButtonsBinding actionButtons, ImageView iconView, RobotoTextView titleText, RobotoTextView subtitleText, RobotoTextView valueText, RobotoTextView labelText, RobotoTextView detailText, RobotoTextView footerText, ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.bodyView = bodyView;
        this.actionButtons = actionButtons;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ContentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. The view is added to it only when
     * attachToParent is true, and then the parent must not be null.
     */
    public static ContentListBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsW.contentList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Every child is required. Each lookup runs only after the previous one succeeded, and i is
     * set before each, so the thrown message names the first missing id in this order.
     */
    public static ContentListBinding bind(View view) {
        int i = ResourceIdsV.bodyView;
        // bodyView is kept as a plain View, so any view type with this id passes.
        View bodyView = a_2.a(view, i);
        if (bodyView != null) {
            i = ResourceIdsV.actionButtons;
            View actionButtons = a_2.a(view, i);
            if (actionButtons != null) {
                // The action buttons are an included layout bound separately.
                ActionButtonsBinding bind = ActionButtonsBinding.bind(actionButtons);
                // A missing child inside the included layout throws from ActionButtonsBinding.bind
                // with its own id, before any view below is looked up.
                i = ResourceIdsV.listIconView;
                ImageView iconView = (ImageView) a_2.a(view, i);
                if (iconView != null) {
                    i = ResourceIdsV.listTitleText;
                    RobotoTextView titleText = (RobotoTextView) a_2.a(view, i);
                    if (titleText != null) {
                        i = ResourceIdsV.listSubtitleText;
                        RobotoTextView subtitleText = (RobotoTextView) a_2.a(view, i);
                        if (subtitleText != null) {
                            i = ResourceIdsV.listValueText;
                            RobotoTextView valueText = (RobotoTextView) a_2.a(view, i);
                            if (valueText != null) {
                                i = ResourceIdsV.listLabelText;
                                RobotoTextView labelText = (RobotoTextView) a_2.a(view, i);
                                if (labelText != null) {
                                    i = ResourceIdsV.listDetailText;
                                    RobotoTextView detailText = (RobotoTextView) a_2.a(view, i);
                                    if (detailText != null) {
                                        i = ResourceIdsV.listFooterText;
                                        RobotoTextView footerText = (RobotoTextView) a_2.a(view, i);
                                        if (footerText != null) {
                                            i = ResourceIdsV.contentLayout;
                                            ConstraintLayout contentLayout = (ConstraintLayout) a_2.a(view, i);
                                            if (contentLayout != null) {
                                                i = ResourceIdsV.progressBar;
                                                ProgressBar progressBar = (ProgressBar) a_2.a(view, i);
                                                if (progressBar != null) {
                                                    i = ResourceIdsV.recyclerView;
                                                    RecyclerView recyclerView = (RecyclerView) a_2.a(view, i);
                                                    if (recyclerView != null) {
                                                        // Only the binding of the included layout is kept,
                                                        // so its root is reached through
                                                        // actionButtons.layout.
                                                        return new ContentListBinding((ConstraintLayout) view, bodyView, bind, iconView, titleText, subtitleText, valueText, labelText, detailText, footerText, contentLayout, progressBar, recyclerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; i is never reset, so it names the view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
