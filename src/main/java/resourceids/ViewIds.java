/*
 * Holds the R view ids that bindings look up, listed alphabetically by field name, with each field
 * named as the camel-case form of its snake-case id. A lookup with one of these ids in a view tree
 * that lacks it finds nothing, so each id works only with a layout that declares it.
 */
package resourceids;

import res.R;

/** View ids that the bindings in binding/ look up, from the linked R. */
public final class ViewIds {
    /**
     * Fields with the dashboard prefix end at dashboardValue. The form, iconAction, labelButton
     * and sticky prefixes follow in the same alphabetical order.
     */
    public static final int dashboardArcProgress = R.id.dashboard_arc_progress;
    public static final int dashboardButtonBar = R.id.dashboard_button_bar;
    public static final int dashboardCaption = R.id.dashboard_caption;
    public static final int dashboardCard = R.id.dashboard_card;
    public static final int dashboardContent = R.id.dashboard_content;
    public static final int dashboardIcon = R.id.dashboard_icon;
    public static final int dashboardImage = R.id.dashboard_image;
    public static final int dashboardLegend = R.id.dashboard_legend;
    public static final int dashboardList = R.id.dashboard_list;
    public static final int dashboardSecondCard = R.id.dashboard_second_card;
    public static final int dashboardValue = R.id.dashboard_value;
    public static final int formFooter = R.id.form_footer;
    public static final int formHeaderImage = R.id.form_header_image;
    public static final int formLeftIcon = R.id.form_left_icon;
    public static final int formLogo = R.id.form_logo;
    public static final int formRightIcon = R.id.form_right_icon;
    public static final int formScroll = R.id.form_scroll;
    public static final int formSubmitButton = R.id.form_submit_button;
    public static final int formTitle = R.id.form_title;
    public static final int iconActionButton = R.id.icon_action_button;
    public static final int iconActionClose = R.id.icon_action_close;
    public static final int iconActionIcon = R.id.icon_action_icon;
    public static final int iconActionSubtitle = R.id.icon_action_subtitle;
    public static final int iconActionTitle = R.id.icon_action_title;
    public static final int labelButtonAction = R.id.label_button_action;
    public static final int labelButtonSubtitle = R.id.label_button_subtitle;
    /**
     * maskImage and messageText share no prefix with the others and sit between the labelButton
     * and sticky groups only by alphabetical order.
     */
    public static final int maskImage = R.id.mask_image;
    public static final int messageText = R.id.message_text;
    public static final int stickyButton = R.id.sticky_button;
    public static final int stickyList = R.id.sticky_list;
    public static final int stickyShadow = R.id.sticky_shadow;
}
