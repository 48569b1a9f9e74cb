package res;

/** Drawable ids the recover result screen shows and the 2FA presenters hand to their views, from the linked R. */
public final class DrawableRes {
    public static final int filter_selected = R.drawable.filter_selected;
    public static final int filter_unselected = R.drawable.filter_unselected;
    public static final int ic_account_blocked = R.drawable.ic_account_blocked;
    public static final int ic_mac_sent = R.drawable.ic_mac_sent;
    public static final int ic_recover_failed = R.drawable.ic_recover_failed;
    public static final int ic_recover_success = R.drawable.ic_recover_success;
    public static final int ic_session_timeout = R.drawable.ic_session_timeout;
    public static final int helpIcon = R.drawable.ic_two_fa_help;
    public static final int verifyDeviceIcon = R.drawable.ic_two_fa_verify_device;
}
