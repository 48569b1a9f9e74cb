/*
 * Holds animation resource ids as public static ints for the app's transitions. A run of literal
 * values comes first, then named fields that take their value from the fully qualified R when the
 * class is first initialized. Each field holds its own int, so several fields can name one
 * resource and still be reassigned one at a time.
 */
package app.res;

/**
 * 动画资源
 */
public final class AnimIds {
    // Compile-time ids for anim resources.
    public static int animIda = 2130771996;
    public static int animIdb = 2130771998;
    public static int animIdc = 2130772002;
    public static int animIdd = 2130772004;
    public static int animIde = 2130772017;
    public static int animIdf = 2130772019;
    public static int animIdg = 2130772020;
    public static int animIdh = 2130772022;
    public static int animIdi = 2130772024;
    public static int animIdj = 2130772028;
    public static int animIdk = 2130772029;

    // The screens' open and close transitions (app.widget.Insets), from the linked R.
    public static int narrowLeft = au.com.valrevan.authenticator.R.anim.nav_narrow_enter;
    public static int narrowTop = au.com.valrevan.authenticator.R.anim.nav_hold;
    public static int narrowBottom = au.com.valrevan.authenticator.R.anim.nav_narrow_exit;
    /**
     * mediumRight, wideLeft and wideRight hold the same fade-in resource as enterTransition, and
     * wideTop and wideBottom hold the same fade-out as exitTransition. These pairs animate alike
     * until one field is reassigned on its own.
     */
    public static int mediumRight = au.com.valrevan.authenticator.R.anim.nav_fade_in;
    public static int mediumBottom = au.com.valrevan.authenticator.R.anim.nav_slide_down;
    public static int wideLeft = au.com.valrevan.authenticator.R.anim.nav_fade_in;
    public static int wideTop = au.com.valrevan.authenticator.R.anim.nav_fade_out;
    public static int wideRight = au.com.valrevan.authenticator.R.anim.nav_fade_in;
    public static int wideBottom = au.com.valrevan.authenticator.R.anim.nav_fade_out;
    public static int tallLeft = au.com.valrevan.authenticator.R.anim.nav_slide_up;

    // The transition to the dashboard after a reset (SessionExpiredNavigator).
    public static int enterTransition = au.com.valrevan.authenticator.R.anim.nav_fade_in;
    public static int exitTransition = au.com.valrevan.authenticator.R.anim.nav_fade_out;
}
