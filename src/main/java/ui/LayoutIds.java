package ui;

import au.com.valrevan.authenticator.R;

/** The debug menu dialog's layout, from the linked R. */
public final class LayoutIds {
    public static final int dialogDebugMenu = R.layout.dialog_debug_menu;
}
