/*
 * Holds two int fields set in the static block. idSecond is declared later without an initializer,
 * so the block's value stays in place.
 */
package app.resources.ids;

public final class ResourceIdsGroupA {
    public static int idFirst;

    static {
        idFirst = -2130640896;
        ResourceIdsGroupA.idSecond = -2130640895;
    }

    public static int idSecond;
}
