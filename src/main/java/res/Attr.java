package res;

/**
 * Theme attributes the custom views read, from the linked R.
 */
public final class Attr {

    private Attr() {
    }

    // SeekBarView's default colours.
    public static final int progressColor = R.attr.progressColor;
    public static final int progressBackgroundColor = R.attr.progressBackgroundColor;
}
