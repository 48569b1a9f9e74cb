package au.com.valrevan.oneui.compose;

/**
 * Holds the resource id needed by the compilation unit.
 */
public final class ResourceIds {
    /**
     * Not final, so this value can be reassigned at runtime.
     */
    public static int resourceId = 2131231163;
}
