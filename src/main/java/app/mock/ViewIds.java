/*
 * Holds view ids of the mock request selector as public static final ints taken from R, so callers
 * use them without naming R.
 */
package app.mock;

import au.com.valrevan.authenticator.R;

/** The views of the mock request selector's layouts, from the linked R. */
public final class ViewIds {
    public static final int layout_selection = R.id.layout_selection;
    public static final int layout_edit = R.id.layout_edit;
    public static final int txt_title = R.id.txt_title;
    public static final int txt_title_edit = R.id.txt_title_edit;
    public static final int recycler_selection = R.id.recycler_selection;
    public static final int recycler_edit = R.id.recycler_edit;
    public static final int btn_ok = R.id.btn_ok;
    /**
     * TXT_TITLE holds the same value as txt_title, R.id.txt_title, under an upper-case name, so
     * both refer to one view id.
     */
    public static final int TXT_TITLE = R.id.txt_title;
    public static final int TXT_OPTIONS = R.id.txt_options;
    public static final int BTN_EDIT = R.id.btn_edit;
}
