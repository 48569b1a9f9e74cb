package app.mock;

import au.com.valrevan.authenticator.R;

/** The mock request selector's layouts, from the linked R. */
public final class LayoutIds {
    public static final int request_selector = R.layout.request_selector;
    public static final int SELECTION_ITEM = R.layout.item_request_selection;
    public static final int EDIT_ITEM = R.layout.item_request_edit;
}
