/*
 * Renders the form from the view model's state flow and recomposes on each new state. An optional
 * title sits above a lazy list of questions, and a bottom control switches between a progress
 * indicator and the submit button. Each question view receives method references on the view
 * model, so every edit, focus change, dialog action and selection goes back to the view model. The
 * screen itself holds no state.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton

/**
 * The forms module's screen: the current page's questions, each in its view with the view model's
 * handlers (as the first commit's compiled item content joins them), and the button that sends the
 * page, enabled once every answer passes its check, a progress while it is sent.
 */
@Composable
internal fun DynamicFormsContainerScreen(viewModel: DynamicFormsViewModel) {
    // The by delegate reads the latest collected value, so each emission of viewModel.state
    // recomposes the whole column.
    val state by viewModel.state.collectAsState()
    // The column fills the screen inside a 16 dp padding and centres its children horizontally.
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // When the title is null, no Text is emitted and the list starts at the top.
        state.title?.let {
            Text(it, style = IncodeTheme.getTextStyles().titleSmall.copy(color = IncodeTheme.getColorScheme().textBodyPrimary))
        }
        // weight(1f) gives the list all height left after the title and the bottom control, so the
        // button stays visible while questions scroll.
        LazyColumn(Modifier.weight(1f)) {
            // Items are keyed only by index; a question of a type not matched below renders
            // nothing but still gets the spacer.
            items(state.questions.size) { index ->
                when (val question = state.questions[index]) {
                    is FormsTextInputUiState ->
                        FormsTextInputView(question, viewModel::onQuestionChanged, viewModel::onFieldFocusChanged)
                    is FormsPhoneInputUiState ->
                        FormsPhoneInputScreen(question, viewModel::onQuestionChanged, viewModel::onFieldFocusChanged)
                    is FormsCountrySelectorUiState -> FormsCountrySelectorScreen(
                        question,
                        viewModel::showCountrySelectorDialog,
                        viewModel::hideCountrySelectorDialog,
                        viewModel::onSearchTextChange,
                        viewModel::onCountrySelect,
                        viewModel::onClear,
                    )
                    is FormsYesNoUiState -> FormsYesNoScreen(question, viewModel::onYesNoAnswerSelected)
                    is FormsDateInputUiState -> FormsDateInputScreen(
                        question,
                        viewModel::onDateInputLableClicked,
                        viewModel::onDatePickerDismiss,
                        viewModel::onDatePickerOkButtonClicked,
                    )
                }
                // A 32 dp gap under each question, as the first commit's compiled item content ends
                Spacer(Modifier.height(32.dp))
            }
        }
        // While loading, the button is not composed at all, so it cannot be tapped again until
        // isLoading turns false.
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            // The button stays disabled until state.isFormValid is true; tapping it calls
            // onSubmitClicked on the view model.
            IncodeButton(
                onClick = viewModel::onSubmitClicked,
                text = stringResource(R.string.onboard_sdk_continue),
                enabled = state.isFormValid,
            )
        }
    }
}
