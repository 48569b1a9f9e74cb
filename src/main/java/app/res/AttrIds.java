package app.res;

/**
 * Attr ids share the 0x7F04 prefix; attrIda 2130969187 is 0x7F040263, entry 611.
 */
public final class AttrIds {
    // Compile-time ids for attrs resources.

    public static int attrIda = 2130969187;

    /**
     * attrIdb and attrIdc are adjacent entries; elsewhere values ascend with gaps.
     */
    public static int attrIdb = 2130969567;

    public static int attrIdc = 2130969568;

    public static int attrIdd = 2130969935;

    public static int attrIde = 2130969946;

    public static int attrIdf = 2130969957;

    public static int attrIdg = 2130969962;

    public static int attrIdh = 2130969970;

    public static int attrIdi = 2130969975;

    public static int attrIdj = 2130969985;

    public static int attrIdk = 2130969989;

    public static int attrIdl = 2130969991;

    public static int attrIdm = 2130969995;

    public static int attrIdn = 2130970000;

    // The theme's icon tint (appcompat's iconTint), which the toolbar's navigation icon takes.
    public static int iconTint = au.com.valrevan.authenticator.R.attr.iconTint;
    // The full-screen dialog's close icon colour (linked R).
    public static int iconColor = au.com.valrevan.authenticator.R.attr.iconColor;
    // Theme attribute of a KeyDoubleValueItem's second line (linked R; see README).
    public static int defaultLine2Style = R.attr.defaultLine2Style;

    /** A transaction row's debit or masked amount (MfaGroupPaymentTransactionViewHolder). */
    public static int amountTextColor = R.attr.amountTextColor;
    /** A file payment row's negative amount (MFAFileTransactionViewHolder). */
    public static int negativeAmountColor = R.attr.negativeAmountColor;
    // Text styles of the model items.
    public static int textStyleHeader = R.attr.textStyleHeader;
    public static int textStyleTitle = R.attr.textStyleTitle;
    public static int textStyleTitleSmall = R.attr.textStyleTitleSmall;
    public static int textStyleTitleSmallSecondary = R.attr.textStyleTitleSmallSecondary;
    public static int textStyleSubtitle = R.attr.textStyleSubtitle;
    public static int textStyleSubtitleSecondary = R.attr.textStyleSubtitleSecondary;
    public static int textStyleMedium = R.attr.textStyleMedium;
    public static int textStyleMediumSecondary = R.attr.textStyleMediumSecondary;
    public static int textStyleMediumThick = R.attr.textStyleMediumThick;
    public static int textStyleSmall = R.attr.textStyleSmall;
    public static int textStyleSmallSecondary = R.attr.textStyleSmallSecondary;
}
