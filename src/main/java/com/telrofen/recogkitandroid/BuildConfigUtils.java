package com.telrofen.recogkitandroid;

public class BuildConfigUtils {
    private static int counter = 1;
    private static int seed;
    
    /**
     * Checks whether full RecogKit library build is available.
     * @return always true.
     */
    public static boolean isFullRecogKitAvailable() {
        // Always returns true. Its only effect is leaving counter at (seed + 21) % 128.
        int current = seed;
        int first = current + 51;
        counter = first % 128;
        int firstParity = first % 2;
        int second = current + 21;
        counter = second % 128;
        int secondParity = second % 2;
        return true;
    }
}
