/*
 * Works like the dashboard entry, except that the fragment is created with the registration flag
 * set, so its useOldestAccount answers true and the sample request uses the oldest login rather
 * than the newest.
 */
package au.com.valrevan.authenticator.twofa.view.activity

import android.os.Bundle
import app.authenticator.getAppComponent
import app.payment2.SettingsStore
import app.twofa.di.TutorialActivityComponent
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.twofa.view.fragment.AuthTutorialFragment
import javax.inject.Inject

/**
 * The practice approval at the end of a registration's verification (part of the registration).
 */
class AuthTutorialFromThreeVerificationActivity : BaseMvpActivity() {

    /**
     * Supplied by TutorialActivityComponent; as a lateinit property it throws if read before the
     * inject call in onCreate has run.
     */
    @Inject
    lateinit var featureFlagManager: SettingsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        TutorialActivityComponent.builder().setModule(getAppComponent(this)).build().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_tutorial)
        // Skipped after recreation, because the fragment manager has already restored the tutorial
        // fragment and a second replace would restart it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.tutorial_container, AuthTutorialFragment.newInstance(null, true, true))
                .commit()
        }
    }
}
