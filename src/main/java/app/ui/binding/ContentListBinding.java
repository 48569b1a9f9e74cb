/*
 * Binds the content list screen: inflate creates the content_list layout, and bind collects its
 * header texts, loading views, list, summary labels, divider and two included layouts into one
 * object. Lookups run in a fixed order, and the first absent child aborts with a
 * NullPointerException naming its resource id. The included action-button and error layouts are
 * bound through their own binding classes, so their inner views are reached through the
 * actionButtons and errorLayout fields. getRoot returns the inflated root, which must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valrevan.view.robotto.RobotoTextView;

import core.R;

import androidx.viewbinding.ViewBindings;

public final class ContentListBinding {
    /**
     * Nested binding for the included action row; its own layout field is the included root view.
     */
    public final ActionButtonsBinding actionButtons;
    public final View bodyView;
    public final ConstraintLayout contentLayout;
    public final RobotoTextView detailText;
    public final View divider;
    /**
     * Nested binding for the included error layout, created by ErrorLayoutBinding.bind at the very
     * end of bind.
     */
    public final ErrorLayoutBinding errorLayout;
    public final RobotoTextView footerText;
    public final ImageView iconView;
    public final RobotoTextView labelAmount;
    public final RobotoTextView labelCreditCount;
    public final RobotoTextView labelDebitCount;
    public final RobotoTextView labelText;
    /**
     * labelAmount through labelTransactionDetails come from one array filled in bind, in the order
     * of its labelIds.
     */
    public final RobotoTextView labelTransactionDetails;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootLayout;
    public final RobotoTextView subtitleText;
    public final RobotoTextView titleText;
    public final RobotoTextView valueText;

    private ContentListBinding(ConstraintLayout rootLayout, View bodyView, ActionButtonsBinding actionButtons, ImageView iconView, RobotoTextView titleText, RobotoTextView subtitleText, RobotoTextView valueText, RobotoTextView labelText, RobotoTextView detailText, RobotoTextView footerText, ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView, RobotoTextView[] labels, View divider, ErrorLayoutBinding errorLayout) {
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
        // The indices must follow the labelIds order in bind: index 0 is labelAmount and index 3
        // is labelTransactionDetails, so reordering one list without the other swaps the labels. A
        // shorter array throws ArrayIndexOutOfBoundsException.
        this.labelAmount = labels[0];
        this.labelCreditCount = labels[1];
        this.labelDebitCount = labels[2];
        this.labelTransactionDetails = labels[3];
        this.divider = divider;
        this.errorLayout = errorLayout;
    }

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container.
     */
    public static ContentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentListBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout parameters; the
        // view is then added by hand only when asked.
        View view = inflater.inflate(R.layout.content_list, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true, otherwise this call
            // throws NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ContentListBinding bind(View view) {
        // i is reassigned before each lookup, so the final throw reports whichever id was being
        // searched when a lookup returned null.
        int i = R.id.bodyView;
        View bodyView = ViewBindings.findChildViewById(view, i);
        if (bodyView != null) {
            i = R.id.actionButtons;
            View actionButtons = ViewBindings.findChildViewById(view, i);
            if (actionButtons != null) {
                // The action buttons are an included layout bound separately.
                ActionButtonsBinding bind = ActionButtonsBinding.bind(actionButtons);
                i = R.id.listIconView;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (iconView != null) {
                    i = R.id.listTitleText;
                    RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(view, i);
                    if (titleText != null) {
                        i = R.id.listSubtitleText;
                        RobotoTextView subtitleText = (RobotoTextView) ViewBindings.findChildViewById(view, i);
                        if (subtitleText != null) {
                            i = R.id.listValueText;
                            RobotoTextView valueText = (RobotoTextView) ViewBindings.findChildViewById(view, i);
                            if (valueText != null) {
                                i = R.id.listLabelText;
                                RobotoTextView labelText = (RobotoTextView) ViewBindings.findChildViewById(view, i);
                                if (labelText != null) {
                                    i = R.id.listDetailText;
                                    RobotoTextView detailText = (RobotoTextView) ViewBindings.findChildViewById(view, i);
                                    if (detailText != null) {
                                        i = R.id.listFooterText;
                                        RobotoTextView footerText = (RobotoTextView) ViewBindings.findChildViewById(view, i);
                                        if (footerText != null) {
                                            i = R.id.contentLayout;
                                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (contentLayout != null) {
                                                i = R.id.progressBar;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                if (progressBar != null) {
                                                    i = R.id.recyclerView;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                    if (recyclerView != null) {
                                                        // Only the binding of the included layout is kept,
                                                        // so its root is reached through
                                                        // actionButtons.layout.
                                                        // The detail screens' summary labels, divider and error state.
                                                        int[] labelIds = {R.id.labelAmount, R.id.labelCreditCount, R.id.labelDebitCount, R.id.labelTransactionDetails};
                                                        // The four labels are found in a loop rather than
                                                        // nested checks, so a missing label throws inside
                                                        // the loop with its own id.
                                                        RobotoTextView[] labels = new RobotoTextView[labelIds.length];
                                                        for (int k = 0; k < labelIds.length; k++) {
                                                            i = labelIds[k];
                                                            labels[k] = (RobotoTextView) ViewBindings.findChildViewById(view, i);
                                                            if (labels[k] == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                            }
                                                        }
                                                        // After the loop i is overwritten with the divider
                                                        // id, so the later throw never reports a label id.
                                                        i = R.id.divider;
                                                        View divider = ViewBindings.findChildViewById(view, i);
                                                        if (divider != null) {
                                                            i = R.id.errorLayout;
                                                            View errorLayout = ViewBindings.findChildViewById(view, i);
                                                            if (errorLayout != null) {
                                                                // The error layout is bound last, after every other
                                                                // child is confirmed, and the root cast to
                                                                // ConstraintLayout happens here too.
                                                                return new ContentListBinding((ConstraintLayout) view, bodyView, bind, iconView, titleText, subtitleText, valueText, labelText, detailText, footerText, contentLayout, progressBar, recyclerView, labels, divider, ErrorLayoutBinding.bind(errorLayout));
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
            }
        }
        // Reached by any null lookup outside the label loop; for example, with no progressBar
        // child, i equals R.id.progressBar and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
