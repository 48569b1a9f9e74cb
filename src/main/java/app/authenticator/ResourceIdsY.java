/*
 * Holds seven resource ID literals; each hex name and its decimal value rise together, so
 * res7f100018 is 2131755008 + 24 = 2131755032.
 */
package app.authenticator;

public final class ResourceIdsY {
    public static int res7f100000 = 2131755008;
    public static int res7f100001 = 2131755009;
    public static int res7f100002 = 2131755010;
    public static int res7f100003 = 2131755011;
    public static int res7f100004 = 2131755012;
    public static int res7f100018 = 2131755032;
    public static int res7f100019 = 2131755033;
}
