package app.resources.ids;

import au.com.valrevan.authenticator.R;

/**
 * The layouts of the welcome screen's bindings. As in {@link ResourceIdsGroupB}, the first commit's
 * numbers lay outside the app's package id; these point at the linked R's layouts.
 */
public final class ResourceIdsGroupC {
    public static int idA = R.layout.welcome_card;
    public static int idB = R.layout.activity_welcome;
    public static int idC = R.layout.activity_welcome_fullscreen_video;
}
