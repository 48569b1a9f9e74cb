/*
 * Hosts a two-factor setup flow inside one fragment tagged "TAG_SET_UP_TWO_FA", which the subclass
 * builds from a status string carried in the launching intent. createIntent stores that string
 * under "user_two_fa_status", and showSetupTwoFaFragment reads it back on each resume. The setup
 * fragment is added only when none with that tag exists yet. Back presses and toolbar navigation
 * go through that fragment or through onSetupFinished.
 */
package app.twofa3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import app.twofa.view.SetupTwoFaFragment
import app.view.BaseMvpActivity
import tracing.ClickTracer
import au.com.valrevan.authenticator.R.color as Color2
import au.com.valrevan.authenticator.R.layout as LayoutIds
import au.com.valrevan.authenticator.R.id as ViewIds

abstract class BaseTwoFaActivity : BaseMvpActivity() {

    internal abstract fun inject()

    internal abstract fun createSetupFragment(userTwoFaStatus: String): SetupTwoFaFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject runs before super.onCreate, so whatever the subclass sets up there already exists
        // when the base class's onCreate runs.
        inject()
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_two_fa)

        toolbar?.run {
            setNavigationOnClickListener(::onNavigationClick)
            setBackgroundColor(ContextCompat.getColor(context, Color2.toolbar_background))
        }

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    /**
     * Wraps onSetupFinished in ClickTracer enter and exit calls; the finally block makes exit run
     * even if onSetupFinished throws.
     */
    private fun onNavigationClick(view: View) {
        // Report the click to the click tracer around the handling
        ClickTracer.onClickEnter(view)
        try {
            onSetupFinished()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the tag check below is what stops a second
        // fragment from replacing the first.
        showSetupTwoFaFragment()
    }

    private fun showSetupTwoFaFragment() {
        // The !! throws if the activity was started without this extra, for example when
        // createIntent was not used.
        val userTwoFaStatus = intent.getStringExtra("user_two_fa_status")!!
        val hasSetupTwoFaFragment = supportFragmentManager.findFragmentByTag("TAG_SET_UP_TWO_FA") is SetupTwoFaFragment

        if (!hasSetupTwoFaFragment) {
            val fragment = createSetupFragment(userTwoFaStatus)

            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragment_container, fragment, "TAG_SET_UP_TWO_FA")
                .apply {
                    // Slide the setup screen in from the right
                    fragment.enterTransition = Slide(Gravity.RIGHT)
                        .setDuration(700)
                        .setInterpolator(DecelerateInterpolator())
                }
                .commit()
        }
    }

    override fun onBackPressed() {
        // The cast requires the tagged setup fragment to be attached when back is pressed.
        val fragment = supportFragmentManager.findFragmentByTag("TAG_SET_UP_TWO_FA") as SetupTwoFaFragment
        // The success screen is recognised only by its child fragment tag inside the setup
        // fragment.
        val hasFinishedScreen = fragment.childFragmentManager.findFragmentByTag("tag_two_fa_success") != null

        if (hasFinishedScreen) {
            fragment.navigateToDashboard()
        } else {
            fragment.navigateBack()
        }
    }

    companion object {

        internal fun createIntent(context: Context,
                                  userTwoFaStatus: String,
                                  acitivityClass: Class<out BaseTwoFaActivity>): Intent {
            // The status is passed through a Bundle under the same key that showSetupTwoFaFragment
            // reads.
            return Intent(context, acitivityClass).apply {
                val bundle = Bundle().apply {
                    putString("user_two_fa_status", userTwoFaStatus)
                }
                this.putExtras(bundle)
            }
        }
    }
}
