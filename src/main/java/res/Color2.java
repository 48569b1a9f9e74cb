package res;

/** Colours the recover screens name, from the linked R. */
public final class Color2 {
    public static final int closeIcon = R.color.close_icon;
    public static final int filter_selected_text = R.color.filter_selected_text;
    public static final int filter_unselected_text = R.color.filter_unselected_text;
}
