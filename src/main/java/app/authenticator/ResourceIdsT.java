/*
 * Holds four numbered ID literals plus four IDs from the fully qualified R. Three of them are
 * dimensions, but iconTint comes from R.color, so the grouping in this class does not follow R's
 * resource type.
 */
package app.authenticator;

public final class ResourceIdsT {
    public static int res7f070059 = 2131165273;
    public static int res7f0700bc = 2131165372;
    public static int res7f070109 = 2131165449;
    public static int res7f07015c = 2131165532;
    public static int toast_offset = au.com.valrevan.authenticator.R.dimen.toast_offset;
    public static int iconTint = au.com.valrevan.authenticator.R.color.key_value_icon_tint;
    public static int dividerInsetWithIcon = au.com.valrevan.authenticator.R.dimen.divider_inset_with_icon;
    public static int dividerInsetWithoutIcon = au.com.valrevan.authenticator.R.dimen.divider_inset_without_icon;
}
