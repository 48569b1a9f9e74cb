package numeric;

/**
 * The primitive conversions that NumericCasts hands on to: Java's narrowing casts (a fraction is
 * dropped toward zero; NaN gives 0; a value out of range saturates from floating point and keeps the
 * low bits from long).
 */
public class NumericCore {

    public static int intToInt(int initialValue) {
        return initialValue;
    }

    public static int longToInt(long initialValue) {
        return (int) initialValue;
    }

    public static int doubleToInt(double initialValue) {
        return (int) initialValue;
    }

    public static int floatToInt(float initialValue) {
        return (int) initialValue;
    }

    public static long doubleToLong(double initialValue) {
        return (long) initialValue;
    }

    public static long floatToLong(float initialValue) {
        return (long) initialValue;
    }
}
