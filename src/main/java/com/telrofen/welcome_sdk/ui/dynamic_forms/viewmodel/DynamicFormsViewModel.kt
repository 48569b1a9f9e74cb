package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsContainerUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Runs the dynamic forms module: one page a screen of the module's configuration, the answers as the
 * user gives them, their checks, and the submit that sends a page's answers and moves on (the last
 * page closes the screen and publishes the [DynamicFormsResult]).
 *
 * @param locale the region the phone questions read their numbers in.
 */
internal class DynamicFormsViewModel(
    val activityActionsHandler: ActivityActionsHandler,
    dynamicForms: DynamicForms,
    val repo: IncodeWelcomeRepository,
    countries: List<CountryIso2>,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val locale: String,
) : ViewModel() {

    private val countryOptions = countries.map { FormsCountrySelectorUiState.CountryUiState(it.getCode(), it.getName()) }

    val pages: List<FormsContainerUiState> = dynamicForms.screens.let { screens ->
        screens.mapIndexed { index, screen ->
            FormsContainerUiState(questions = screen.questions.map(::toUiState), isLast = index == screens.lastIndex)
        }
    }

    var currentPage = 0

    val _state = MutableStateFlow(pages.firstOrNull() ?: FormsContainerUiState(emptyList(), isLast = true))
    val state: StateFlow<FormsContainerUiState> = _state.asStateFlow()

    /** The first failure of a submit, reported with the result. */
    var error: Throwable? = null

    val formAnswers = mutableListOf<DynamicFormQuestionnaireModel>()

    var dispatcherMain: CoroutineDispatcher = Dispatchers.Main
    var dispatcherIo: CoroutineDispatcher = Dispatchers.IO

    private fun toUiState(question: DynamicForms.Screen.Question): FormsInputUiState = when (question.inputType) {
        DynamicForms.InputType.YESNO -> FormsYesNoUiState(question.id, question.title)
        DynamicForms.InputType.PHONE -> FormsPhoneInputUiState(question.id, question.title, locale)
        DynamicForms.InputType.DATE -> FormsDateInputUiState(question.id, question.title)
        DynamicForms.InputType.COUNTRY -> FormsCountrySelectorUiState(question.id, question.title, countryOptions)
        else -> FormsTextInputUiState(question.id, question.title, TextInputType.from(question.inputType)!!)
    }

    /** Replaces one question of the current page, and works out again whether the page can be sent. */
    private fun updateQuestion(id: String, change: (FormsInputUiState) -> FormsInputUiState) {
        val current = _state.value
        val questions = current.questions.map { if (it.id == id) change(it) else it }
        _state.value = current.copy(questions = questions, isFormValid = questions.all { it.hasAnswer() && isAnswerValid(it) })
    }

    /** Whether a question's answer passes its check. */
    fun isAnswerValid(question: FormsInputUiState): Boolean = when (question) {
        is FormsTextInputUiState -> isTextValid(question.textInputType, question.answer.trim())
        is FormsPhoneInputUiState -> isPhoneValid(question.answer, question.regionCode)
        else -> question.hasAnswer()
    }

    private fun isTextValid(type: TextInputType, text: String): Boolean = when (type) {
        TextInputType.TEXT, TextInputType.NAME -> text.isNotEmpty()
        TextInputType.NUMBER -> text.isNotEmpty() && text.all { it.isDigit() }
        TextInputType.EMAIL -> Patterns.EMAIL_ADDRESS.matcher(text).matches()
        TextInputType.CPF -> isCpfValid(text)
    }

    /** A Brazilian CPF: eleven digits (dots and dash allowed), not all the same, with both check digits right. */
    private fun isCpfValid(text: String): Boolean {
        if (!text.all { it.isDigit() || it == '.' || it == '-' }) return false
        val digits = text.filter { it.isDigit() }.map { it - '0' }
        if (digits.size != 11 || digits.distinct().size == 1) return false
        fun checkDigit(count: Int): Int {
            val sum = (0 until count).sumOf { digits[it] * (count + 1 - it) }
            return (sum * 10 % 11) % 10
        }
        return checkDigit(9) == digits[9] && checkDigit(10) == digits[10]
    }

    private fun isPhoneValid(number: String, regionCode: String): Boolean = try {
        phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(number, regionCode))
    } catch (e: NumberParseException) {
        false
    }

    /** A typed answer (text or phone) changed; its check runs once the field loses the focus. */
    fun onQuestionChanged(id: String, value: String) = updateQuestion(id) {
        when (it) {
            is FormsTextInputUiState -> it.copy(answer = value)
            is FormsPhoneInputUiState -> it.copy(answer = value)
            else -> it
        }
    }

    /** A typed field lost the focus: its error shows if its answer fails the check. */
    fun onFieldFocusChanged(id: String) = updateQuestion(id) {
        when (it) {
            is FormsTextInputUiState -> it.copy(isValid = isAnswerValid(it))
            is FormsPhoneInputUiState -> it.copy(isValid = isAnswerValid(it))
            else -> it
        }
    }

    fun onYesNoAnswerSelected(id: String, answer: Boolean) = updateQuestion(id) {
        (it as FormsYesNoUiState).copy(answerValue = answer)
    }

    fun onDateInputLableClicked(id: String) = updateQuestion(id) {
        (it as FormsDateInputUiState).copy(showDatePicker = true)
    }

    fun onDatePickerDismiss(id: String) = updateQuestion(id) {
        (it as FormsDateInputUiState).copy(showDatePicker = false)
    }

    /** The picked day (UTC midnight, as the date picker gives it), shown in the user's date format. */
    fun onDatePickerOkButtonClicked(id: String, dateMillis: Long?) = updateQuestion(id) {
        val formatted = dateMillis?.let { millis ->
            DateFormat.getDateInstance(DateFormat.MEDIUM).apply { timeZone = UTC }.format(Date(millis))
        }.orEmpty()
        (it as FormsDateInputUiState).copy(answerMillis = dateMillis, answerFormatted = formatted, showDatePicker = false)
    }

    fun showCountrySelectorDialog(id: String) = updateQuestion(id) {
        (it as FormsCountrySelectorUiState).copy(showCountryPicker = true)
    }

    fun hideCountrySelectorDialog(id: String) = updateQuestion(id) {
        (it as FormsCountrySelectorUiState).copy(showCountryPicker = false, searchedText = "")
    }

    fun onSearchTextChange(id: String, text: String) = updateQuestion(id) {
        (it as FormsCountrySelectorUiState).copy(searchedText = text)
    }

    fun onCountrySelect(id: String, country: FormsCountrySelectorUiState.CountryUiState) = updateQuestion(id) {
        (it as FormsCountrySelectorUiState).copy(answer = country, showCountryPicker = false, searchedText = "")
    }

    fun onClear(id: String) = updateQuestion(id) {
        (it as FormsCountrySelectorUiState).copy(searchedText = "")
    }

    /** Sends the current page's answers, then moves to the next page or ends the module. */
    fun onSubmitClicked() {
        val page = _state.value
        _state.value = page.copy(isLoading = true)
        viewModelScope.launch(dispatcherIo) {
            ButtonClickedSubmit(page.questions, this@DynamicFormsViewModel).submit()
        }
    }

    /** An answer as the server takes it. */
    fun getAnswerApiRequestFormatted(answer: FormsInputUiState): String = when (answer) {
        is FormsTextInputUiState -> answer.answer.trim()
        is FormsPhoneInputUiState -> phoneNumberUtil.format(
            phoneNumberUtil.parse(answer.answer, answer.regionCode), PhoneNumberUtil.PhoneNumberFormat.E164
        )
        is FormsDateInputUiState -> answer.answerMillis?.let { apiDateFormat().format(Date(it)) }.orEmpty()
        is FormsCountrySelectorUiState -> answer.answer?.code.orEmpty()
        else -> answer.getAnswer()?.toString().orEmpty()
    }

    fun publishResult(result: DynamicFormsResult) {
        ModuleResultsBus.publish(result)
    }

    private companion object {
        val UTC: TimeZone = TimeZone.getTimeZone("UTC")

        fun apiDateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = UTC }
    }
}
