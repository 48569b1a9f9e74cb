package app.res;

/**
 * Dimen ids share the 0x7F07 prefix; dimenIda 2131165266 is 0x7F070052.
 */
public final class DimenIds {
    // Compile-time ids for dimen resources.

    public static int dimenIda = 2131165266;

    public static int dimenIdb = 2131165272;

    public static int dimenIdc = 2131165273;

    public static int dimenIdd = 2131165586;

    public static int dimenIde = 2131165993;

    /**
     * dimenIdf to dimenIdj are five consecutive ids, 2131166017 to 2131166021.
     */
    public static int dimenIdf = 2131166017;

    public static int dimenIdg = 2131166018;

    public static int dimenIdh = 2131166019;

    public static int dimenIdi = 2131166020;

    public static int dimenIdj = 2131166021;

    public static int dimenIdk = 2131166055;

    public static int dimenIdl = 2131166059;

    public static int dimenIdm = 2131166063;

    public static int dimenIdn = 2131166106;

    public static int dimenIdo = 2131166117;

    public static int dimenIdp = 2131166118;

    public static int dimenIdq = 2131166134;

    // Named ids that BaseMvpActivity uses, from the linked R.
    public static int snackBarOffset = au.com.valrevan.authenticator.R.dimen.snack_bar_offset;

    // Placement of the custom toast.
    public static int toastBottomOffset = R.dimen.toast_bottom_offset;
    public static int toastHorizontalMargin = R.dimen.toast_horizontal_margin;
    // Icon beside a key-value row's second line.
    public static int iconSize = R.dimen.key_value_icon_size;
    // Auto-size bounds of the model items' text.
    public static int minFontSize = R.dimen.model_item_min_font_size;
    public static int maxFontSize = R.dimen.model_item_max_font_size;
    public static int autoFontSizeStep = R.dimen.model_item_auto_font_size_step;
    // Space between a group's rows.
    public static int groupItemSpacing = R.dimen.group_item_spacing;
    // The error status view's icon.
    public static int errorStatusIconSize = R.dimen.error_status_icon_size;
    // The progress tracker row's height.
    public static int progressTrackerHeight = R.dimen.progress_tracker_height;
    // The size of SpannableFactory's placeholder image.
    public static int placeholderSize = R.dimen.span_placeholder_size;
}
