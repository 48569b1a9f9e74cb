package app.authenticator;

/** Layouts that the codes tab's rows inflate. */
public final class LayoutIds {
    public static int zaldeLiaItem = au.com.valrevan.authenticator.R.layout.item_rolling_code;
}
