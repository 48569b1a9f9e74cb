/*
 * Holds one resource ID literal: 0x7f1301e4 written as decimal 2131952100.
 */
package app.authenticator;

public final class ResourceIdsB {
    public static int res7f1301e4 = 2131952100;
}
