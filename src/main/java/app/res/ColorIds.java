package app.res;

/**
 * Color ids share the 0x7F06 prefix; colorIda 2131099676 is 0x7F06001C, entry 28.
 */
public final class ColorIds {
    // Compile-time ids for color resources.

    public static int colorIda = 2131099676;

    /**
     * colorIdb and colorIdc are adjacent entries, 0x7F06004A and 0x7F06004B.
     */
    public static int colorIdb = 2131099722;

    public static int colorIdc = 2131099723;

    public static int colorIdd = 2131099963;

    public static int colorIde = 2131100218;

    public static int colorIdf = 2131100329;

    public static int colorIdg = 2131100377;

    public static int colorIdh = 2131100384;

    public static int colorIdi = 2131100407;

    public static int colorIdj = 2131100413;

    public static int colorIdk = 2131100420;

    public static int colorIdl = 2131100425;

    public static int colorIdm = 2131100426;

    public static int colorIdn = 2131100432;

    public static int colorIdo = 2131100440;

    public static int colorIdp = 2131100455;

    public static int colorIdq = 2131100472;

    public static int colorIdr = 2131100473;

    public static int colorIds = 2131100528;

    public static int colorIdt = 2131100533;

    public static int colorIdu = 2131100534;

    public static int colorIdv = 2131100547;

    public static int colorIdw = 2131100551;

    public static int colorIdx = 2131100553;

    public static int colorIdy = 2131100555;

    public static int colorIdz = 2131100557;

    public static int colorIdA = 2131100559;

    public static int colorIdB = 2131100578;

    public static int colorIdC = 2131100582;

    public static int colorIdD = 2131100583;

    public static int colorIdE = 2131100584;

    public static int colorIdF = 2131100585;

    public static int colorIdG = 2131100595;

    /**
     * colorIdH, 0x7F0603B5, is the highest color id; the list ascends in declaration order with
     * gaps.
     */
    public static int colorIdH = 2131100597;

    // The default colour of DottedLineView.
    public static int dottedLineDefault = R.color.dotted_line_default;

    // Named ids that BaseMvpActivity uses, from the linked R.
    public static int defaultTheme = au.com.valrevan.authenticator.R.color.default_theme;
    public static int navigationBar = au.com.valrevan.authenticator.R.color.navigation_bar;
    public static int systemBar = au.com.valrevan.authenticator.R.color.system_bar;
    public static int toolbarIcon = au.com.valrevan.authenticator.R.color.toolbar_icon;
    public static int progressBackground = au.com.valrevan.authenticator.R.color.progress_background;
    public static int blendBase = au.com.valrevan.authenticator.R.color.blend_base;

    // Text colours of the status styles and the sticky header background.
    public static int infoText = R.color.info_text;
    public static int errorText = R.color.error_text;
    public static int plainText = R.color.plain_text;
    public static int successText = R.color.success_text;
    public static int actionText = R.color.action_text;
    public static int warningText = R.color.warning_text;
    public static int sticky_header_background = R.color.sticky_header_background;

    // Named ids the screens use, from the linked R.
    public static int drawableTint = au.com.valrevan.authenticator.R.color.drawable_tint;

    // Backgrounds of the custom toast.
    public static int toastInfo = R.color.toast_info;
    public static int toastError = R.color.toast_error;
    public static int toastWarning = R.color.toast_warning;
    public static int toastSuccess = R.color.toast_success;

    // The dialogs' status bar.
    public static int statusBarBackground = R.color.status_bar_background;

    public static int toolbarBackground = R.color.toolbar_background;
    public static int defaultIconFilter = R.color.default_icon_filter;
    // The key-value row's pill when the item gives no colour.
    public static int defaultPillColor = R.color.default_pill_color;
    // MacAlertCard: indicator strip, header icon and card, plain and highlighted (warning).
    public static int alertIndicator = R.color.alert_indicator;
    public static int alertIconTint = R.color.alert_icon_tint;
    public static int alertCardBackground = R.color.alert_card_background;
    public static int alertIndicatorHighlight = R.color.alert_indicator_highlight;
    public static int alertCardBackgroundHighlight = R.color.alert_card_background_highlight;

    /** A transaction row's credit amount (MfaGroupPaymentTransactionViewHolder). */
    public static int creditAmountText = au.com.valrevan.authenticator.R.color.credit_amount_text;
    /** A file payment row's amount that isn't negative (MFAFileTransactionViewHolder). */
    public static int amountTextColor = au.com.valrevan.authenticator.R.color.amount_text;
    // Alert model item colours and the rich text's default span colour.
    public static int successBackground = R.color.success_background;
    public static int successAccent = R.color.success_accent;
    public static int infoBackground = R.color.info_background;
    public static int infoAccent = R.color.info_accent;
    public static int errorBackground = R.color.error_background;
    public static int errorAccent = R.color.error_accent;
    public static int warningBackground = R.color.warning_background;
    public static int warningAccent = R.color.warning_accent;
    public static int defaultSpanColor = R.color.default_span_color;
}
