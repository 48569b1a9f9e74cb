package authcore;

/** View ids of the soft-locked MFA screen's layout, from the linked R. */
public final class ViewIds {
    public static final int fragmentContainer = au.com.valrevan.authenticator.R.id.fragment_container;
}
