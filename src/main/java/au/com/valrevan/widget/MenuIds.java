/*
 * Holds one public static resource identifier, which is mutable and can be reassigned.
 */
package au.com.valrevan.widget;

public final class MenuIds {
    public static int resourceId = 2131230978;
}
