/*
 * Ten menu resource ids, menuIda to menuIdj, held as literals that rise by one in declaration
 * order; they are not final, so any code can reassign them.
 */
package app.res;

public final class MenuIds {
    // Compile-time ids for menu resources.

    public static int menuIda = 2131755022;

    public static int menuIdb = 2131755023;

    public static int menuIdc = 2131755024;

    public static int menuIdd = 2131755025;

    public static int menuIde = 2131755026;

    public static int menuIdf = 2131755027;

    public static int menuIdg = 2131755028;

    public static int menuIdh = 2131755029;

    public static int menuIdi = 2131755030;

    public static int menuIdj = 2131755031;
}
