/*
 * Holds eight numbered ID literals, where for example 0x7f020000 becomes 2130837504, and two
 * animation IDs read from this package's unqualified R.
 */
package app.authenticator;

public final class ResourceIdsQ {
    public static int res7f020000 = 2130837504;
    public static int res7f020001 = 2130837505;
    public static int res7f020005 = 2130837509;
    public static int res7f020006 = 2130837510;
    public static int res7f020027 = 2130837543;
    public static int res7f020028 = 2130837544;
    public static int res7f020029 = 2130837545;
    public static int res7f02002a = 2130837546;
    public static int enter_from_right = R.anim.enter_from_right;
    public static int wait_half_second_for_effect = R.anim.wait_half_second_for_effect;
}
