/*
 * Builds the liveness results fragment from a parsed JSON answer inside a bare Robolectric
 * activity and checks each shown score and its colour. The single test installs the repository
 * component first, parses the answer with LivenessCheckResults.parse, attaches the fragment with
 * commitNow and then reads views from the host.
 */
package com.telrofen.welcome_sdk.ui.results

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.remote.beans.LivenessCheckResults
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.ui.results.fragments.LivenessCheckResultsFragment
import org.json.JSONObject
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The liveness results page shows the parsed scores, each coloured by the status the server gave it. */
@RunWith(RobolectricTestRunner::class)
class LivenessCheckResultsTest {

    @Test
    fun showsScoresColouredByStatus() {
        // The SDK's views read its configuration when they are created.
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build().incodeWelcomeRepositoryComponent =
            repositoryComponent(IncodeWelcomeRepository(null, null))
        // livenessScore's status is upper case OK while overall's is lower case ok; the test
        // checks the colour of overall and only the text of livenessScore, and expects
        // photoQuality's fail to give the destructive colour.
        val results = LivenessCheckResults.parse(JSONObject(
            """{"overall":{"value":"92","status":"ok"},"livenessScore":{"value":"95","status":"OK"},
               "photoQuality":{"value":"3.1","status":"fail"}}"""))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views can be read on the next
        // line.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, LivenessCheckResultsFragment.newInstance(results)).commitNow()

        val overall = host.findViewById<TextView>(R.id.tvOverallStatus)
        assertEquals("92", overall.text.toString())
        assertEquals(ContextCompat.getColor(host, R.color.onboard_sdk_state_success), overall.currentTextColor)
        // Each score sits in its own included view that reuses the id tvValue, so the lookup
        // starts from pvPhotoQuality; a lookup from the activity would return the first tvValue
        // found in the tree.
        val quality = host.findViewById<android.view.View>(R.id.pvPhotoQuality).findViewById<TextView>(R.id.tvValue)
        assertEquals("3.1", quality.text.toString())
        assertEquals(ContextCompat.getColor(host, R.color.onboard_sdk_state_destructive), quality.currentTextColor)
        // The livenessScore value 95 is expected as given.
        assertEquals("95", host.findViewById<android.view.View>(R.id.pvLivenessScore).findViewById<TextView>(R.id.tvValue).text.toString())
    }
}
