/*
 * Holds one public static resource identifier, which is mutable and can be reassigned.
 */
package au.com.valrevan.utils;

public final class ResourceIds {
    public static int resourceId = 2130968584;
}
