/*
 * Exposes the resource id for the code-copied string as a static field.
 */
package resources;

public final class ResourceIds {
    /**
     * Not final, so any code can reassign it.
     */
    public static int codeCopied = au.com.valrevan.authenticator.R.string.code_copied;
}
