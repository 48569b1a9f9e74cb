package app.res2;

/**
 * Same pattern as ResourceIds: one public static int that is not final.
 */
public final class StyleIds {

    /**
     * The name matches the value. Keep both in step if either changes.
     */
    public static int resourceId2131952470 = 2131952470;

    // The MFA detail rows' key-value style (bold values), from the linked R.
    public static int font800 = R.style.KeyValue_Font800;
}
