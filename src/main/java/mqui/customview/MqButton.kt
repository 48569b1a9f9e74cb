/*
 * Wraps the composable MqButton in a classic Android View so it can be placed in XML layouts and
 * driven from View code. Each public property is backed by a ViewValueDelegate whose change
 * callback writes that one value into a copy of the single ButtonState held in a Compose mutable
 * state, and Content reads that state. XML attributes are read once in init and pushed through the
 * same setters, while enabled and click handling reach the state through overridden View methods.
 * The state has to exist before init assigns anything, which the declaration order ensures.
 */
package mqui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.testTag
import mqui.compose.ViewValueDelegate
import app.ui.textfield.ButtonVariant as ButtonHierarchy
import app.ui.textfield.ImageSize as ButtonSize
import app.ui.textfield.LayoutMode as ButtonWidth
import mqui.customview.MqButton
import app.ui.icons.AlertIcons
import resources.R
import app.theme.AppTheme

/**
 * The lint suppression covers the styleable read in init being named MqButtonAttributes rather
 * than after the class.
 */
@SuppressLint("CustomViewStyleable")
class MqButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Each delegate starts with the value the composable sees until XML or code sets it, and on
     * change replaces state.value with a copy differing in one field; replacing rather than
     * mutating is what lets Compose observe the change.
     */
    private val buttonWidthDelegate = ViewValueDelegate(ButtonWidth.FULL) {
        state.value = state.value.copy(width = it)
    }

    private val buttonSizeDelegate = ViewValueDelegate(ButtonSize.L) {
        state.value = state.value.copy(size = it)
    }

    private val showSpinnerDelegate = ViewValueDelegate(false) {
        state.value = state.value.copy(showSpinner = it)
    }

    private val showLeadingIconDelegate = ViewValueDelegate(false) {
        state.value = state.value.copy(showLeadingIcon = it)
    }

    private val leadingIconIdDelegate = ViewValueDelegate(AlertIcons.NO_RESOURCE) {
        state.value = state.value.copy(leadingIconId = it)
    }

    private val showTrailingIconDelegate = ViewValueDelegate(false) {
        state.value = state.value.copy(showTrailingIcon = it)
    }

    private val trailingIconIdDelegate = ViewValueDelegate(AlertIcons.NO_RESOURCE) {
        state.value = state.value.copy(trailingIconId = it)
    }

    private val buttonHierarchyDelegate = ViewValueDelegate(ButtonHierarchy.PRIMARY) {
        state.value = state.value.copy(buttonHierarchy = it)
    }

    private val leadingIconContentDescriptionDelegate = ViewValueDelegate<String?>(null) {
        state.value = state.value.copy(leadingIconContentDescription = it)
    }

    private val trailingIconContentDescriptionDelegate = ViewValueDelegate<String?>(null) {
        state.value = state.value.copy(trailingIconContentDescription = it)
    }

    private val onClickLabelDelegate = ViewValueDelegate<String?>(null) {
        state.value = state.value.copy(onClickLabel = it)
    }

    /**
     * Label defaults to an empty string and is non-null here, although ButtonState.label is
     * nullable.
     */
    private val labelDelegate = ViewValueDelegate("") {
        state.value = state.value.copy(label = it)
    }

    private val labelDescriptionDelegate = ViewValueDelegate<String?>(null) {
        state.value = state.value.copy(labelDescription = it)
    }
    /**
     * An empty test tag means Content applies no testTag modifier at all.
     */
    private val testTagDelegate = ViewValueDelegate("") {
        state.value = state.value.copy(testTag = it)
    }

    /**
     * Kept here instead of on the View so the Compose onClick lambda can forward to it.
     */
    private var onClickListener: View.OnClickListener? = null

    var buttonWidth: ButtonWidth by buttonWidthDelegate
    var buttonSize: ButtonSize by buttonSizeDelegate
    var showSpinner: Boolean by showSpinnerDelegate
    var showLeadingIcon: Boolean by showLeadingIconDelegate
    var leadingIconId: Int by leadingIconIdDelegate
    var showTrailingIcon: Boolean by showTrailingIconDelegate
    var trailingIconId: Int by trailingIconIdDelegate
    var buttonHierarchy: ButtonHierarchy by buttonHierarchyDelegate
    var leadingIconContentDescription: String? by leadingIconContentDescriptionDelegate
    var trailingIconContentDescription: String? by trailingIconContentDescriptionDelegate
    var onClickLabel: String? by onClickLabelDelegate
    var label: String by labelDelegate
    var labelDescription: String? by labelDescriptionDelegate
    var testTag: String by testTagDelegate

    /**
     * Reads onClickListener when invoked, not when created, so a listener set after construction
     * is used without rebuilding ButtonState; with no listener a click does nothing.
     */
    private val onClick: () -> Unit = { onClickListener?.onClick(this) }

    /**
     * Declared after the properties so its initializer reads their defaults through the delegate
     * getters, yet before init so the setters called there already have a state to copy. The
     * initial enabled value comes from the View's isEnabled at this point.
     */
    private val state = mutableStateOf(
        ButtonState(
            testTag,
            buttonWidth,
            buttonSize,
            isEnabled,
            buttonHierarchy,
            showSpinner,
            showLeadingIcon,
            leadingIconId,
            showTrailingIcon,
            trailingIconId,
            leadingIconContentDescription,
            trailingIconContentDescription,
            label,
            labelDescription,
            onClickLabel,
            onClick
        )
    )

    init {
        // Makes the whole view move as one unit during activity transitions instead of its Compose
        // children separately.
        isTransitionGroup = true
        attrs?.let {
            // Attributes are only read when the view is inflated with an AttributeSet;
            // code-created buttons keep the delegate defaults.
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.MqButtonAttributes, defStyleAttr, 0
            )
            // Enum attributes are stored as ordinals, for example an XML value of 0 selects
            // values()[0]; a value outside the enum's range throws when indexed, so the XML enum
            // order must match the Kotlin enum.
            buttonWidth = ButtonWidth.values()[typedArray.getInt(
                R.styleable.MqButtonAttributes_width, ButtonWidth.FULL.ordinal
            )]
            buttonSize = ButtonSize.values()[typedArray.getInt(
                R.styleable.MqButtonAttributes_size, ButtonSize.L.ordinal
            )]
            showSpinner = typedArray.getBoolean(R.styleable.MqButtonAttributes_showSpinner, false)
            buttonHierarchy = ButtonHierarchy.values()[typedArray.getInt(
                R.styleable.MqButtonAttributes_buttonHierarchy, ButtonHierarchy.PRIMARY.ordinal
            )]
            showLeadingIcon = typedArray.getBoolean(R.styleable.MqButtonAttributes_showLeadingIcon, false)
            leadingIconId = typedArray.getResourceId(
                R.styleable.MqButtonAttributes_leadingIconId, AlertIcons.NO_RESOURCE
            )
            showTrailingIcon = typedArray.getBoolean(R.styleable.MqButtonAttributes_showTrailingIcon, false)
            trailingIconId = typedArray.getResourceId(
                R.styleable.MqButtonAttributes_trailingIconId, AlertIcons.NO_RESOURCE
            )
            // getString yields null when the attribute is absent, which these nullable properties
            // keep as is.
            leadingIconContentDescription = typedArray.getString(
                R.styleable.MqButtonAttributes_leadingIconContentDescription
            )
            trailingIconContentDescription = typedArray.getString(
                R.styleable.MqButtonAttributes_trailingIconContentDescription
            )
            onClickLabel = typedArray.getString(R.styleable.MqButtonAttributes_onClickLabel)
            label = typedArray.getString(R.styleable.MqButtonAttributes_label) ?: ""
            // A missing labelDescription becomes an empty string here, not the null its delegate
            // starts with.
            labelDescription = typedArray.getString(R.styleable.MqButtonAttributes_labelDescription) ?: ""
            testTag = typedArray.getString(R.styleable.MqButtonAttributes_testTag) ?: ""
            // Assigning isEnabled goes through the overridden setEnabled, so the Compose state
            // receives it too.
            isEnabled = typedArray.getBoolean(R.styleable.MqButtonAttributes_enabled, true)
            // Returns the TypedArray to the system; nothing may be read from it afterwards.
            typedArray.recycle()
        }
    }

    @Composable
    override fun Content() {
        AppTheme {
            // Reading state.value inside composition subscribes Content, so each replacement of
            // the state recomposes the button with the new values.
            val buttonState = state.value
            MqButton(
                modifier = if (buttonState.testTag.isNotEmpty()) {
                    Modifier.testTag(buttonState.testTag) // Use custom test tag
                } else {
                    Modifier
                },
                buttonWidth = buttonState.width,
                buttonSize = buttonState.size,
                label = buttonState.label,
                labelDescription = buttonState.labelDescription,
                buttonHierarchy = buttonState.buttonHierarchy,
                enabled = buttonState.enabled,
                showSpinner = buttonState.showSpinner,
                showLeadingIcon = buttonState.showLeadingIcon,
                leadingIconId = buttonState.leadingIconId,
                showTrailingIcon = buttonState.showTrailingIcon,
                trailingIconId = buttonState.trailingIconId,
                leadingIconContentDescription = buttonState.leadingIconContentDescription,
                trailingIconContentDescription = buttonState.trailingIconContentDescription,
                onClickLabel = buttonState.onClickLabel,
                onClick = buttonState.onClick
            )
        }
    }

    /**
     * Calls super first so the View flag and the Compose state agree; copy keeps every other field
     * unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        state.value = state.value.copy(enabled = enabled)
    }

    /**
     * Skips super, so the View itself is not made clickable and never calls the listener; clicks
     * arrive only through the composable's onClick.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * Immutable snapshot of everything the composable needs. Because it is a data class and
     * onClick stays the same instance, assigning a copy with identical values compares equal under
     * mutableStateOf's default structural policy and triggers no recomposition.
     */
    private data class ButtonState(
        val testTag: String,
        val width: ButtonWidth,
        val size: ButtonSize,
        val enabled: Boolean,
        val buttonHierarchy: ButtonHierarchy,
        val showSpinner: Boolean,
        val showLeadingIcon: Boolean,
        val leadingIconId: Int,
        val showTrailingIcon: Boolean,
        val trailingIconId: Int,
        val leadingIconContentDescription: String?,
        val trailingIconContentDescription: String?,
        val label: String?,
        val labelDescription: String?,
        val onClickLabel: String?,
        val onClick: () -> Unit
    )
}
