/*
 * Shows the ID verification results fragment in a bare Robolectric activity and checks the score
 * text, its colour and the manual check note. The show helper parses the JSON with
 * IdVerificationResults.parse and attaches the fragment with two image paths and the results,
 * using commitNow so its views exist on return. Each test then reads views from the returned host.
 */
package com.telrofen.welcome_sdk.ui.results

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.IdVerificationResults
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.ui.results.fragments.IdVerificationResultsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The ID verification results page: the score in its status colour, or a note that a person must check the ID. */
@RunWith(RobolectricTestRunner::class)
class IdVerificationResultsTest {

    /**
     * Runs before every test, so each fragment is created after the repository component is set.
     */
    @Before
    fun setUp() {
        // The SDK's views read its configuration when they are created.
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build().incodeWelcomeRepositoryComponent =
            repositoryComponent(IncodeWelcomeRepository(null, null))
    }

    @Test
    fun aCheckedIdShowsItsScoreColouredByStatus() {
        // The overall status is fail, so the score is expected in the destructive state colour.
        val host = show("""{"overall":{"value":"41","status":"fail"}}""")

        val score = host.findViewById<TextView>(R.id.tvOverallStatus)
        assertEquals("41", score.text.toString())
        // currentTextColor is a resolved colour int, so the expected value is resolved with
        // ContextCompat.getColor rather than compared to the resource id.
        assertEquals(ContextCompat.getColor(host, R.color.onboard_sdk_state_destructive), score.currentTextColor)
        // Without a manualCheckNeeded entry the manual check note stays hidden.
        assertEquals(View.GONE, host.findViewById<View>(R.id.tvManualCheckNeeded).visibility)
    }

    @Test
    fun anIdNeedingAManualCheckHidesTheScoreAndSaysSo() {
        // manualCheckNeeded true is expected to hide both the score and the ID-specific container
        // and show the note, even though an overall entry with value 0 is present.
        val host = show("""{"overall":{"value":"0","status":"manual"},"manualCheckNeeded":true}""")

        assertEquals(View.GONE, host.findViewById<View>(R.id.tvOverallStatus).visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.containerIdSpecific).visibility)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.tvManualCheckNeeded).visibility)
    }

    /**
     * Same shape as the other results tests: parse, host in a fresh FragmentActivity, commitNow so
     * views are attached before lookups. The test never writes the front and back image paths.
     */
    private fun show(json: String): FragmentActivity {
        val results = IdVerificationResults.parse(JSONObject(json))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content,
                IdVerificationResultsFragment.newInstance(File("/missing-front.jpg"), File("/missing-back.jpg"), results))
            .commitNow()
        return host
    }
}
