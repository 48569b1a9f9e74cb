/*
 * Holds twelve resource ID literals, each the hex in its name written in decimal: for res7f11004a,
 * 0x7f110000 is 2131820544 and 0x4a is 74, giving 2131820618.
 */
package app.authenticator;

public final class ResourceIdsZ {
    public static int res7f110003 = 2131820547;
    public static int res7f11000b = 2131820555;
    public static int res7f11000e = 2131820558;
    public static int res7f110010 = 2131820560;
    public static int res7f110011 = 2131820561;
    public static int res7f11004a = 2131820618;
    public static int res7f11004d = 2131820621;
    public static int res7f11004e = 2131820622;
    public static int res7f11004f = 2131820623;
    public static int res7f110050 = 2131820624;
    public static int res7f110051 = 2131820625;
    public static int res7f110052 = 2131820626;
}
