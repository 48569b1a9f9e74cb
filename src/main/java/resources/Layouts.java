package resources;

/** The soft-locked MFA screen's layout, from the linked R. */
public final class Layouts {
    public static final int softLockedActivity = au.com.valrevan.authenticator.R.layout.activity_mfa_soft_locked;
}
