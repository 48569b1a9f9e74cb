package resources;

/** Layouts the PIN setup screen uses, from the linked R. */
public final class ResourceIdsC {
    public static int activity_on_boarding = au.com.valrevan.authenticator.R.layout.activity_on_boarding;
}
