/*
 * Re-exports the styleable attribute arrays and their indexes from R under one class. Each array
 * here is passed to obtainStyledAttributes, and each index field picks one value out of the
 * returned TypedArray. An index only has meaning against the array that shares its prefix.
 */
package res;

/**
 * Styleable arrays and indexes the custom views read, from the linked R.
 */
public final class Styleable {

    /**
     * The private constructor keeps the class a holder of constants with no instances.
     */
    private Styleable() {
    }

    // RippleFrameLayout's ripple colour.
    public static final int[] RippleView = R.styleable.RippleView;
    /**
     * Index of rippleStyle within the RippleView array. The array fields refer to the same array
     * object as R, so writing into one changes R's array too.
     */
    public static final int RippleView_rippleStyle = R.styleable.RippleView_rippleStyle;

    // FilterSelectedView's images, tints, text and sizes.
    public static final int[] FilterSelectedView = R.styleable.FilterSelectedView;
    public static final int FilterSelectedView_textAppearance = R.styleable.FilterSelectedView_textAppearance;
    public static final int FilterSelectedView_unselectedTextColor = R.styleable.FilterSelectedView_unselectedTextColor;
    public static final int FilterSelectedView_selectedTextColor = R.styleable.FilterSelectedView_selectedTextColor;
    public static final int FilterSelectedView_selectedImage = R.styleable.FilterSelectedView_selectedImage;
    public static final int FilterSelectedView_unselectedImage = R.styleable.FilterSelectedView_unselectedImage;
    public static final int FilterSelectedView_selectedTint = R.styleable.FilterSelectedView_selectedTint;
    public static final int FilterSelectedView_unselectedTint = R.styleable.FilterSelectedView_unselectedTint;
    public static final int FilterSelectedView_imageMarginStart = R.styleable.FilterSelectedView_imageMarginStart;
    /**
     * This is distinct from MqAlertAttributes_text. Each index counts positions in its own array,
     * so reading one array with the other's index gives a different attribute or runs out of
     * range.
     */
    public static final int FilterSelectedView_text = R.styleable.FilterSelectedView_text;
    public static final int FilterSelectedView_imageWidth = R.styleable.FilterSelectedView_imageWidth;
    public static final int FilterSelectedView_imageHeight = R.styleable.FilterSelectedView_imageHeight;

    // MqAlert's type, texts, buttons and test tags.
    public static final int[] MqAlertAttributes = R.styleable.MqAlertAttributes;
    /**
     * The index fields below all go with MqAlertAttributes. button1 has label, trailing icon and
     * test tag entries, while button2 has only a label and a test tag.
     */
    public static final int MqAlertAttributes_alertType = R.styleable.MqAlertAttributes_alertType;
    public static final int MqAlertAttributes_heading = R.styleable.MqAlertAttributes_heading;
    public static final int MqAlertAttributes_text = R.styleable.MqAlertAttributes_text;
    public static final int MqAlertAttributes_button1Label = R.styleable.MqAlertAttributes_button1Label;
    public static final int MqAlertAttributes_button1ShowTrailingIcon = R.styleable.MqAlertAttributes_button1ShowTrailingIcon;
    public static final int MqAlertAttributes_button1TrailingIconId = R.styleable.MqAlertAttributes_button1TrailingIconId;
    public static final int MqAlertAttributes_button1TestTag = R.styleable.MqAlertAttributes_button1TestTag;
    public static final int MqAlertAttributes_button2Label = R.styleable.MqAlertAttributes_button2Label;
    public static final int MqAlertAttributes_button2TestTag = R.styleable.MqAlertAttributes_button2TestTag;

    // MqSpinner's size and type.
    public static final int[] MqSpinnerAttributes = R.styleable.MqSpinnerAttributes;
    public static final int MqSpinnerAttributes_spinnerSize = R.styleable.MqSpinnerAttributes_spinnerSize;
    public static final int MqSpinnerAttributes_spinnerType = R.styleable.MqSpinnerAttributes_spinnerType;
}
