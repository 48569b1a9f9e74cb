package app.resources.ids;

import au.com.valrevan.authenticator.R;

/**
 * The view ids of the welcome screen's bindings (ActivityMainBinding, PanelBinding,
 * VideoLayoutBinding). The first commit held them as numbers outside the app's package id, which
 * no linked resource can take: they point at the linked R's ids instead.
 */
public final class ResourceIdsGroupB {
    public static int idA = R.id.image_view;
    public static int idB = R.id.close_full_screen;
    public static int idC = R.id.divider;
    public static int idD = R.id.first_card;
    public static int idE = R.id.container;
    public static int idF = R.id.full_screen_video_view;
    public static int idG = R.id.header;
    public static int idH = R.id.layout_video;
    public static int idI = R.id.title;
    public static int idJ = R.id.scroll_content;
    public static int idK = R.id.second_card;
    public static int idL = R.id.setup_sticky_button;
    public static int idM = R.id.third_card;
    public static int idN = R.id.subtitle;
    public static int idO = R.id.video_view;
    public static int idP = R.id.welcome_title;
}
