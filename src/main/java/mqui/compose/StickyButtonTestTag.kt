package mqui.compose

import app.ui.textfield.StickyButtonStyle

/** The test tags of a sticky button group's buttons, as the view sets them by default. */
enum class StickyButtonTestTag(val value: String) {
    PRIMARY(StickyButtonStyle.PRIMARY.testTag),
    SECONDARY(StickyButtonStyle.SECONDARY.testTag),
    TEXT(StickyButtonStyle.TEXT.testTag),
}
