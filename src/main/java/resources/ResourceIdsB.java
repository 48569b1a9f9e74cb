package resources;

/** View ids the PIN setup screen uses, from the linked R. */
public final class ResourceIdsB {
    public static int fragment_container = au.com.valrevan.authenticator.R.id.fragment_container;
}
