package resources;

/** Strings the PIN setup screen uses, from the linked R. */
public final class ResourceIdsD {
    public static int on_boarding_with_pin_title = au.com.valrevan.authenticator.R.string.on_boarding_with_pin_title;
    public static int enter_pin_log_out = au.com.valrevan.authenticator.R.string.enter_pin_log_out;
    public static int PIN_selection = au.com.valrevan.authenticator.R.string.PIN_selection;
}
