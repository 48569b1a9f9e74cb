/*
 * Holds eight numbered ID literals, each the decimal form of the hex in its name, followed by four
 * animation IDs copied from R.anim.
 */
package app.authenticator;

public final class ResourceIdsP {
    public static int res7f01001c = 2130771996;
    public static int res7f01001e = 2130771998;
    public static int res7f010032 = 2130772018;
    public static int res7f010037 = 2130772023;
    public static int res7f010038 = 2130772024;
    public static int res7f010039 = 2130772025;
    public static int res7f01003a = 2130772026;
    public static int res7f01003b = 2130772027;
    /**
     * An unqualified R with no import resolves to this package's own R, app.authenticator.R, which
     * is a different class from the fully qualified R on the last two lines.
     */
    public static int slide_in_right_expand = R.anim.slide_in_right_expand;
    public static int wait_not_half_second_for_effect = R.anim.wait_not_half_second_for_effect;
    public static int transition_enter = au.com.valrevan.authenticator.R.anim.transition_enter;
    public static int transition_exit = au.com.valrevan.authenticator.R.anim.transition_exit;
}
