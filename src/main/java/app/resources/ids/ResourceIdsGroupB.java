package app.resources.ids;

/**
 * The fields are not final, so the compiler does not inline them. Readers see these values only
 * after the static block runs.
 */
public final class ResourceIdsGroupB {
    public static int idA;
    public static int idB;
    public static int idC;
    public static int idD;
    public static int idE;
    public static int idF;
    public static int idG;
    public static int idH;
    public static int idI;
    public static int idJ;
    public static int idK;
    public static int idL;
    public static int idM;
    public static int idN;
    public static int idO;
    public static int idP;

    static {
        ResourceIdsGroupB.idA = -2130509824;
        ResourceIdsGroupB.idB = -2130509823;
        // The values skip one after idB and again after idH, so they cannot be recomputed by
        // counting up from idA.
        ResourceIdsGroupB.idC = -2130509821;
        ResourceIdsGroupB.idD = -2130509820;
        ResourceIdsGroupB.idE = -2130509819;
        ResourceIdsGroupB.idF = -2130509818;
        ResourceIdsGroupB.idG = -2130509817;
        ResourceIdsGroupB.idH = -2130509816;
        ResourceIdsGroupB.idI = -2130509814;
        ResourceIdsGroupB.idJ = -2130509813;
        ResourceIdsGroupB.idK = -2130509812;
        ResourceIdsGroupB.idL = -2130509811;
        ResourceIdsGroupB.idM = -2130509810;
        ResourceIdsGroupB.idN = -2130509809;
        ResourceIdsGroupB.idO = -2130509808;
        ResourceIdsGroupB.idP = -2130509807;
    }
}
