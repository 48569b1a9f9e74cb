/*
 * Shows the government validation results fragment in a bare Robolectric activity and checks what
 * it displays for a given server answer. Each test passes a JSON string to show, which parses it
 * with GovernmentValidationResults.parse, attaches the fragment and returns the host activity so
 * views can be looked up. setUp installs a repository component before each test, so it is in
 * place before any fragment view is created.
 */
package com.telrofen.welcome_sdk.ui.results

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.ui.results.fragments.GovernmentValidationResultsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The government validation results page: the registry match when the check ran, else why it could not. */
@RunWith(RobolectricTestRunner::class)
class GovernmentValidationResultsTest {

    /**
     * Runs before every test, so the repository component is replaced before each fragment
     * inflates.
     */
    @Before
    fun setUp() {
        // The SDK's views read its configuration when they are created.
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build().incodeWelcomeRepositoryComponent =
            repositoryComponent(IncodeWelcomeRepository(null, null))
    }

    @Test
    fun aCheckThatRanShowsTheScoreAndTheRegistryMatch() {
        // The answer has overall and recognitionConfidence entries but no status entry, and the
        // test expects the match path: the overall value 88 appears as given and the face match
        // label is shown.
        val host = show("""{"overall":{"value":"88","status":"ok"},"recognitionConfidence":{"value":"97","status":"ok"}}""")

        assertEquals("88", host.findViewById<TextView>(R.id.tvOverallStatus).text.toString())
        assertEquals(host.getString(R.string.onboard_sdk_government_face_match),
            host.findViewById<TextView>(R.id.tvLabelMatchingResults).text.toString())
        // The OCR validation container is expected hidden when the answer carries only these two
        // entries.
        assertEquals(View.GONE, host.findViewById<View>(R.id.containerOcrValidation).visibility)
    }

    @Test
    fun aStatusCodeShowsWhyTheCheckCouldNotRun() {
        // A status entry alone selects the error text: value 2 is expected to show the connection
        // error string and, below, value 8 the user-not-in-database string.
        val offline = show("""{"status":{"value":"2","status":"fail"}}""")
        assertEquals(View.VISIBLE, offline.findViewById<View>(R.id.tvError).visibility)
        assertEquals(offline.getString(R.string.onboard_sdk_ine_validation_connection_error),
            offline.findViewById<TextView>(R.id.tvError).text.toString())

        val unknown = show("""{"status":{"value":"8","status":"fail"}}""")
        assertEquals(unknown.getString(R.string.onboard_sdk_ine_validation_user_not_in_database),
            unknown.findViewById<TextView>(R.id.tvError).text.toString())
    }

    /**
     * commitNow runs the transaction synchronously, so the fragment's views are in
     * android.R.id.content when this returns; a plain commit would leave the lookups in the tests
     * finding nothing. The test never writes an image at the File path it passes.
     */
    private fun show(json: String): FragmentActivity {
        val results = GovernmentValidationResults.parse(JSONObject(json))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GovernmentValidationResultsFragment.newInstance(File("/missing.jpg"), results))
            .commitNow()
        return host
    }
}
