package app.resources.ids;

public final class ResourceIdsGroupC {
    public static int idA;
    public static int idB;
    public static int idC;

    static {
        // Three values in a row, each one more than the previous.
        ResourceIdsGroupC.idA = -2130444288;
        ResourceIdsGroupC.idB = -2130444287;
        ResourceIdsGroupC.idC = -2130444286;
    }
}
