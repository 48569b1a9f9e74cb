/*
 * On a fresh start, puts the practice approval fragment into the tutorial container with no title
 * id, not marked as a registration, and with the soft token flagged as registered.
 */
package au.com.valrevan.authenticator.twofa.view.activity

import android.os.Bundle
import app.authenticator.getAppComponent
import app.twofa.di.TutorialActivityComponent
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.twofa.view.fragment.AuthTutorialFragment

/**
 * The practice approval opened from the dashboard and the help screen (by class name, with the
 * login's EXTRA_USER_ID).
 */
class AuthTutorialFromDashboardActivity : BaseMvpActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected members are in place before the base
        // activity's own creation code runs.
        TutorialActivityComponent.builder().setModule(getAppComponent(this)).build().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_tutorial)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would restart the tutorial.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.tutorial_container, AuthTutorialFragment.newInstance(null, false, true))
                .commit()
        }
    }
}
