package app.res;

/**
 * Its only id, 2130903056, is 0x7F030010 in hex.
 */
public final class ArrayIds {
    // Compile-time ids for array resources.

    public static int arrayIda = 2130903056;
}
