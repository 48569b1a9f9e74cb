package app.authenticator;

/** Drawables of a rolling-code row. */
public final class DrawableIds {
    public static int profileIcon = au.com.valrevan.authenticator.R.drawable.ic_profile;
}
