package res;

/**
 * Styleable arrays and indexes the custom views read, from the linked R.
 */
public final class Styleable {

    private Styleable() {
    }

    // RippleFrameLayout's ripple colour.
    public static final int[] RippleView = R.styleable.RippleView;
    public static final int RippleView_rippleStyle = R.styleable.RippleView_rippleStyle;
}
