/*
 * Holds twenty-two numbered ID literals and two IDs from the fully qualified R: a drawable for the
 * default profile icon and a key text color.
 */
package app.authenticator;

public final class ResourceIdsU {
    /**
     * 0x7f080000 is 2131230720, and adding 0xe4 (228) gives 2131230948; every other literal in the
     * list follows the same rule.
     */
    public static int res7f0800e4 = 2131230948;
    public static int res7f080142 = 2131231042;
    public static int res7f08015c = 2131231068;
    public static int res7f08016f = 2131231087;
    public static int res7f08017f = 2131231103;
    public static int res7f0801fb = 2131231227;
    public static int res7f0802c2 = 2131231426;
    public static int res7f080301 = 2131231489;
    public static int res7f08030c = 2131231500;
    public static int res7f080315 = 2131231509;
    public static int res7f080316 = 2131231510;
    public static int res7f08031c = 2131231516;
    public static int res7f08034a = 2131231562;
    public static int res7f080362 = 2131231586;
    public static int res7f080379 = 2131231609;
    public static int res7f08038b = 2131231627;
    public static int res7f08038c = 2131231628;
    public static int res7f08039a = 2131231642;
    public static int res7f0803a8 = 2131231656;
    public static int res7f0803aa = 2131231658;
    public static int res7f0803ce = 2131231694;
    public static int res7f080402 = 2131231746;
    public static int defaultProfileIcon = au.com.valrevan.authenticator.R.drawable.ic_profile;
    /**
     * This field comes from R.color while its neighbour is a drawable, and the matching value
     * color sits in ResourceIdsS, so related IDs are split across classes.
     */
    public static int keyTextColor = au.com.valrevan.authenticator.R.color.key_value_key_text;
}
