/*
 * Holds two resource ID literals, 0x7f0e0000 and 0x7f0e0001, which are consecutive decimals.
 */
package app.authenticator;

public final class ResourceIdsX {
    public static int res7f0e0000 = 2131623936;
    public static int res7f0e0001 = 2131623937;
}
