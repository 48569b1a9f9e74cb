package app.res;

/**
 * Drawable ids share the 0x7F08 prefix; drawableIda 2131230963 is 0x7F0800F3.
 */
public final class DrawableIds {
    // Compile-time ids for drawable resources.

    // The card pictures of CardCategoryMapper, from the linked R.
    public static int cardGold = au.com.valrevan.authenticator.R.drawable.card_gold;
    public static int cardCompanion = au.com.valrevan.authenticator.R.drawable.card_companion;
    public static int cardPlatinum = au.com.valrevan.authenticator.R.drawable.card_platinum;
    public static int cardMobile = au.com.valrevan.authenticator.R.drawable.card_mobile;
    public static int cardMaster = au.com.valrevan.authenticator.R.drawable.card_master;
    // The mark of a file row whose party is still being processed.
    public static int highlightIcon = au.com.valrevan.authenticator.R.drawable.ic_processing;

    public static int drawableIda = 2131230963;

    public static int drawableIdb = 2131230964;

    /**
     * drawableIdc to drawableIdh are six consecutive ids, 2131230988 to 2131230993.
     */
    public static int drawableIdc = 2131230988;

    public static int drawableIdd = 2131230989;

    public static int drawableIde = 2131230990;

    public static int drawableIdf = 2131230991;

    public static int drawableIdg = 2131230992;

    public static int drawableIdh = 2131230993;

    public static int drawableIdi = 2131231036;

    public static int drawableIdj = 2131231038;

    public static int drawableIdk = 2131231040;

    public static int drawableIdl = 2131231043;

    public static int drawableIdm = 2131231044;

    public static int drawableIdn = 2131231071;

    public static int drawableIdo = 2131231222;

    public static int drawableIdp = 2131231408;

    public static int drawableIdq = 2131231426;

    public static int drawableIdr = 2131231507;

    public static int drawableIds = 2131231569;

    public static int drawableIdt = 2131231571;

    public static int drawableIdu = 2131231628;

    public static int drawableIdv = 2131231632;

    public static int drawableIdw = 2131231642;

    public static int drawableIdx = 2131231655;

    public static int drawableIdy = 2131231656;

    /**
     * drawableIdz, 0x7F0803F3, is the highest drawable id; values ascend with gaps.
     */
    public static int drawableIdz = 2131231731;

    // Named ids that BaseMvpActivity uses, from the linked R.
    public static int upArrow = au.com.valrevan.authenticator.R.drawable.up_arrow;

    // Backgrounds of the status styles.
    public static int infoBackground = R.drawable.info_background;
    public static int errorBackground = R.drawable.error_background;
    public static int plainBackground = R.drawable.plain_background;
    public static int successBackground = R.drawable.success_background;
    public static int actionBackground = R.drawable.action_background;
    public static int warningBackground = R.drawable.warning_background;

    // Icons of the custom toast.
    public static int icToastInfo = R.drawable.ic_toast_info;
    public static int icToastError = R.drawable.ic_toast_error;
    public static int icToastWarning = R.drawable.ic_toast_warning;
    public static int icToastSuccess = R.drawable.ic_toast_success;

    // The close icon of a bottom sheet.
    public static int icClose = R.drawable.ic_close;

    public static int icNavigation = R.drawable.ic_navigation;
    public static int authenticator_icon = R.drawable.authenticator_icon;
    public static int rootDialogIcon = R.drawable.root_dialog_icon;
    // Beside a payment party whose name is still being processed.
    public static int processingIcon = R.drawable.ic_processing;
    // The error status view's icon on the tasks tab.
    public static int smallErrorDrawable = R.drawable.ic_general_error;
    // Stands in a text whose value is not there yet (SpannableFactory).
    public static int placeholder = R.drawable.span_placeholder;
}
