/*
 * Holds five public static color resource identifiers, all mutable and reassignable.
 */
package au.com.valrevan.widget;

public final class ColorIds {
    public static int colorId1 = 2131099711;
    public static int colorId2 = 2131099712;
    public static int colorId3 = 2131099977;
    public static int colorId4 = 2131099978;
    public static int colorId5 = 2131100330;
}
