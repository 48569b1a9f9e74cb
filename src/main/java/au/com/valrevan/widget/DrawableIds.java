/*
 * Holds public, mutable static resource identifiers: thirteen numbered drawable entries and three
 * named entries taken from the generated R class. Any of them can be reassigned at runtime, and
 * readers see the current value.
 */
package au.com.valrevan.widget;

public final class DrawableIds {
    public static int drawableId1 = 2131165285;
    public static int drawableId2 = 2131165286;
    public static int drawableId3 = 2131165385;
    public static int drawableId4 = 2131165581;
    public static int drawableId5 = 2131165582;
    public static int drawableId6 = 2131165583;
    public static int drawableId7 = 2131165584;
    public static int drawableId8 = 2131165585;
    public static int drawableId9 = 2131165587;
    public static int drawableId10 = 2131165588;
    public static int drawableId11 = 2131166027;
    public static int drawableId12 = 2131166028;
    public static int drawableId13 = 2131166056;

    // Named entries that PillTextView, SmartDividerView and ProgressStepsLayout read.
    public static int pillShape = R.drawable.pill_shape;
    /**
     * This and the next entry come from R.dimen, so they are dimension ids, not drawable ids.
     */
    public static int smart_divider_bg_top_margin = R.dimen.smart_divider_bg_top_margin;
    public static int progress_steps_divider_width = R.dimen.progress_steps_divider_width;
}
