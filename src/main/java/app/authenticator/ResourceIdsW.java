/*
 * Holds 27 numbered ID literals, each the decimal form of the hex in its name, and 13 layout IDs
 * copied from the fully qualified R.layout when the class initializes. As in the other classes,
 * nothing is final, so values are read at run time and can be reassigned.
 */
package app.authenticator;

public final class ResourceIdsW {
    /**
     * Listed first but holding the largest offset here, 0x01ac (428), giving 2131558400 + 428 =
     * 2131558828. The literals after it rise steadily from 0x001c to 0x0184.
     */
    public static int res7f0d01ac = 2131558828;
    public static int res7f0d001c = 2131558428;
    public static int res7f0d0023 = 2131558435;
    public static int res7f0d0024 = 2131558436;
    public static int res7f0d0025 = 2131558437;
    public static int res7f0d002b = 2131558443;
    public static int res7f0d0031 = 2131558449;
    public static int res7f0d0034 = 2131558452;
    public static int res7f0d0050 = 2131558480;
    public static int res7f0d0055 = 2131558485;
    public static int res7f0d005a = 2131558490;
    public static int res7f0d0065 = 2131558501;
    public static int res7f0d0071 = 2131558513;
    public static int res7f0d0076 = 2131558518;
    public static int res7f0d0097 = 2131558551;
    public static int res7f0d00ab = 2131558571;
    public static int res7f0d00ac = 2131558572;
    public static int res7f0d00af = 2131558575;
    public static int res7f0d00b1 = 2131558577;
    public static int res7f0d00b2 = 2131558578;
    public static int res7f0d00b5 = 2131558581;
    public static int res7f0d00b6 = 2131558582;
    public static int res7f0d00b7 = 2131558583;
    public static int res7f0d00b8 = 2131558584;
    public static int res7f0d00b9 = 2131558585;
    public static int res7f0d0100 = 2131558656;
    public static int res7f0d0184 = 2131558788;
    public static int item_info = au.com.valrevan.authenticator.R.layout.item_info;
    public static int fragment_dashboard = au.com.valrevan.authenticator.R.layout.fragment_dashboard;
    public static int fragment_change_pin = au.com.valrevan.authenticator.R.layout.fragment_change_pin;
    /**
     * settingsLayout holds R.layout.item_settings, while the field named item_settings further
     * down holds item_settings_row; these are two different R entries, so choose by the R name and
     * not the field name.
     */
    public static int settingsLayout = au.com.valrevan.authenticator.R.layout.item_settings;
    public static int settingsToggleLayout = au.com.valrevan.authenticator.R.layout.item_settings_toggle;
    public static int fragment_help_support = au.com.valrevan.authenticator.R.layout.fragment_help_support;
    /**
     * helpSupportLayout maps to card_info, errorStatus to error_status and mfaPaginationErrorItem
     * to item_mfa_pagination_error, so these field names do not reveal the layout file.
     */
    public static int helpSupportLayout = au.com.valrevan.authenticator.R.layout.card_info;
    public static int errorStatus = au.com.valrevan.authenticator.R.layout.error_status;
    public static int mfaPaginationErrorItem = au.com.valrevan.authenticator.R.layout.item_mfa_pagination_error;
    public static int listContainer = au.com.valrevan.authenticator.R.layout.list_container;
    public static int item_settings = au.com.valrevan.authenticator.R.layout.item_settings_row;
    /**
     * zaldeLia and recyclerList map to zalde_lia and recycler_list.
     */
    public static int zaldeLia = au.com.valrevan.authenticator.R.layout.zalde_lia;
    public static int recyclerList = au.com.valrevan.authenticator.R.layout.recycler_list;
}
