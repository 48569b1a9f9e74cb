/*
 * Forwards each int or long conversion to the static method of the same name in NumericCore and
 * returns its result unchanged; the private constructor blocks instances.
 */
package numeric;

/**
 * Facade de tipos primitivos.
 */
public final class NumericCasts extends NumericCore {

    private NumericCasts() {}

    public static int intToInt(int initialValue) {
        // The call is qualified with NumericCore because this method hides the inherited one of
        // the same signature, so an unqualified call would recurse into itself.
        return NumericCore.intToInt(initialValue);
    }

    public static int longToInt(long initialValue) {
        return NumericCore.longToInt(initialValue);
    }

    public static int doubleToInt(double initialValue) {
        return NumericCore.doubleToInt(initialValue);
    }

    public static int floatToInt(float initialValue) {
        return NumericCore.floatToInt(initialValue);
    }

    public static long doubleToLong(double initialValue) {
        return NumericCore.doubleToLong(initialValue);
    }

    public static long floatToLong(float initialValue) {
        return NumericCore.floatToLong(initialValue);
    }

}
