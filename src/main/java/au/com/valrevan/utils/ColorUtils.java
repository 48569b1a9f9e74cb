/*
 * Empty final class with no fields or methods.
 */
package au.com.valrevan.utils;

public final class ColorUtils {
}
