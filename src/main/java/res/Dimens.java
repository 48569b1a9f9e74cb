package res;

/** Dimensions the recover screens name, from the linked R. */
public final class Dimens {
    public static final int closeIconSize = R.dimen.close_icon_size;
    public static final int closeIconThickness = R.dimen.close_icon_thickness;
}
