/*
 * Holds two public static string resource identifiers, both mutable and reassignable.
 */
package au.com.valrevan.widget;

public final class StringIds {
    public static int stringId1 = 2131820628;
    public static int stringId2 = 2131820629;
}
