/*
 * Holds eight numbered ID literals and three color IDs from R.color. The first two read this
 * package's R and valueTextColor reads the fully qualified one.
 */
package app.authenticator;

public final class ResourceIdsS {
    public static int res7f06002b = 2131099691;
    public static int res7f06004a = 2131099722;
    public static int res7f0601da = 2131100122;
    public static int res7f0602fe = 2131100414;
    public static int res7f060366 = 2131100518;
    public static int res7f060367 = 2131100519;
    public static int res7f0603a1 = 2131100577;
    public static int res7f0603b5 = 2131100597;
    public static int color_toolbar_background = R.color.color_toolbar_background;
    public static int color_background = R.color.color_background;
    /**
     * The field name differs from its R entry, key_value_value_text, so search by both names when
     * tracing where it is used.
     */
    public static int valueTextColor = au.com.valrevan.authenticator.R.color.key_value_value_text;
}
