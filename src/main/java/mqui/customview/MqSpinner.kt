package mqui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.theme.AppTheme
import app.ui.textfield.LabelColor
import app.ui.textfield.SpacingSize
import mqui.compose.ViewValueDelegate
import res.Styleable

/**
 * MqSpinner Custom Control
 *
 *
 * **XML Attributes**
 *
 * <table>
 * <tr><th>Attribute</th><th>Description</th></tr>
 * <tr><td><code>{@link res.Styleable#MqSpinnerAttributes_spinnerSize spinnerSize}</code></td><td>SPINNER Size</td></tr>
 * <tr><td><code>{@link res.Styleable#MqSpinnerAttributes_spinnerType spinnerType}</code></td><td>SPINNER Type</td></tr>
 * </table>
 *
 */
@SuppressLint("CustomViewStyleable")
class MqSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The lambda copies each new size into state, which is what Content reads.
     */
    var spinnerSize : SpacingSize by ViewValueDelegate(SpacingSize.M) { state.value = state.value.copy(size = it) }
    var spinnerType : LabelColor by ViewValueDelegate(LabelColor.BRAND) { state.value = state.value.copy(type = it) }

    /**
     * Both settings are held in one immutable snapshot, so Content reads them together from a
     * single state.
     */
    private data class SpinnerState(val size: SpacingSize, val type: LabelColor)

    /**
     * This is declared before the init block because the XML assignments there go through
     * delegates whose lambdas write to state. It starts from the delegate defaults, M and BRAND.
     */
    private val state: MutableState<SpinnerState> =
        mutableStateOf(SpinnerState(spinnerSize, spinnerType))

    init {
        /**
         * This lets activity transitions move this view as one unit instead of its children.
         */
        setTransitionGroup(true)

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, Styleable.MqSpinnerAttributes, defStyleAttr, 0)
                .apply {
                    // The XML integer is used as an enum ordinal, so the attribute's values must
                    // follow the SpacingSize declaration order. A value past the end throws
                    // ArrayIndexOutOfBoundsException.
                    spinnerSize = SpacingSize.values()[getInt(Styleable.MqSpinnerAttributes_spinnerSize, SpacingSize.M.ordinal)]
                    spinnerType = LabelColor.values()[getInt(Styleable.MqSpinnerAttributes_spinnerType, LabelColor.BRAND.ordinal)]
                    // The TypedArray must not be read after recycle, so every attribute is taken
                    // first.
                    recycle()
                }
        }
    }
    
    /**
     * Composable that is drawn inside the [composition]. Subclasses should either override
     * this method or add a @[Composable] annotated method that emits the contents using Compose UI.
     * For more information see [AbstractComposeView].
     */
    @Composable
    override fun Content() {
        AppTheme {
            app.ui.textfield.MqSpinner(
                size = state.value.size,
                labelColor = state.value.type
            )
        }
    }
}
