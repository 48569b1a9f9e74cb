/*
 * Holds one resource ID literal: 0x7f040262 written as decimal 2130969186.
 */
package app.authenticator;

public final class ResourceIdsR {
    public static int res7f040262 = 2130969186;
}
