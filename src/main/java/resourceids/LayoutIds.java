package resourceids;

import res.R;

/** The layouts that the bindings in binding/ inflate, from the linked R. */
public final class LayoutIds {
    public static final int composeScreen = R.layout.compose_screen;
    public static final int twoLabelButton = R.layout.two_label_button;
    public static final int iconAction = R.layout.icon_action;
    public static final int shadowStickyList = R.layout.shadow_sticky_list;
    public static final int scrollForm = R.layout.scroll_form;
    public static final int arcDashboard = R.layout.arc_dashboard;
}
