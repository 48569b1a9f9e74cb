/*
 * Holds the generated view ids of the rolling-code row as static int fields, so callers in this
 * package can find those views without naming the authenticator module's R class.
 */
package app.authenticator;

/** Views of a rolling-code row (item_rolling_code). */
public final class ViewIds {
    /**
     * Each field copies the R.id value of the same name when the class is first loaded.
     */
    public static int txtMac = au.com.valrevan.authenticator.R.id.txtMac;
    public static int txtZaldeLia = au.com.valrevan.authenticator.R.id.txtZaldeLia;
    public static int zaldeLiaBgView = au.com.valrevan.authenticator.R.id.zaldeLiaBgView;
    public static int zaldeLiaLayout = au.com.valrevan.authenticator.R.id.zaldeLiaLayout;
    public static int reenterDetailsLayout = au.com.valrevan.authenticator.R.id.reenterDetailsLayout;
    public static int viewEnablePushNotification = au.com.valrevan.authenticator.R.id.viewEnablePushNotification;
    public static int txtUserName = au.com.valrevan.authenticator.R.id.txtUserName;
    public static int txtDebugLabel = au.com.valrevan.authenticator.R.id.txtDebugLabel;
    public static int imgCopyZaldeLia = au.com.valrevan.authenticator.R.id.imgCopyZaldeLia;
    public static int avatarComposeView = au.com.valrevan.authenticator.R.id.avatarComposeView;
}
