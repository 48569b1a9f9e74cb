/*
 * Shows a themed modal dialog for picking a single date and reports the choice back to the caller.
 * One remembered picker state holds the selection, and a single color set styles both the dialog
 * and the calendar inside it. The selection is reported only when OK is pressed. OK, CANCEL and
 * any outside dismissal all end in onDismiss, so the caller owns whether the dialog stays shown.
 */
package au.com.valrevan.oneui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import mqui.customview.MqButton
import app.ui.textfield.ButtonVariant
import app.ui.textfield.LayoutMode
import kotlin.ranges.IntRange
import app.theme.AppTheme

/**
 * The displayed month defaults to the month of the preselected date, so the calendar opens where
 * the selection is. If both are null, the picker starts on its own default month. The caller must
 * stop composing this dialog inside onDismiss, because nothing here hides it. onDateSelected can
 * receive null when no day was chosen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeDatePickerModal(
    title: String,
    initialSelectedDateMillis: Long? = null,
    initialDisplayedDateMillis: Long? = initialSelectedDateMillis,
    yearRange: IntRange = DatePickerDefaults.YearRange,
    selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    onDateSelected: (selectedDateMillis: Long?) -> Unit,
    onDismiss: () -> Unit
) {
    // The initial values are read only when the state is first created. Changing these arguments
    // on a later recomposition does not reset the selection. The display mode is fixed to the
    // calendar grid, and the mode toggle is hidden below, so the user cannot switch to text entry.
    // Days rejected by selectableDates cannot be chosen.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialSelectedDateMillis,
        initialDisplayedMonthMillis = initialDisplayedDateMillis,
        yearRange = yearRange,
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = selectableDates,
    )

    // The same color object goes to both DatePickerDialog and DatePicker so the container and the
    // calendar match. The range colors are transparent, so no range highlight is drawn.
    val datePickerColors = DatePickerDefaults.colors(
        containerColor = AppTheme.colors.surface,
        titleContentColor = AppTheme.colors.onSurface,
        headlineContentColor = AppTheme.colors.onSurface,
        weekdayContentColor = AppTheme.colors.onSurface,
        subheadContentColor = AppTheme.colors.onSurface,
        navigationContentColor = AppTheme.colors.onSurface,
        yearContentColor = AppTheme.colors.onSurface,
        disabledYearContentColor = AppTheme.colors.onSurfaceVariant,
        currentYearContentColor = AppTheme.colors.highlight,
        selectedYearContentColor = AppTheme.colors.onPrimary,
        selectedYearContainerColor = AppTheme.colors.primary,
        disabledSelectedYearContentColor = AppTheme.colors.onSurfaceVariant,
        disabledSelectedYearContainerColor = AppTheme.colors.disabledContainer,
        dayContentColor = AppTheme.colors.onSurface,
        disabledDayContentColor = AppTheme.colors.onSurfaceVariant,
        selectedDayContentColor = AppTheme.colors.onPrimary,
        disabledSelectedDayContentColor = AppTheme.colors.onSurfaceVariant,
        selectedDayContainerColor = AppTheme.colors.primary,
        disabledSelectedDayContainerColor = AppTheme.colors.disabledContainer,
        todayContentColor = AppTheme.colors.highlight,
        todayDateBorderColor = AppTheme.colors.outline,
        dayInSelectionRangeContentColor = Color.Transparent,
        dayInSelectionRangeContainerColor = Color.Transparent,
        dividerColor = AppTheme.colors.divider
    )

    // OK passes the current selectedDateMillis, which is null if nothing was ever chosen, and then
    // calls onDismiss. The caller therefore receives the date before the close. CANCEL, a back
    // press or a tap outside only call onDismiss and report no date. Only the OK button carries a
    // test tag.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            MqButton(
                modifier = Modifier
                    .testTag("TEST_TAG_OK") // For UI Test
                    .padding(horizontal = AppTheme.spacing.medium),
                buttonWidth = LayoutMode.FLUID,
                label = "OK",
                buttonHierarchy = ButtonVariant.TEXT,
                onClick = {
                    onDateSelected(datePickerState.selectedDateMillis)
                    onDismiss()
                }
            )
        },
        dismissButton = {
            MqButton(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.medium),
                buttonWidth = LayoutMode.FLUID,
                label = "CANCEL",
                buttonHierarchy = ButtonVariant.TEXT,
                onClick = { onDismiss() }
            )
        },
        colors = datePickerColors,
        content = {
            DatePicker(
                state = datePickerState,
                title = {
                    Text(
                        text = title,
                        modifier =
                        Modifier
                            .padding(
                                PaddingValues(
                                    start = AppTheme.spacing.small,
                                    top = AppTheme.spacing.medium,
                                    end = AppTheme.spacing.large
                                )
                            ),
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.headline
                    )
                },
                showModeToggle = false,
                colors = datePickerColors
            )
        }
    )
}
