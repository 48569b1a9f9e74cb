/*
 * Exercises DynamicFormsViewModel with no UI. Each test builds it through the viewModel helper
 * from pages of questions, calls its event handlers as a screen would, and reads the state it
 * exposes. A recording subclass of the repository captures each answer sent and can refuse one
 * answer id. A counter captures the close callback, and the shared result bus captures what the
 * module publishes. Both dispatchers are unconfined, so each handler's work is finished when the
 * call returns and assertions can follow it directly.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.DynamicForms.InputType
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Single
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dynamic forms' rules through their view model: the checks, the pickers, the answers sent and the result. */
@RunWith(RobolectricTestRunner::class)
class DynamicFormsViewModelTest {

    /** The repository's sending, recorded; a failing answer id makes the server refuse it. */
    private class SendingRepository(private val failingId: String? = null) : IncodeWelcomeRepository(null, null) {
        /**
         * Each submitDynamicForm call appends its id and answer here, in call order, before
         * success or failure is decided, so a refused answer is still listed.
         */
        val sent = mutableListOf<Pair<String, String>>()
        override fun getInterviewId(): String = "interview-1"
        override fun submitDynamicForm(id: String, answer: String): Single<ResponseSuccess> {
            sent += id to answer
            // With failingId left null no id can match, since ids are non-null strings, so every
            // answer succeeds; a matching id yields an error Single rather than a thrown
            // exception.
            return if (id == failingId) Single.error(IOException("refused")) else Single.just(ResponseSuccess(true))
        }
    }

    /**
     * Counts calls to the first callback given to ActivityActionsHandler. JUnit creates a fresh
     * test instance for each test method, so the count starts at zero in every test.
     */
    private var closed = 0
    /**
     * Two countries in this order, used by the country picker test; the other tests ignore them.
     */
    private val countries = listOf(CountryIso2("BR", "Brazil", "+55", ""), CountryIso2("MX", "Mexico", "+52", ""))

    /**
     * Every question gets the title "Question <id>" and a null last argument.
     */
    private fun question(id: String, type: InputType) = DynamicForms.Screen.Question(id, "Question $id", type, null)

    /**
     * Each list in pages becomes one screen, with ids "s0", "s1" and so on in order, so submits
     * move through the pages in the order given. The phone test expects national numbers to be
     * read in the "US" region passed here.
     */
    private fun viewModel(repository: IncodeWelcomeRepository, vararg pages: List<DynamicForms.Screen.Question>) =
        DynamicFormsViewModel(
            ActivityActionsHandler({ closed++ }, {}),
            DynamicForms.Builder().addScreens(pages.mapIndexed { i, q -> DynamicForms.Screen("s$i", false, q) }).build(),
            repository,
            countries,
            PhoneNumberUtil.createInstance(RuntimeEnvironment.getApplication()),
            "US",
        ).apply {
            // Unconfined runs launched coroutines on the calling thread until they suspend, so the
            // work behind onSubmitClicked and the other handlers is done when the call returns.
            dispatcherIo = Dispatchers.Unconfined
            dispatcherMain = Dispatchers.Unconfined
        }

    /**
     * single throws unless exactly one question on the current page has this id, so each lookup
     * also asserts which page is showing.
     */
    private fun DynamicFormsViewModel.question(id: String): FormsInputUiState = state.value.questions.single { it.id == id }

    @Test
    fun typedAnswersAreCheckedByTheirFormatOnceTheFieldLosesTheFocus() {
        val vm = viewModel(
            SendingRepository(),
            listOf(question("mail", InputType.EMAIL), question("num", InputType.NUMBER), question("cpf", InputType.CPF), question("name", InputType.NAME)),
        )
        // Validity is judged only once focus leaves the field, so the helper types the value,
        // sends the focus-change event, and only then reads the field's validity.
        fun typeAndLeave(id: String, value: String): Boolean {
            vm.onQuestionChanged(id, value)
            vm.onFieldFocusChanged(id)
            return vm.question(id).isValid
        }

        vm.onQuestionChanged("mail", "ana@")
        assertTrue("no error while typing", vm.question("mail").isValid)
        // An address whose domain lacks a dot-separated suffix is refused, and the same address
        // with ".com" added is accepted.
        assertFalse(typeAndLeave("mail", "ana@example"))
        assertTrue(typeAndLeave("mail", "ana@example.com"))
        // A letter among the digits makes the number answer invalid.
        assertFalse(typeAndLeave("num", "12a4"))
        assertTrue(typeAndLeave("num", "1234"))
        // By the usual CPF check-digit rule, the digits after 529982247 are 2 and 5: the weighted
        // sums 295 and 347, taken mod 11, give 9 and 6, and 11 minus each gives 2 and 5. So "-26"
        // is wrong only in its last digit. The check digits of 111.111.111-11 do come out right,
        // so its refusal rests on a ground other than this arithmetic.
        assertFalse(typeAndLeave("cpf", "529.982.247-26"))
        assertFalse(typeAndLeave("cpf", "111.111.111-11"))
        assertTrue(typeAndLeave("cpf", "529.982.247-25"))
        // A value of only spaces counts as invalid, and while any one field is invalid the whole
        // form is invalid.
        assertFalse(typeAndLeave("name", "   "))
        assertFalse(vm.state.value.isFormValid)
        assertTrue(typeAndLeave("name", "Ana Lima"))
        // All four fields have now passed their checks, so the form turns valid.
        assertTrue(vm.state.value.isFormValid)
    }

    @Test
    fun aPhoneIsReadInTheRegionAndSentInInternationalForm() {
        val vm = viewModel(SendingRepository(), listOf(question("phone", InputType.PHONE)))
        // Before anything is typed the phone field already carries a flag emoji, so the flag is
        // set when the state is built, not on input.
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", (vm.question("phone") as FormsPhoneInputUiState).flagEmoji)

        // Seven digits with no area code do not form a valid number for the region, and one
        // invalid phone keeps the whole form invalid.
        vm.onQuestionChanged("phone", "555 0100")
        vm.onFieldFocusChanged("phone")
        assertFalse(vm.question("phone").isValid)
        assertFalse(vm.state.value.isFormValid)

        vm.onQuestionChanged("phone", "(650) 253-0000")
        vm.onFieldFocusChanged("phone")
        assertTrue(vm.question("phone").isValid)
        // The national number, typed with parentheses and a dash, is sent in E.164 form: a plus
        // sign, country code 1, then the ten digits.
        assertEquals("+16502530000", vm.getAnswerApiRequestFormatted(vm.question("phone")))
    }

    @Test
    fun aDateIsAnsweredOnlyThroughThePickersOkButton() {
        val vm = viewModel(SendingRepository(), listOf(question("born", InputType.DATE)))
        vm.onDateInputLableClicked("born")
        assertTrue((vm.question("born") as FormsDateInputUiState).showDatePicker)
        // Dismissing the picker closes it without setting an answer, so the form stays invalid.
        vm.onDatePickerDismiss("born")
        val dismissed = vm.question("born") as FormsDateInputUiState
        assertFalse(dismissed.showDatePicker || dismissed.hasAnswer() || vm.state.value.isFormValid)

        vm.onDateInputLableClicked("born")
        // 946,684,800,000 ms is 10,957 days of 86,400,000 ms each, which is the 30 years from 1970
        // with their 7 leap days.
        vm.onDatePickerOkButtonClicked("born", 946_684_800_000L) // 2000-01-01, UTC midnight
        val picked = vm.question("born") as FormsDateInputUiState
        assertFalse(picked.showDatePicker)
        // Only the year is checked in the display text, so the test holds whatever display pattern
        // is used, while the API form is fixed as year-month-day.
        assertTrue(picked.answerFormatted.contains("2000"))
        assertEquals("2000-01-01", vm.getAnswerApiRequestFormatted(picked))
        assertTrue(vm.state.value.isFormValid)
    }

    @Test
    fun theCountryPickerSearchesSelectsAndClears() {
        val vm = viewModel(SendingRepository(), listOf(question("country", InputType.COUNTRY)))
        fun country() = vm.question("country") as FormsCountrySelectorUiState

        vm.showCountrySelectorDialog("country")
        vm.onSearchTextChange("country", "mex")
        // Of the two countries, only MX matches the search "mex".
        assertEquals(listOf("MX"), country().filteredOptions.map { it.code })
        vm.onClear("country")
        // Clearing the search restores the full list in the order it was given.
        assertEquals(listOf("BR", "MX"), country().filteredOptions.map { it.code })
        vm.onSearchTextChange("country", "br")
        // Typing a search keeps the picker open; in this test only a selection or a hide closes
        // it.
        assertTrue(country().showCountryPicker)

        // single() also asserts that "br" matched exactly one country.
        vm.onCountrySelect("country", country().filteredOptions.single())
        assertEquals("Brazil", country().answer?.name)
        assertFalse(country().showCountryPicker)
        assertEquals("", country().searchedText)
        // A selection resets the search text, and the API receives the country's code, not its
        // name.
        assertEquals("BR", vm.getAnswerApiRequestFormatted(country()))

        vm.showCountrySelectorDialog("country")
        vm.onSearchTextChange("country", "x")
        // Hiding without selecting drops the typed search but keeps the earlier answer.
        vm.hideCountrySelectorDialog("country")
        assertEquals("", country().searchedText)
        assertEquals("BR", country().answer?.code)
    }

    @Test
    fun submitSendsEachPageThenEndsWithTheAnswers() {
        val repository = SendingRepository()
        // Two pages of one question each, so one submit is needed per page.
        val vm = viewModel(repository, listOf(question("q1", InputType.YESNO)), listOf(question("q2", InputType.TEXT)))
        val results = ModuleResultsBus.observeResults().test()

        vm.onYesNoAnswerSelected("q1", false)
        assertTrue(vm.state.value.isFormValid)
        // The first submit sends only page one's answer, with false sent as the string "false",
        // then moves to page two without closing or publishing.
        vm.onSubmitClicked()
        assertEquals(listOf("q1" to "false"), repository.sent)
        assertEquals("q2", vm.state.value.questions.single().id)
        assertEquals(0, closed)
        assertTrue(results.values().isEmpty())

        // The surrounding spaces are trimmed before the answer is sent.
        vm.onQuestionChanged("q2", "  because  ")
        // Submitting the last page sends its answer, closes once, and publishes one
        // DynamicFormsResult. That result holds every page's answer in page order, each with its
        // question type and the repository's interview id.
        vm.onSubmitClicked()
        assertEquals("q2" to "because", repository.sent.last())
        assertEquals(1, closed)
        val result = results.values().single() as DynamicFormsResult
        assertEquals(ResultCode.SUCCESS, result.resultCode)
        assertNull(result.error)
        assertEquals(listOf("q1", "q2"), result.data.map { it.questionId })
        assertEquals(listOf(InputType.YESNO, InputType.TEXT), result.data.map { it.questionType })
        assertEquals("interview-1", result.data[0].interviewId)
        assertEquals("false", result.data[0].answer.value)
    }

    @Test
    fun aRefusedAnswerEndsTheModuleWithAnErrorButKeepsTheOtherAnswers() {
        // Both questions sit on one page, so a single submit sends both answers, and "a" is
        // refused.
        val vm = viewModel(SendingRepository(failingId = "a"), listOf(question("a", InputType.YESNO), question("b", InputType.YESNO)))
        val results = ModuleResultsBus.observeResults().test()
        vm.onYesNoAnswerSelected("a", true)
        vm.onYesNoAnswerSelected("b", true)

        vm.onSubmitClicked()

        val result = results.values().single() as DynamicFormsResult
        assertEquals(ResultCode.ERROR, result.resultCode)
        // The result carries the very exception object the view model holds as its error.
        assertSame(vm.error, result.error)
        // The answers to both questions stay in the result despite the refusal, and the module
        // closes once.
        assertEquals(listOf("a", "b"), result.data.map { it.questionId })
        assertEquals(1, closed)
    }
}
