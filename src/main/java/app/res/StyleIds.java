package app.res;

/**
 *样式和主题资源
 */
public final class StyleIds {
    // Compile-time ids for style resources.

    public static int styleIda=2131951635;

    /**
     * styleIdb, 0x7F130130, shares styleIda's 0x7F13 prefix; styleIda is 0x7F130013.
     */
    public static int styleIdb=2131951920;

    public static int styleIdc=2131951988;

    public static int styleIdd=2131952044;

    // Named ids the screens use, from the linked R.
    public static int dialogTheme = au.com.valrevan.authenticator.R.style.DialogTheme;

    // The rounded bottom sheet's dialog themes.
    public static int RoundedBottomSheetDialog = au.com.valrevan.authenticator.R.style.RoundedBottomSheetDialog;
    public static int RoundedBottomSheetDialogV2 = au.com.valrevan.authenticator.R.style.RoundedBottomSheetDialogV2;
    // ImpactRowKeyValueView's default style.
    public static int impactRowKeyValueView = au.com.valrevan.authenticator.R.style.ImpactRowKeyValueView;
}
