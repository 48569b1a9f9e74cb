package app.res2;

/**
 * Same pattern as ResourceIds: one public static int that is not final.
 */
public final class StyleIds {

    /**
     * The name matches the value. Keep both in step if either changes.
     */
    public static int resourceId2131952470 = 2131952470;

    /** The key-value rows of the MFA screen, with a heavy value (au.com.valrevan.mfa.view.MfaKeyValueItem). */
    public static int font800 = R.style.KeyValueView_Font800;
}
