/*
 * An Android View that hosts a Compose alert so XML layouts and View-based code can show it. Each
 * public property keeps its own value and, when it changes, writes a copied MqAlertState into one
 * Compose MutableState; Content reads that state, so the alert recomposes. The init block reads
 * the styled XML attributes after the state exists and routes each value through the property
 * setters. Button clicks travel from the composable through two fixed lambdas to whichever
 * View.OnClickListener was last registered, which receives this view.
 */
package mqui.unapproved.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.theme.AppTheme
import mqui.compose.ViewValueDelegate
import mqui.unapproved.compose.AlertButton
import mqui.unapproved.compose.AlertType as MqAlertType
import mqui.unapproved.compose.showAlert
import res.Styleable

/**
 * MqAlert Custom Control
 *
 *
 * **XML Attributes**
 *
 * <table>
 * <tr><th>Attribute</th><th>Description</th></tr>
 * <tr><td><code>{@link Styleable#MqAlertAttributes_alertType alertType}</code></td><td>Alert Type</td></tr>
 * <tr><td><code>{@link Styleable#MqAlertAttributes_heading heading}</code></td><td>Alert Heading Text</td></tr>
 * <tr><td><code>{@link Styleable#MqAlertAttributes_text text}</code></td><td>Alert Body Text</td></tr>
 * <tr><td><code>{@link Styleable#MqAlertAttributes_button1Label button1Label}</code></td><td>Button 1 Label</td></tr>
 * <tr><td><code>{@link Styleable#MqAlertAttributes_button1ShowTrailingIcon button1ShowTrailingIcon}</code></td><td>Boolean to show Button 1 Trailing Icon</td></tr>
 * <tr><td><code>{@link Styleable#MqAlertAttributes_button1TrailingIconId button1TrailingIconId}</code></td><td>Button 1 Trailing Icon Resource Id</td></tr>
 * <tr><td><code>{@link Styleable#MqAlertAttributes_button1TestTag button1TestTag}</code></td><td>Button 1 Test Tag</td></tr>
 * <tr><td><code>{@link Styleable#MqAlertAttributes_button2Label button2Label}</code></td><td>Button 2 Label</td></tr>
 * <tr><td><code>{@link Styleable#MqAlertAttributes_button2TestTag button2TestTag}</code></td><td>Button 2 Test Tag</td></tr>
 * </table>
 *
 */
@SuppressLint("CustomViewStyleable")
class MqAlert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The delegate's callback copies the new type into state, the same way the hand-written
     * setters below do.
     */
    var alertType : MqAlertType by ViewValueDelegate(MqAlertType.INFO) { state.value = state.value.copy(alertType = it) }
    var heading : String? = null
    set(value) {
        // The equality check skips building a new state copy when the value is unchanged; property
        // initializers do not run this setter, so state is not touched before it exists.
        if (field != value) {
            field = value
            state.value = state.value.copy(heading = value)
        }
    }
    var text : String = ""
    set(value) {
        if (field != value) {
            field = value
            state.value = state.value.copy(text = value)
        }
    }
    var button1Label : String? = null
    set(value) {
        if (field != value) {
            field = value
            state.value = state.value.copy(button1Label = value)
        }
    }
    var button1ShowTrailingIcon : Boolean = false
    set(value) {
        if (field != value) {
            field = value
            state.value = state.value.copy(button1ShowTrailingIcon = value)
        }
    }
    /**
     * 0 is also the fallback used when the XML attribute is absent.
     */
    var button1TrailingIconId : Int = 0
    set(value) {
        if (field != value) {
            field = value
            state.value = state.value.copy(button1TrailingIconId = value)
        }
    }
    /**
     * Defaults to the tag defined by AlertButton, so tests can find the button without any XML
     * override.
     */
    var button1TestTag : String = AlertButton.BUTTON1.testTag
    set(value) {
        if (field != value) {
            field = value
            state.value = state.value.copy(button1TestTag = value)
        }
    }
    var button2Label : String? = null
    set(value) {
        if (field != value) {
            field = value
            state.value = state.value.copy(button2Label = value)
        }
    }
    var button2TestTag : String = AlertButton.BUTTON2.testTag
    set(value) {
        if (field != value) {
            field = value
            state.value = state.value.copy(button2TestTag = value)
        }
    }

    /**
     * Content reads only this snapshot, so a change reaches the UI only by going through a
     * property setter that copies it.
     */
    private data class MqAlertState(
        val heading: String?,
        val text: String,
        val button1Label: String?,
        val button1ShowTrailingIcon: Boolean,
        val button1TrailingIconId: Int,
        val button1TestTag: String,
        val button2Label: String?,
        val button2TestTag: String,
        val alertType: MqAlertType,
    )

    /**
     * Must be declared after every property because its initializer reads their current values.
     */
    private val state: MutableState<MqAlertState> =
        mutableStateOf(
            MqAlertState(
                heading,
                text,
                button1Label,
                button1ShowTrailingIcon,
                button1TrailingIconId,
                button1TestTag,
                button2Label,
                button2TestTag,
                alertType
            )
        )

    init {
        /**
         * Makes this view animate as a single unit during view transitions.
         */
        setTransitionGroup(true)

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, Styleable.MqAlertAttributes, defStyleAttr, 0)
                .apply {
                    // An absent heading stays null, while an absent text falls back to an empty
                    // string.
                    heading = getString(Styleable.MqAlertAttributes_heading)
                    text = getString(Styleable.MqAlertAttributes_text) ?: ""
                    // Absent button labels become an empty string here, whereas a view built in
                    // code keeps null until a label is set.
                    button1Label = getString(Styleable.MqAlertAttributes_button1Label) ?: ""
                    button1ShowTrailingIcon = getBoolean(Styleable.MqAlertAttributes_button1ShowTrailingIcon, false)
                    button1TrailingIconId = getResourceId(Styleable.MqAlertAttributes_button1TrailingIconId, 0)
                    button1TestTag = getString(Styleable.MqAlertAttributes_button1TestTag) ?: AlertButton.BUTTON1.testTag
                    button2Label = getString(Styleable.MqAlertAttributes_button2Label) ?: ""
                    button2TestTag = getString(Styleable.MqAlertAttributes_button2TestTag) ?: AlertButton.BUTTON2.testTag
                    // The XML integer is used as an enum ordinal, so the attribute's values must
                    // follow the AlertType declaration order, and a value past the end throws
                    // ArrayIndexOutOfBoundsException.
                    alertType = MqAlertType.values()[getInt(Styleable.MqAlertAttributes_alertType, MqAlertType.INFO.ordinal)]
                    // Returns the TypedArray to the system, so it must come after the last read.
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
            // Inside this block, button1Action and button2Action resolve to the view's private
            // lambdas because MqAlertState has no fields with those names.
            with(state.value) {
                showAlert(
                    alertType = alertType,
                    heading = heading,
                    text = text,
                    button1Label = button1Label,
                    button1TestTag = button1TestTag,
                    button1ShowTrailingIcon = button1ShowTrailingIcon,
                    button1TrailingIcon = button1TrailingIconId,
                    onButton1Click = button1Action,
                    button2Label = button2Label,
                    button2TestTag = button2TestTag,
                    onButton2Click = button2Action
                )
            }
        }
    }

    /**
     * Stays null until a setter is called, so a click before then does nothing.
     */
    private var button1OnClickListener: View.OnClickListener? = null
    private var button2OnClickListener: View.OnClickListener? = null

    /**
     * Replaces any earlier listener, so each button has at most one.
     */
    fun setButton1OnClickListener(l: View.OnClickListener) {
        button1OnClickListener = l
    }

    fun setButton2OnClickListener(l: View.OnClickListener) {
        button2OnClickListener = l
    }

    /**
     * Created once, so every recomposition passes the same function instance. The listener field
     * is read at click time, so a listener set after composition still takes effect.
     */
    private val button1Action: () -> Unit = { button1OnClickListener?.onClick(this) }
    private val button2Action: () -> Unit = { button2OnClickListener?.onClick(this) }

}
