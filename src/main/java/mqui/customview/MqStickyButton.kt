/*
 * Hosts a Compose group of up to three buttons (primary, secondary and text) inside a classic
 * Android View, so that XML layouts and View code can set it up. Each public property gives its
 * delegate a lambda that replaces the single MutableState holding an immutable StickyButtonState
 * with a copy that carries the new value. Content reads that state, so Compose redraws the group
 * after a replacement. Construction order matters: the click lambdas are built first, then the
 * state that captures them, then the init block that reads XML attributes and assigns each
 * property. Because the state already exists at that point, every assignment updates it.
 */
package mqui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.semantics
import app.ui.icons.AlertIcons
import app.ui.textfield.LogoVariant
import mqui.R
import mqui.compose.PrimaryButtonHierarchy
import mqui.compose.StickyButtonTestTag
import app.ui.textfield.stickyButtonGroup
import mqui.compose.ViewValueDelegate
import mqui.compose.isNtbFlow
import androidx.compose.ui.semantics.isTraversalGroup
import app.theme.AppTheme

/**
 * Sticky button group consisting of an optional primary button, an optional secondary button and an
 * optional text button.
 */
@SuppressLint("CustomViewStyleable")
class MqStickyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Adds padding for the navigation bar
     */
    var isNavigationBarsPaddingRequired: Boolean by ViewValueDelegate(true) {
        // The value reaches the group as primaryPadded in Content. Like every setter lambda here,
        // it writes back a whole new copy rather than changing a field in place, because the state
        // class is immutable.
        state.value = state.value.copy(isNavigationBarsPaddingRequired = it)
    }

    /**
     * set a label for the primary button
     */
    var primaryLabel: String? by ViewValueDelegate("") { state.value = state.value.copy(primaryLabel = it) }

    /** set a label for the a11y description */
    var primaryLabelDescription: String? by ViewValueDelegate(primaryLabel) { state.value = state.value.copy(primaryLabelDescription = it) }

    /** set a style for the primary button */
    var primaryButtonHierarchy: PrimaryButtonHierarchy? by ViewValueDelegate(PrimaryButtonHierarchy.PRIMARY) {
        // Content checks this field only for MONO, which maps to LogoVariant.MONO. PRIMARY, any
        // other value and null all map to LogoVariant.PRIMARY.
        state.value = state.value.copy(primaryButtonHierarchy = it)
    }

    /** Sets whether the primary button is visible */
    var primaryVisible: Boolean by ViewValueDelegate(true) {
        state.value = state.value.copy(primaryVisible = it)
    }

    /** Sets whether the primary button is enabled */
    var primaryEnabled: Boolean by ViewValueDelegate(true) {
        state.value = state.value.copy(primaryEnabled = it)
    }

    /** Sets whether the primary button should show a spinner inside */
    var primaryShowSpinner: Boolean by ViewValueDelegate(false) {
        state.value = state.value.copy(primaryShowSpinner = it)
    }

    /** Sets a test tag for the primary button */
    var primaryTestTag: String by ViewValueDelegate(StickyButtonTestTag.PRIMARY.value) {
        // The default comes from StickyButtonTestTag.PRIMARY, and XML can override it. Content
        // passes the tag to the group unchanged, so tests find the button by this exact string.
        state.value = state.value.copy(primaryTestTag = it)
    }

    /**
     * set a label for the secondary button
     */
    var secondaryLabel: String? by ViewValueDelegate("") { state.value = state.value.copy(secondaryLabel = it) }

    /** set a label for the a11y description */
    var secondaryLabelDescription: String? by ViewValueDelegate(secondaryLabel) { state.value = state.value.copy(secondaryLabelDescription = it) }

    /** Sets whether the secondary button is visible */
    var secondaryVisible: Boolean by ViewValueDelegate(true) {
        state.value = state.value.copy(secondaryVisible = it)
    }

    /** Sets whether the secondary button is enabled */
    var secondaryEnabled: Boolean by ViewValueDelegate(true) {
        state.value = state.value.copy(secondaryEnabled = it)
    }

    /** Sets whether the secondary button should show a spinner inside */
    var secondaryShowSpinner: Boolean by ViewValueDelegate(false) {
        state.value = state.value.copy(secondaryShowSpinner = it)
    }

    /** Sets a test tag for the secondary button */
    var secondaryTestTag: String by ViewValueDelegate(StickyButtonTestTag.SECONDARY.value) {
        // Same pattern as primaryTestTag, with the default taken from
        // StickyButtonTestTag.SECONDARY.
        state.value = state.value.copy(secondaryTestTag = it)
    }

    /**
     * set a label for the text button
     */
    var textButtonLabel: String? by ViewValueDelegate("") { state.value = state.value.copy(textButtonLabel = it) }


    /** set a label for the a11y description */
    var textButtonLabelDescription: String? by ViewValueDelegate(textButtonLabel) { state.value = state.value.copy(textButtonLabelDescription = it) }

    /** Sets whether the text button is visible */
    var textButtonVisible: Boolean by ViewValueDelegate(true) {
        state.value = state.value.copy(textButtonVisible = it)
    }

    /** Sets whether the text button is enabled */
    var textButtonEnabled: Boolean by ViewValueDelegate(true) {
        state.value = state.value.copy(textButtonEnabled = it)
    }

    /** Sets whether the text button should show a spinner inside */
    var textButtonShowSpinner: Boolean by ViewValueDelegate(false) {
        state.value = state.value.copy(textButtonShowSpinner = it)
    }

    /** Sets a test tag for the text button */
    var textButtonTestTag: String by ViewValueDelegate(StickyButtonTestTag.TEXT.value) {
        // Same pattern as the other test tags, with the default taken from
        // StickyButtonTestTag.TEXT.
        state.value = state.value.copy(textButtonTestTag = it)
    }

    /**
     * click listener for primary button
     */
    private var onPrimaryButtonClickListener: View.OnClickListener? = null

    /**
     * Only the field is stored and the state is not touched. primaryButtonOnClick reads this field
     * each time a click happens, so a listener set at any time, even after the first composition,
     * takes effect on the next click.
     */
    fun setOnPrimaryButtonClickListener(listener: View.OnClickListener?) {
        onPrimaryButtonClickListener = listener
    }


    /**
     * click listener for secondary button
     */
    private var onSecondaryButtonClickListener: View.OnClickListener? = null

    /**
     * Works like setOnPrimaryButtonClickListener: storing the field is enough because
     * secondaryButtonOnClick looks it up on each click.
     */
    fun setOnSecondaryButtonClickListener(listener: View.OnClickListener?) {
        onSecondaryButtonClickListener = listener
    }

    /**
     * click listener for text button
     */
    private var onTextButtonClickListener: View.OnClickListener? = null

    /**
     * Works like the other listener setters. Passing null makes later text-button clicks do
     * nothing, because textButtonOnClick calls the listener with a safe call.
     */
    fun setOnTextButtonClickListener(listener: View.OnClickListener?) {
        onTextButtonClickListener = listener
    }

    /** Show icon on the primary button */
    var showPrimaryButtonLeadingIcon: Boolean by ViewValueDelegate(false) {
        // This flag decides whether primaryLeadingIconId reaches the group. When it is false,
        // Content sends AlertIcons.DEFAULT whatever id has been set.
        state.value = state.value.copy(showPrimaryButtonLeadingIcon = it)
    }

    /** Show icon on the secondary button */
    var showSecondaryButtonLeadingIcon: Boolean by ViewValueDelegate(false) {
        // Works like showPrimaryButtonLeadingIcon, but gates secondaryLeadingIconId.
        state.value = state.value.copy(showSecondaryButtonLeadingIcon = it)
    }

    /** Show icon on the primary button */
    var showPrimaryButtonTrailingIcon: Boolean by ViewValueDelegate(false) {
        state.value = state.value.copy(showPrimaryButtonTrailingIcon = it)
    }

    /** Show icon on the secondary button */
    var showSecondaryButtonTrailingIcon: Boolean by ViewValueDelegate(false) {
        state.value = state.value.copy(showSecondaryButtonTrailingIcon = it)
    }

    /** set the primary button leading icon drawable resource id */
    var primaryLeadingIconId: Int by ViewValueDelegate(AlertIcons.DEFAULT) {
        // This id is used only while showPrimaryButtonLeadingIcon is true. For example, an id set
        // with the flag false still shows AlertIcons.DEFAULT until the flag becomes true.
        state.value = state.value.copy(primaryLeadingIconId = it)
    }

    /** set the primary button trailing icon drawable resource id */
    var primaryTrailingIconId: Int by ViewValueDelegate(AlertIcons.DEFAULT) {
        state.value = state.value.copy(primaryTrailingIconId = it)
    }

    /** set the secondary button leading icon drawable resource id */
    var secondaryLeadingIconId: Int by ViewValueDelegate(AlertIcons.DEFAULT) {
        // This id is used only while showSecondaryButtonLeadingIcon is true; otherwise the group
        // receives AlertIcons.DEFAULT.
        state.value = state.value.copy(secondaryLeadingIconId = it)
    }

    /** set the secondary button trailing icon drawable resource id */
    var secondaryTrailingIconId: Int by ViewValueDelegate(AlertIcons.DEFAULT) {
        state.value = state.value.copy(secondaryTrailingIconId = it)
    }

    /**
     * The lambda is declared above state because state captures it when it is built; if it came
     * after, the state would hold null here. It passes the whole MqStickyButton as the clicked
     * View, so a listener cannot tell the buttons apart by its argument.
     */
    private val primaryButtonOnClick: () -> Unit = {
        onPrimaryButtonClickListener?.onClick(this@MqStickyButton)
    }

    /**
     * This lambda must also stay above state for the same reason. It forwards a click on the
     * secondary button to onSecondaryButtonClickListener, if one is set.
     */
    private val secondaryButtonOnClick: () -> Unit = {
        onSecondaryButtonClickListener?.onClick(this@MqStickyButton)
    }

    /**
     * This lambda must also stay above state. It forwards a click on the text button to
     * onTextButtonClickListener, and does nothing when none is set.
     */
    private val textButtonOnClick: () -> Unit = {
        onTextButtonClickListener?.onClick(this@MqStickyButton)
    }

    /**
     * The initial snapshot reads every property's current value through its delegate, so it starts
     * out matching the defaults. By default, mutableStateOf compares values structurally with the
     * data class equals. Assigning a property its current value therefore makes an equal copy and
     * does not trigger a recomposition. The click lambdas stay the same instances, so they never
     * break that equality.
     */
    private val state: MutableState<StickyButtonState> = mutableStateOf(
        StickyButtonState(
            isNavigationBarsPaddingRequired = isNavigationBarsPaddingRequired,
            primaryLabel = primaryLabel,
            primaryLabelDescription = primaryLabelDescription,
            primaryButtonHierarchy = primaryButtonHierarchy,
            primaryVisible = primaryVisible,
            primaryEnabled = primaryEnabled,
            primaryShowSpinner = primaryShowSpinner,
            primaryButtonOnClick = primaryButtonOnClick,
            primaryTestTag = primaryTestTag,
            secondaryLabel = secondaryLabel,
            secondaryLabelDescription = secondaryLabelDescription,
            secondaryVisible = secondaryVisible,
            secondaryEnabled = secondaryEnabled,
            secondaryShowSpinner = secondaryShowSpinner,
            secondaryButtonOnClick = secondaryButtonOnClick,
            secondaryTestTag = secondaryTestTag,
            textButtonLabel = textButtonLabel,
            textButtonLabelDescription = textButtonLabelDescription,
            textButtonVisible = textButtonVisible,
            textButtonEnabled = textButtonEnabled,
            textButtonShowSpinner = textButtonShowSpinner,
            textButtonTestTag = textButtonTestTag,
            showPrimaryButtonLeadingIcon = showPrimaryButtonLeadingIcon,
            showSecondaryButtonLeadingIcon = showSecondaryButtonLeadingIcon,
            showPrimaryButtonTrailingIcon = showPrimaryButtonTrailingIcon,
            showSecondaryButtonTrailingIcon = showSecondaryButtonTrailingIcon,
            primaryLeadingIconId = primaryLeadingIconId,
            primaryTrailingIconId = primaryTrailingIconId,
            secondaryLeadingIconId = secondaryLeadingIconId,
            secondaryTrailingIconId = secondaryTrailingIconId,
            textButtonOnClick = textButtonOnClick
        )
    )

    /**
     * Kotlin runs initializers and init blocks in the order they appear, so this block runs after
     * state exists. Moving it above state would make the setter lambdas write to an uninitialized
     * field.
     */
    init {
        // ViewGroup.setTransitionGroup(true) makes activity transitions treat the whole view as
        // one unit instead of moving its children one by one.
        isTransitionGroup = true
        // The default hierarchy applies only when attrs is non-null. A view built in code with no
        // attributes keeps PRIMARY from the delegate, whatever isNtbFlow returns.
        var defaultHierarchy = PrimaryButtonHierarchy.PRIMARY
        // When isNtbFlow returns true, an XML layout that omits primaryHierarchy gets MONO instead
        // of PRIMARY.
        if (context.isNtbFlow()) {
            defaultHierarchy = PrimaryButtonHierarchy.MONO
        }
        // With null attrs, which is the usual case when the view is built in code, nothing here
        // runs and every property keeps its delegate default.
        attrs?.let {
            context
                .obtainStyledAttributes(it, R.styleable.MqStickyButtons, defStyleAttr, 0).apply {
                    // This default is true, the same as the delegate default, so omitting the
                    // attribute gives the same result as building the view in code.
                    isNavigationBarsPaddingRequired =
                        getBoolean(R.styleable.MqStickyButtons_navigationBarsPaddingRequired, true)
                    // orEmpty turns a missing attribute into an empty string, so labels read from
                    // XML are never null. Code can still set null later.
                    primaryLabel =
                        getString(R.styleable.MqStickyButtons_primaryLabel).orEmpty()
                    // The fallback reads primaryLabel, which was assigned on the line above. If
                    // the label were assigned after this line, the description would fall back to
                    // the old empty default.
                    primaryLabelDescription = getString(R.styleable.MqStickyButtons_primaryLabelDescription)
                        ?: primaryLabel
                    // The stored int is used as an index into the enum's values. For example, with
                    // no attribute in the NTB flow the default is MONO.ordinal, which selects
                    // MONO. An int outside 0 until values().size throws
                    // ArrayIndexOutOfBoundsException.
                    primaryButtonHierarchy =
                        PrimaryButtonHierarchy.values()[getInt(
                            R.styleable.MqStickyButtons_primaryHierarchy,
                            defaultHierarchy.ordinal
                        )]
                    primaryVisible = getBoolean(R.styleable.MqStickyButtons_primaryVisible, true)
                    primaryEnabled = getBoolean(R.styleable.MqStickyButtons_primaryEnabled, true)
                    primaryShowSpinner =
                        getBoolean(R.styleable.MqStickyButtons_primaryShowSpinner, false)
                    // When the attribute is missing, getString returns null and the tag falls back
                    // to the same default the delegate uses.
                    primaryTestTag =
                        getString(R.styleable.MqStickyButtons_primaryTestTag) ?: StickyButtonTestTag.PRIMARY.value
                    secondaryLabel =
                        getString(R.styleable.MqStickyButtons_secondaryLabel).orEmpty()
                    // The description falls back to the secondary label read just above, so this
                    // line must stay after it.
                    secondaryLabelDescription = getString(R.styleable.MqStickyButtons_secondaryLabelDescription)
                        ?: secondaryLabel
                    secondaryVisible = getBoolean(R.styleable.MqStickyButtons_secondaryVisible, true)
                    secondaryEnabled = getBoolean(R.styleable.MqStickyButtons_secondaryEnabled, true)
                    secondaryShowSpinner =
                        getBoolean(R.styleable.MqStickyButtons_secondaryShowSpinner, false)
                    secondaryTestTag =
                        getString(R.styleable.MqStickyButtons_secondaryTestTag) ?: StickyButtonTestTag.SECONDARY.value
                    textButtonLabel =
                        getString(R.styleable.MqStickyButtons_textButtonLabel).orEmpty()
                    // The description falls back to the text-button label read just above, so this
                    // line must stay after it.
                    textButtonLabelDescription = getString(R.styleable.MqStickyButtons_textButtonLabelDescription)
                        ?: textButtonLabel
                    textButtonVisible =
                        getBoolean(R.styleable.MqStickyButtons_textButtonVisible, true)
                    textButtonEnabled =
                        getBoolean(R.styleable.MqStickyButtons_textButtonEnabled, true)
                    textButtonShowSpinner =
                        getBoolean(R.styleable.MqStickyButtons_textButtonShowSpinner, false)
                    textButtonTestTag =
                        getString(R.styleable.MqStickyButtons_textButtonTestTag) ?: StickyButtonTestTag.TEXT.value
                    // The four icon flags default to false, which matches their delegates. Without
                    // an XML flag, Content sends AlertIcons.DEFAULT even when an icon id attribute
                    // is present.
                    showPrimaryButtonLeadingIcon =
                        getBoolean(R.styleable.MqStickyButtons_showPrimaryButtonLeadingIcon, false)
                    showSecondaryButtonLeadingIcon =
                        getBoolean(R.styleable.MqStickyButtons_showSecondaryButtonLeadingIcon, false)
                    showPrimaryButtonTrailingIcon =
                        getBoolean(R.styleable.MqStickyButtons_showPrimaryButtonTrailingIcon, false)
                    showSecondaryButtonTrailingIcon =
                        getBoolean(R.styleable.MqStickyButtons_showSecondaryButtonTrailingIcon, false)
                    // getResourceId returns AlertIcons.DEFAULT when the attribute is absent or
                    // is not a resource reference.
                    primaryLeadingIconId =
                        getResourceId(R.styleable.MqStickyButtons_primaryLeadingIconId, AlertIcons.DEFAULT)
                    // The same fallback to AlertIcons.DEFAULT applies as for primaryLeadingIconId
                    // above.
                    primaryTrailingIconId = getResourceId(R.styleable.MqStickyButtons_primaryTrailingIconId, AlertIcons.DEFAULT)
                    secondaryLeadingIconId = getResourceId(R.styleable.MqStickyButtons_secondaryLeadingIconId, AlertIcons.DEFAULT)
                    secondaryTrailingIconId = getResourceId(R.styleable.MqStickyButtons_secondaryTrailingIconId, AlertIcons.DEFAULT)
                    // recycle() returns the TypedArray to the framework, so every attribute must
                    // be read before this call and none after it.
                    recycle()
                }
        }
    }

    /**
     * AbstractComposeView calls Content when it composes. Reading state.value here subscribes the
     * composition, so each copy written by a setter causes this function to run again.
     */
    @Composable
    override fun Content() {
        AppTheme {
            with(state.value) {
                // Inside with(state.value) the bare click names would resolve to the state's
                // fields, so the view's own lambdas are chosen with this@MqStickyButton. Both
                // refer to the same instances.
                // The group's one definition (app.ui.textfield.stickyButtonGroup) takes the labels,
                // visibility, clicks, test tags and leading icons; the MONO hierarchy is its MONO
                // variant.
                stickyButtonGroup(
                    modifier = Modifier.semantics { isTraversalGroup = true },
                    primaryPadded = isNavigationBarsPaddingRequired,
                    primaryText = primaryLabel,
                    primaryDescription = primaryLabelDescription,
                    logoVariant = if (primaryButtonHierarchy == PrimaryButtonHierarchy.MONO) LogoVariant.MONO else LogoVariant.PRIMARY,
                    primaryVisible = primaryVisible,
                    primaryOnClick = this@MqStickyButton.primaryButtonOnClick,
                    primaryTestTag = primaryTestTag,
                    secondaryText = secondaryLabel,
                    secondaryDescription = secondaryLabelDescription,
                    secondaryVisible = secondaryVisible,
                    secondaryOnClick = this@MqStickyButton.secondaryButtonOnClick,
                    secondaryTestTag = secondaryTestTag,
                    textLabel = textButtonLabel,
                    textDescription = textButtonLabelDescription,
                    textVisible = textButtonVisible,
                    textOnClick = this@MqStickyButton.textButtonOnClick,
                    textTestTag = textButtonTestTag,
                    primaryIconId = if (showPrimaryButtonLeadingIcon) primaryLeadingIconId else AlertIcons.DEFAULT,
                    secondaryIconId = if (showSecondaryButtonLeadingIcon) secondaryLeadingIconId else AlertIcons.DEFAULT,
                )
            }
        }
    }

    /**
     * The class is an immutable snapshot of everything the group is drawn from. Setters never
     * change it in place: each one builds a new instance with copy, and only that new instance
     * tells MutableState that something changed. It is private, so the public properties are the
     * only way for outside code to change it.
     */
    private data class StickyButtonState(
        val isNavigationBarsPaddingRequired: Boolean,
        val primaryLabel: String?,
        val primaryLabelDescription: String?,
        val primaryButtonHierarchy: PrimaryButtonHierarchy?,
        val primaryVisible: Boolean,
        val primaryEnabled: Boolean,
        val primaryShowSpinner: Boolean,
        val primaryButtonOnClick: () -> Unit,
        val primaryTestTag: String,
        val secondaryLabel: String?,
        val secondaryLabelDescription: String?,
        val secondaryVisible: Boolean,
        val secondaryEnabled: Boolean,
        val secondaryShowSpinner: Boolean,
        val secondaryButtonOnClick: () -> Unit,
        val secondaryTestTag: String,
        val textButtonLabel: String?,
        val textButtonLabelDescription: String?,
        val textButtonVisible: Boolean,
        val textButtonEnabled: Boolean,
        val textButtonShowSpinner: Boolean,
        val textButtonTestTag: String,
        val showPrimaryButtonLeadingIcon: Boolean,
        val showSecondaryButtonLeadingIcon: Boolean,
        val showPrimaryButtonTrailingIcon: Boolean,
        val showSecondaryButtonTrailingIcon: Boolean,
        val primaryLeadingIconId: Int,
        val primaryTrailingIconId: Int,
        val secondaryLeadingIconId: Int,
        val secondaryTrailingIconId: Int,
        val textButtonOnClick: () -> Unit,
    )
}
