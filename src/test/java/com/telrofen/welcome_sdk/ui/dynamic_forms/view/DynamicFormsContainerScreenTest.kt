/*
 * Renders DynamicFormsContainerScreen inside a plain ComposeView under Robolectric and drives it
 * through its semantics tree. showForms builds the view model, starts a private Recomposer on a
 * BroadcastFrameClock, and sets the content. nodesOf then flushes pending snapshot changes, sends
 * one frame, and idles the main looper before reading the merged semantics nodes of the screen or
 * of the latest dialog. Tests find nodes by exact text, invoke their click or set-text actions,
 * and check both the view model's state and what is drawn. Every read sends a frame first, so it
 * sees state changed since the last read.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.koin.compose.KoinIsolatedContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.shadows.ShadowLooper
import java.time.Instant
import java.time.ZoneOffset

/** The forms screen: a page's questions in their views, Continue on once answered, typing into a text question's field, sending the page and showing the next; the country picker's list; a phone number's error; the date picker. */
@RunWith(RobolectricTestRunner::class)
class DynamicFormsContainerScreenTest {

    /**
     * JUnit creates a new test instance per test method, so each test gets its own activity, whose
     * content showForms replaces.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Frames are sent only from nodesOf, so the screen picks up state changes when a test reads
     * its nodes.
     */
    private val clock = BroadcastFrameClock()
    // The screen recomposes on a frame clock of its own: Compose's main dispatcher is one per JVM, and
    // an earlier test in the suite can leave it waiting on a callback that Robolectric dropped.
    private val scope = CoroutineScope(Dispatchers.Unconfined + clock)

    /**
     * Cancelling the scope ends the recompose loop launched by showForms, so it does not outlive
     * the test.
     */
    @After
    fun cancelScope() = scope.cancel()

    /**
     * Searches the view tree depth first and returns the first view implementing ViewRootForTest,
     * which gives access to the semantics owner; it returns null if there is none.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /** The forms view model for [pages], as the forms module builds it, on the screen. */
    private fun showForms(
        pages: List<DynamicForms.Screen>,
        repository: IncodeWelcomeRepository = object : IncodeWelcomeRepository(null, null) {},
        countries: List<CountryIso2> = emptyList(),
        phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(activity),
        around: @Composable (@Composable () -> Unit) -> Unit = { it() },
    ): DynamicFormsViewModel {
        // Built with the given repository, countries, phone utility and region "US". Both
        // dispatchers are unconfined, so each handler's work is done before the handler returns.
        val viewModel = DynamicFormsViewModel(
            ActivityActionsHandler({}, {}),
            DynamicForms.Builder().addScreens(pages).build(),
            repository,
            countries,
            phoneUtil,
            "US",
        ).apply { dispatcherIo = Dispatchers.Unconfined; dispatcherMain = Dispatchers.Unconfined }
        // The recomposer shares the scope's context, so its frames come from clock and its work
        // runs unconfined.
        val recomposer = Recomposer(scope.coroutineContext)
        // Under Unconfined the recompose loop starts running at once, before the content below is
        // set.
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        activity.setContentView(ComposeView(activity).apply {
            // The parent composition context must be set before setContent, so that this
            // ComposeView composes through the recomposer above rather than one tied to its
            // window.
            setParentCompositionContext(recomposer)
            // around wraps the whole tree, so a test can place providers such as a Koin context
            // outside the theme and the screen.
            setContent { around { IncodeTheme.IncodeComposeTheme { DynamicFormsContainerScreen(viewModel) } } }
        })
        return viewModel
    }

    /** The semantics nodes of [view]'s window after the next frame. */
    private fun nodesOf(view: () -> View): List<SemanticsNode> {
        // Makes state written outside composition visible to the recomposer; without this, the
        // frame below could find nothing to recompose.
        Snapshot.sendApplyNotifications()
        // One frame from the private clock lets the recomposer recompose and apply its changes.
        clock.sendFrame(System.nanoTime())
        // Runs work posted to the main looper, such as showing a dialog window, before the tree is
        // read.
        ShadowLooper.idleMainLooper()
        // Merged nodes join a control's text with its actions, so a text lookup returns the
        // clickable node itself. The !! fails the test when no compose root is found.
        return root(view())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun screenNodes() = nodesOf { activity.window.decorView }

    /**
     * Pickers render in a dialog window, so their nodes are read from the most recently shown
     * dialog.
     */
    private fun dialogNodes() = nodesOf { ShadowDialog.getLatestDialog().window!!.decorView }

    /**
     * Keeps the nodes that have a text entry exactly equal to text; partial matches are not kept.
     */
    private fun List<SemanticsNode>.withText(text: String) =
        filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    @Test
    fun answeringAPageAndContinuingSendsItAndShowsTheNext() {
        val sent = mutableListOf<Pair<String, String>>()
        // Records each submitted answer and always succeeds.
        val repository = object : IncodeWelcomeRepository(null, null) {
            override fun getInterviewId(): String = "interview-1"
            override fun submitDynamicForm(id: String, answer: String): Single<ResponseSuccess> {
                sent += id to answer
                return Single.just(ResponseSuccess(true))
            }
        }
        // Two pages, "s0" and "s1", with one yes/no question each.
        val pages = listOf("smoker" to "Do you smoke?", "pets" to "Do you have pets?").mapIndexed { i, (id, title) ->
            DynamicForms.Screen("s$i", false, listOf(DynamicForms.Screen.Question(id, title, DynamicForms.InputType.YESNO, null)))
        }
        showForms(pages, repository)

        // first() throws when no node has the text, so calling node on its own asserts that the
        // text is on screen.
        fun node(text: String) = screenNodes().withText(text).first()
        fun click(text: String) = node(text).config[SemanticsActions.OnClick].action!!.invoke()
        // Continue counts as enabled when its node lacks the Disabled property.
        fun continueEnabled() = SemanticsProperties.Disabled !in node("Continue").config

        node("Do you smoke?")
        assertFalse(continueEnabled())
        // Tapping No answers the question, and that enables Continue.
        click("No")
        assertTrue(continueEnabled())
        click("Continue")

        // Continue sent the page's answer as "false" and showed the second page, whose unanswered
        // question disables Continue again.
        assertEquals(listOf("smoker" to "false"), sent)
        node("Do you have pets?")
        assertFalse(continueEnabled())
    }

    @Test
    fun theCountryPickerListsTheSearchedCountriesAndATapAnswersTheQuestion() {
        val page = DynamicForms.Screen("s0", false, listOf(DynamicForms.Screen.Question("country", "Where do you live?", DynamicForms.InputType.COUNTRY, null)))
        // The countries are given in the order Brazil, Mexico.
        val viewModel = showForms(listOf(page), countries = listOf(CountryIso2("BR", "Brazil", "+55", ""), CountryIso2("MX", "Mexico", "+52", "")))
        fun named(name: String) = dialogNodes().withText(name)
        fun country() = viewModel.state.value.questions.single() as FormsCountrySelectorUiState

        // The picker is opened through the view model, and its rows are read from the dialog's
        // window.
        viewModel.showCountrySelectorDialog("country")
        assertEquals(1, named("Brazil").size)
        assertEquals(1, named("Mexico").size)
        // The search narrows the list drawn in the dialog, not only the view model's filtered
        // list.
        viewModel.onSearchTextChange("country", "mex")
        assertTrue(named("Brazil").isEmpty())

        // Tapping the row answers the question with that country and closes the picker.
        named("Mexico").single().config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals("MX", country().answer?.code)
        assertFalse(country().showCountryPicker)
    }

    @Test
    fun aPhoneNumberNotValidInTheRegionShowsTheErrorAndHoldsContinue() {
        val phoneUtil = PhoneNumberUtil.createInstance(activity)
        val page = DynamicForms.Screen("s0", false, listOf(DynamicForms.Screen.Question("phone", "Your phone", DynamicForms.InputType.PHONE, null)))
        // The phone field's formatting takes the number utility from Koin, as the forms module provides it.
        val koin = koinApplication { modules(module { single { phoneUtil } }) }
        // KoinIsolatedContext limits this Koin application to the screen's composition, and the
        // same utility instance goes to the view model.
        val viewModel = showForms(listOf(page), phoneUtil = phoneUtil, around = { KoinIsolatedContext(koin) { it() } })
        fun shown(text: String) = screenNodes().withText(text).firstOrNull()

        // No error text is shown before anything is typed.
        assertTrue(shown("Incorrect answer") == null)
        viewModel.onQuestionChanged("phone", "555 0100")
        // Once focus leaves, the seven-digit number fails in region "US", so the error text
        // appears and Continue is disabled.
        viewModel.onFieldFocusChanged("phone")

        assertTrue(shown("Incorrect answer") != null)
        assertTrue(SemanticsProperties.Disabled in shown("Continue")!!.config)
    }

    @Test
    fun theDatePickersOkWaitsForADayAndAnswersTheQuestionWithIt() {
        val page = DynamicForms.Screen("s0", false, listOf(DynamicForms.Screen.Question("born", "Your birthday", DynamicForms.InputType.DATE, null)))
        val viewModel = showForms(listOf(page))
        fun button(text: String) = dialogNodes().withText(text).first()
        fun date() = viewModel.state.value.questions.single() as FormsDateInputUiState

        // With the picker open and no day chosen, OK is disabled.
        viewModel.onDateInputLableClicked("born")
        assertTrue(SemanticsProperties.Disabled in button("OK").config)
        // Cancel closes the picker and leaves the question unanswered.
        button("Cancel").config[SemanticsActions.OnClick].action!!.invoke()
        assertFalse(date().showDatePicker || date().hasAnswer())

        viewModel.onDateInputLableClicked("born")
        // Taps the first clickable node whose text contains "15", the day cell in the month shown,
        // after which OK becomes enabled.
        dialogNodes().first { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains("15") } == true
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertFalse(SemanticsProperties.Disabled in button("OK").config)
        button("OK").config[SemanticsActions.OnClick].action!!.invoke()

        assertFalse(date().showDatePicker)
        // Read in UTC, the stored milliseconds fall on day 15, the day that was tapped.
        assertEquals(15, Instant.ofEpochMilli(date().answerMillis!!).atZone(ZoneOffset.UTC).dayOfMonth)
    }

    @Test
    fun typingIntoATextQuestionsFieldAnswersItAndShowsTheText() {
        val page = DynamicForms.Screen("s0", false, listOf(DynamicForms.Screen.Question("job", "Your job", DynamicForms.InputType.TEXT, null)))
        val viewModel = showForms(listOf(page))
        // single() also asserts that the page has exactly one editable node.
        fun field() = screenNodes().single { n -> SemanticsActions.SetText in n.config }

        // SetText is the action keyboard input goes through, so the screen's handler passes it on
        // to the view model.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Pilot"))

        assertEquals("Pilot", (viewModel.state.value.questions.single() as FormsTextInputUiState).answer)
        // The field's shown text comes back from the view model's state after the next frame.
        assertEquals("Pilot", field().config[SemanticsProperties.EditableText].text)
    }
}
