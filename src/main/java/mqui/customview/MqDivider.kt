/*
 * Hosts a Compose divider inside a classic View. The two public properties, set from code or from
 * XML attributes, are copied into one snapshot state object, and Content redraws the divider from
 * that object whenever it changes.
 */
package mqui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.theme.AppTheme
import app.ui.textfield.ToggleState
import app.ui.textfield.divider
import mqui.R
import mqui.compose.ViewValueDelegate

@SuppressLint("CustomViewStyleable")
class MqDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * The callback given to the delegate copies the new state into stateHolder and keeps the width
     * already stored there.
     */
    var dividerState: ToggleState by ViewValueDelegate<ToggleState>(ToggleState.DEFAULT) { newValue ->
        stateHolder.value = stateHolder.value.copy(dividerState = newValue)
    }

    /**
     * Starts from the default state's index. Only a changed value is pushed into stateHolder.
     */
    var dividerWidth = dividerState.index
        set(value) {
            if (field != value) {
                field = value
                stateHolder.value = stateHolder.value.copy(dividerWidth = value)
            }
        }

    /**
     * Declared after both properties so it can read their initial values, and before init so the
     * attribute assignments there find it already built.
     */
    private val stateHolder = mutableStateOf(
        MqDividerState(dividerState, dividerWidth)
    )


    init {
        isTransitionGroup = true

        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.MqDivider, defStyleAttr, 0).apply {
                // The XML value is used as an index into ToggleState's entries, so the attribute
                // values must follow the enum's declaration order.
                dividerState = ToggleState.values()[getInt(
                   R.styleable.MqDivider_dividerState, ToggleState.DEFAULT.ordinal)]
                // Only widths 1 and 2 are accepted; anything else falls back to 2.
                dividerWidth = getInt(R.styleable.MqDivider_dividerWidth, dividerState.index).let {
                    // For example, a value of 3 becomes null here and then 2.
                    if (it == 1 || it == 2) it else null
                } ?: 2
                // Returns the TypedArray to the system, so it must not be read after this.
                recycle()
            }
        }
    }

    @Composable
    override fun Content() = AppTheme {
        // Reading stateHolder.value subscribes this composition, so each copy written by the
        // setters triggers a redraw.
        stateHolder.value.let {
            divider(
                state = it.dividerState,
                thickness = it.dividerWidth
            )
        }
    }

    private data class MqDividerState(val dividerState: ToggleState, val dividerWidth: Int)
}
