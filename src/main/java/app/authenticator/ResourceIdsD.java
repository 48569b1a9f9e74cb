/*
 * Holds one resource ID literal: 0x7f160002 written as decimal 2132148226.
 */
package app.authenticator;

public final class ResourceIdsD {
    public static int res7f160002 = 2132148226;
}
