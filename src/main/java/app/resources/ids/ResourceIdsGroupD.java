/*
 * Nine public, non-final int fields, set once in the static initializer when the class first
 * loads. Each value is its own literal, so editing one leaves the others unchanged. Because the
 * fields are mutable, any code can overwrite them later.
 */
package app.resources.ids;

public final class ResourceIdsGroupD {
    public static int idA;
    public static int idB;
    public static int idC;
    public static int idD;
    public static int idE;
    public static int idF;
    public static int idG;
    public static int idH;
    public static int idI;

    static {
        ResourceIdsGroupD.idA = -2130378752;
        ResourceIdsGroupD.idB = -2130378751;
        ResourceIdsGroupD.idC = -2130378750;
        ResourceIdsGroupD.idD = -2130378748;
        ResourceIdsGroupD.idE = -2130378747;
        ResourceIdsGroupD.idF = -2130378746;
        ResourceIdsGroupD.idG = -2130378745;
        ResourceIdsGroupD.idH = -2130378744;
        ResourceIdsGroupD.idI = -2130378743;
    }
}
